/*
 * Main screen for sending a device inventory, showing the stored last report, the user name and
 * ID, exporting logs, logging out and unlocking an experimental mode. When the view is created it
 * asks for a battery-optimization exemption, wires the buttons to MainViewModel and subscribes to
 * the view model's event LiveData. A tap starts work in the view model, and the outcome returns as
 * a MainEvents. The handlers then re-enable controls, hide the activity's progress bar, navigate
 * or reveal the experimental button. getInventory and getLogs come from the Inventory and
 * LogsManager interfaces.
 */
package com.brasania.discover.androidagent.ui.main

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasania.discover.androidagent.DiscoverApplication
import com.brasania.discover.androidagent.MainActivity
import com.brasania.discover.androidagent.R
import com.brasania.discover.androidagent.databinding.FragmentMainBinding
import com.brasania.discover.androidagent.utils.EventObserver
import com.brasania.discover.androidagent.utils.Inventory
import com.brasania.discover.androidagent.utils.LogsManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : Fragment(R.layout.fragment_main), Inventory, LogsManager {

    /**
     * Holds a value only between onViewCreated and onDestroyView. The binding getter throws if it
     * is read outside that window.
     */
    private var _binding: FragmentMainBinding? = null
    private val binding get() = _binding!!

    /**
     * Koin supplies this view model, scoped to the fragment.
     */
    private val viewModel: MainViewModel by viewModel()

    override fun onResume() {
        // Runs on every return to the foreground, so the experimental tap count restarts each time
        // the screen is resumed.
        viewModel.restartExperimentalCounter()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep them after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view was already inflated from fragment_main, which is passed to the Fragment
        // constructor, so it only needs binding.
        _binding = FragmentMainBinding.bind(view)
        permissionIgnoreBattery()

        binding.viewModel = viewModel
        // The button stays disabled and the progress bar stays shown until a ChangeLastReport or
        // FailReport event arrives, which blocks duplicate sends.
        binding.sendInventoryBtn.setOnClickListener {
            (requireActivity() as MainActivity).showProgressBar()
            binding.sendInventoryBtn.isEnabled = false
            viewModel.sendInventory(getInventory(requireContext()))
        }
        val lastReport = viewModel.getStoredLastReport()
        // An empty string means no report is stored. The layout's default text then remains, and
        // showLastReport is not called.
        if (lastReport.isNotEmpty()) {
            binding.lastReportText.text = lastReport
            viewModel.showLastReport()
        }
        binding.urlText.text = viewModel.getUserName()

        binding.errorLogBtn.setOnClickListener {
            getLogs(requireContext(), viewModel.getUuid())
        }
        // This button asks to log out rather than rescan. This listener only clears the user and
        // does not navigate itself.
        binding.rescanBtn.setOnClickListener {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("¿Desea cerrar la sesión?")
            val dialogClickListener =
                DialogInterface.OnClickListener { dialog, _ ->
                    viewModel.clearUser()
                    dialog.dismiss()
                }
            val dialogCancelListener =
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            builder.setPositiveButton(R.string.ok, dialogClickListener)
            builder.setNegativeButton(R.string.cancel, dialogCancelListener)
            builder.create().show()
        }
        binding.userIDText.text = "InvID: ${viewModel.getUuid()}"
        setLiveDataEvents()

        setExperimentalMode()
    }

    private fun permissionIgnoreBattery() {
        // The battery-optimization check and request intent need API 23, so older devices skip the
        // prompt.
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        val intent = Intent()
        // Throws if the application singleton has not been set.
        val instance = DiscoverApplication.instance!!
        val packageName: String = instance.packageName
        val pm = instance.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Prompts only while the app is not exempt. Because this runs on every view creation, a
        // user who declines is asked again.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    private fun setExperimentalMode(){
        // If the mode is already enabled, the button is shown at once. Otherwise taps on the
        // device image feed the view model's counter, and the AbleExperimentalMode event later
        // reveals the button.
        if(viewModel.experimentalModeIsAble()){
            binding.experimentalBtn.visibility = View.VISIBLE
        }else{
            binding.dispositiveImg.setOnClickListener {
                viewModel.addExperimentalCounter()
            }
        }
        // The listener is always attached, but it can only be tapped once the button is visible.
        binding.experimentalBtn.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_experimentalFragment)
        }
    }

    private fun setLiveDataEvents() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so handlers
        // never touch a cleared binding.
        viewModel.mainEventLiveData.observe(viewLifecycleOwner, EventObserver { event ->
            when (event.mainActions) {
                MainActions.ChangeLastReport -> {
                    // The new report is re-read from storage rather than taken from the event's
                    // extras.
                    binding.lastReportText.text = viewModel.getStoredLastReport()
                    binding.sendInventoryBtn.isEnabled = true
                    (requireActivity() as MainActivity).hideProgressBar()
                }
                MainActions.BackToConnect -> {
                    findNavController().navigate(R.id.action_mainFragment_to_connectFragment)
                }
                MainActions.AbleExperimentalMode -> {
                    Toast.makeText(requireContext(),"Experimental Mode actived",Toast.LENGTH_LONG).show()
                    binding.experimentalBtn.visibility = View.VISIBLE
                }
                // On failure the previous report text is left unchanged. Only the controls are
                // restored.
                MainActions.FailReport -> {
                    binding.sendInventoryBtn.isEnabled = true
                    (requireActivity() as MainActivity).hideProgressBar()
                }
                else -> {
                    //Nothing
                }
            }
        })
    }
}
