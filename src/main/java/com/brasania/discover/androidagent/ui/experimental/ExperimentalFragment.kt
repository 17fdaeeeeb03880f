/*
 * Controls two background workers, the experimental one tagged TAG_EXPERIMENTAL and the principal
 * one tagged TAG_SERVICE, each with its own start, cancel and status views. Each row's status
 * comes from observing getWorkScheduled for its tag, so the LED and text follow changes in the
 * work state. Starting experimental work first asks for a name in ExperimentalDialog, stores it,
 * then starts the service. The switches write their state straight to preferences through
 * ExperimentalViewModel.
 */
package com.brasania.discover.androidagent.ui.experimental

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brasania.discover.androidagent.R
import com.brasania.discover.androidagent.databinding.FragmentExperimentalBinding
import com.brasania.discover.androidagent.utils.ConfigServiceStart
import com.brasania.discover.androidagent.utils.TAG_EXPERIMENTAL
import com.brasania.discover.androidagent.utils.TAG_SERVICE
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.work.WorkInfo

class ExperimentalFragment : Fragment(R.layout.fragment_experimental), ConfigServiceStart {

    private val viewModel: ExperimentalViewModel by viewModel()
    private var _binding: FragmentExperimentalBinding? = null
    private val binding get() = _binding!!
    private val tagFile = "ExperimentalFragment"

    private fun createDialog() {
        // The name is saved before createExperimentalService runs, so it is already stored when
        // the service starts. The dialog goes on the activity's fragment manager, not this
        // fragment's child manager.
        ExperimentalDialog{name ->
            viewModel.setName(name)
            createExperimentalService(requireContext())
        }.show(
            requireActivity().supportFragmentManager,
            "NameDialogFragment"
        )
    }

    private fun setExperimentalWorkerView() {
        val experimentalStatusText = binding.experimentalStatus
        val experimentalStatusImg = binding.experimentalStatusImg
        setStatus(experimentalStatusText, experimentalStatusImg, TAG_EXPERIMENTAL)

        binding.startExperimentalBtn.setOnClickListener {
            createDialog()
        }
        binding.deleteBtn.setOnClickListener {
            cancelService(requireContext(), TAG_EXPERIMENTAL)
        }
        // Only the stored flag changes here; this switch neither starts nor cancels the worker.
        binding.experimentalAble.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setExperimentalWorkAble(isChecked)
        }
    }

    private fun setPrincipalWorkerView(){
        val principalStatusText = binding.principalStatus
        val principalStatusImg = binding.principalStatusImg
        setStatus(principalStatusText, principalStatusImg, TAG_SERVICE)
        binding.principalDeleteBtn.setOnClickListener {
            cancelService(requireContext(), TAG_SERVICE)
        }
        binding.startBtn.setOnClickListener {
            createService(requireContext())
        }
    }

    private fun setStatus(
        statusText: TextView,
        statusImage: ImageView,
        tag: String
    ) {
        // Only the first WorkInfo for the tag is shown. For a list of RUNNING then CANCELLED, the
        // row reads "Status: RUNNING" with the green LED. Observation stops when the view is
        // destroyed.
        getWorkScheduled(tag, requireContext())
            .observe(viewLifecycleOwner) { workInfoList ->
                if (workInfoList.isNotEmpty()) {
                    val workInfo = workInfoList.first()
                    val state = workInfo.state
                    statusText.text = "Status: $state"
                    when (state) {
                        // Green means queued or running, blue means finished successfully, and red
                        // means failed, blocked or cancelled.
                        WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> {
                            statusImage.setImageDrawable(resources.getDrawable(R.drawable.green_led))
                        }
                        WorkInfo.State.SUCCEEDED -> {
                            statusImage.setImageDrawable(resources.getDrawable(R.drawable.blue_led))
                        }
                        WorkInfo.State.FAILED, WorkInfo.State.BLOCKED, WorkInfo.State.CANCELLED -> {
                            statusImage.setImageDrawable(resources.getDrawable(R.drawable.red_led))
                        }
                    }
                } else {
                    // An empty list means no work exists under this tag, which shows as a white
                    // LED and OFF.
                    statusImage.setImageDrawable(resources.getDrawable(R.drawable.white_led))
                    statusText.text = "Status: OFF"
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentExperimentalBinding.bind(view)
        // Gives the layout's data binding the view model. Its properties are plain getters, read
        // when the binding evaluates rather than observed.
        binding.viewModel = viewModel
        binding.experimentalModeSwt.setOnCheckedChangeListener{_ , isChecked ->
            viewModel.setAbleMode(isChecked)
        }
        setExperimentalWorkerView()
        setPrincipalWorkerView()
    }

}
