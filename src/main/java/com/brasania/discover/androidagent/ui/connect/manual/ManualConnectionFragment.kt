/*
 * Collects a user name, server address and token for manual device registration, then reacts to
 * the outcome. The connect button checks that all three fields are filled and passes them to
 * ConnectViewModel. After that, the screen responds only through connectEventLiveData. A
 * successful registration starts the service through ConfigServiceStart and navigates to the main
 * screen, and errors show a toast. The log button hands off to getLogs from LogsManager.
 */
package com.brasania.discover.androidagent.ui.connect.manual

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garvalin.androidlogger.AndroidLogger
import com.brasania.discover.androidagent.R
import com.brasania.discover.androidagent.databinding.FragmentManualConnectionBinding
import com.brasania.discover.androidagent.ui.connect.ConnectActions
import com.brasania.discover.androidagent.ui.connect.ConnectViewModel
import com.brasania.discover.androidagent.utils.ConfigServiceStart
import com.brasania.discover.androidagent.utils.EventObserver
import com.brasania.discover.androidagent.utils.LogsManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManualConnectionFragment : Fragment(R.layout.fragment_manual_connection), ConfigServiceStart,
    LogsManager {

    /**
     * Resolved through Koin and scoped to this fragment, so the same instance survives
     * configuration changes of this screen.
     */
    private val viewModel: ConnectViewModel by viewModel()
    private var _binding: FragmentManualConnectionBinding? = null
    /**
     * Throws if read before onViewCreated has bound the view.
     */
    private val binding get() = _binding!!
    private val tagFile = "ManualConnectFragment"

    private fun setLiveDataEvents() {
         // Tied to viewLifecycleOwner, so events stop arriving once the view is destroyed. Connect
         // actions other than the three below are ignored.
         viewModel.connectEventLiveData.observe(viewLifecycleOwner, EventObserver{
             when(it.connectAction){
                 ConnectActions.ErrorQR -> {
                     Toast.makeText(requireContext(), "La url o el token ingresado no es valido", Toast.LENGTH_LONG).show()
                 }
                 ConnectActions.RegistrationOK -> {
                     // The service is created before navigation leaves this screen.
                     createService(requireContext())
                     findNavController().navigate(R.id.action_manualConnectionFragment_to_mainFragment)
                 }
                 ConnectActions.RegistrationError -> {
                     Toast.makeText(requireContext(), "No se pudo registrar el dispositivo", Toast.LENGTH_LONG).show()
                 }
                 else -> {}
             }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentManualConnectionBinding.bind(view)
        AndroidLogger.i(tagFile, "created")
        binding.connectBtn.setOnClickListener {
            val name = binding.userName.text.toString()
            val address = binding.urlText.text.toString()
            val token = binding.tokenText.text.toString()
            // The text is not trimmed, so a field holding only spaces passes this check.
            if(name.isNotEmpty() && address.isNotEmpty() && token.isNotEmpty()) {
                viewModel.setUserName(name)
                // Nothing comes back from this call; any outcome reaches the screen only as an
                // event handled in setLiveDataEvents.
                viewModel.setURLAndToken(address, token, null)
            }else{
                Toast.makeText(
                    requireContext(),
                    "Todos los campos deben ser completados",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        binding.errorLogBtn.setOnClickListener{
            getLogs(requireContext(), "")
        }
        // Must run once the view exists, since the observer is bound to viewLifecycleOwner.
        setLiveDataEvents()
    }


}
