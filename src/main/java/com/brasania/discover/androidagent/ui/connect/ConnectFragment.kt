/*
 * Runs the device connection screen. On view creation it binds the layout to the view model, asks
 * for an exemption from battery optimization, subscribes to connection events and wires the
 * buttons. The QR button saves the typed user name and then launches a QR-only scan. The scanned
 * JSON is passed to setURLAndToken, and its outcome comes back as an event that setLiveDataEvents
 * turns into toasts, service start-up or navigation. Taps on the device image count toward
 * enabling experimental mode, and onResume resets that count.
 */
package com.brasania.discover.androidagent.ui.connect

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garvalin.androidlogger.AndroidLogger
import com.brasania.discover.androidagent.DiscoverApplication
import com.brasania.discover.androidagent.R
import com.brasania.discover.androidagent.databinding.FragmentConnectBinding
import com.brasania.discover.androidagent.utils.ConfigServiceStart
import com.brasania.discover.androidagent.utils.EventObserver
import com.brasania.discover.androidagent.utils.LogsManager
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent

class ConnectFragment : Fragment(R.layout.fragment_connect), KoinComponent,
    ConfigServiceStart, LogsManager {

    private var _binding: FragmentConnectBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is only set
     * between those two calls; clearing it on destroy keeps the fragment from holding a dead view.
     */
    private val binding get() = _binding!!
    private val tagFile = "ConnectFragment"
    /**
     * Resolved lazily on first use, which happens in onViewCreated or onResume, rather than while
     * the fragment is being constructed.
     */
    private val viewModel: ConnectViewModel by lazy {
        getViewModel()
    }

    override fun onAttach(context: Context) {
        AndroidLogger.i(tagFile, "Attach")
        super.onAttach(context)
    }

    override fun onDestroy() {
        AndroidLogger.i(tagFile, "Destroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        AndroidLogger.i(tagFile, "Pause")
        super.onPause()
    }

    override fun onResume() {
        AndroidLogger.i(tagFile, "Resume")
        // Leaving the screen, including going to the scanner, restarts the count, so the unlock
        // taps must all fall within one resumed period.
        viewModel.restartExperimentalCounter()
        super.onResume()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the activity result API requires; null contents means the user backed out of the scanner.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        if (result.contents == null) {
            Toast.makeText(requireContext(),"Cancelled", Toast.LENGTH_LONG).show()
        } else {
            try {
                val obj = JSONObject(result.contents)
                // Missing keys become empty strings, which setURLAndToken rejects for url or token
                // with ErrorQR; e.g. {"url":"u","token":"t"} connects with token "t" and stores an
                // empty cloud URL.
                val url = if(obj.has("url")) obj.getString("url") else ""
                val token = if(obj.has("token")) obj.getString("token") else ""
                val cloudURL = if(obj.has("cloud_url")) obj.getString("cloud_url") else ""
                viewModel.setURLAndToken(url, token,cloudURL)
                AndroidLogger.i(tagFile, "Scanned: " + result.contents)
            } catch (e:Exception){
                Toast.makeText(requireContext(),e.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentConnectBinding.bind(view)
        binding.viewModel = viewModel
        permissionIgnoreBattery()

        setLiveDataEvents()
        AndroidLogger.i(tagFile, "created")
        binding.qrScanBtn.setOnClickListener{
            // Saved before scanning, so the name is stored even if the scan is cancelled or fails.
            val userName = binding.userName.text.toString()
            viewModel.setUserName(userName)

            val options = ScanOptions()
            options.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
            options.setOrientationLocked(false)
            options.setPrompt("Scan a QR code")
            options.setBeepEnabled(false)
            barcodeLauncher.launch(options)

        }
        binding.manualConnectionBtn.setOnClickListener{
            findNavController().navigate(R.id.action_connectFragment_to_manualConnectionFragment)
        }
        binding.errorLogBtn.setOnClickListener{
            getLogs(requireContext(), "")
        }
        setExperimentalMode()
    }

    private fun permissionIgnoreBattery() {
        // isIgnoringBatteryOptimizations and the request action exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 23
            val intent = Intent()
            // Throws if the application instance has not been set.
            val app = DiscoverApplication.instance!!
            val pkgApp: String = app.packageName
            val pwApp = app.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pwApp.isIgnoringBatteryOptimizations(pkgApp)) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$pkgApp")
                // Opens the system exemption prompt every time the view is created while the app
                // is still not exempted.
                startActivity(intent)
            }
        }
    }

    private fun setExperimentalMode(){
        // Once the mode is enabled, the image gets no tap listener, so further taps no longer
        // reach the counter.
        if(viewModel.experimentalModeIsAble())
            binding.experimentalBtn.visibility = View.VISIBLE
        else {
            binding.dispositiveImg.setOnClickListener {
                viewModel.addExperimentalCounter()
            }
        }

        binding.experimentalBtn.setOnClickListener{
            findNavController().navigate(R.id.action_connectFragment_to_experimentalFragment)
        }
    }

    private fun setLiveDataEvents(){
        // Observed with viewLifecycleOwner so the observer is removed at onDestroyView, before
        // binding is cleared.
        viewModel.connectEventLiveData.observe(viewLifecycleOwner, EventObserver {
                result -> when(result.connectAction){
            ConnectActions.ErrorQR -> {
                Toast.makeText(requireContext(),"El QR ingresado no es valido", Toast.LENGTH_LONG).show()
            }
            ConnectActions.RegistrationOK -> {
                Toast.makeText(requireContext(),"Device connected", Toast.LENGTH_LONG).show()
                // Starts the agent service before leaving, so it runs once the main screen is
                // shown.
                createService(requireContext())
                findNavController().navigate(R.id.action_connectFragment_to_mainFragment)
            }
            ConnectActions.AbleExperimentalMode -> {
                Toast.makeText(requireContext(),"Experimental Mode actived", Toast.LENGTH_LONG).show()
                // Shows the button directly; the image listener set in setExperimentalMode stays
                // attached until the view is recreated.
                binding.experimentalBtn.visibility = View.VISIBLE
            }
            ConnectActions.RegistrationError -> {
                Toast.makeText(requireContext(),"No se pudo registrar el dispositivo", Toast.LENGTH_LONG).show()
            }
        }
        })
    }
}
