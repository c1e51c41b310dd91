/*
 * Shows a list of permission request options, lets the user pick one and, on confirm, hands the
 * chosen type to the permission tracking manager. State flows one way: the view model's uiState
 * feeds the adapter and the confirm button, and row clicks go back to the view model. On confirm
 * the selected type is stored on the manager. The building type updates the surveyor fragment at
 * once, while extension, single building and sub section first show a warning dialog whose confirm
 * does the same update. setListener must be called before confirm, or the choice goes nowhere.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.request_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.permission.tracking.PermissionTrackingAction
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentRequestPermissionOptionsBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.adapter.RequestOptionsAdapter
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.RequestOptionChangeListener
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.PermissionTrackingState
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequestPermissionOptionsFragment :
    Hilt_RequestPermissionOptionsFragment(R.layout.fragment_request_permission_options) {

    /**
     * Assigned in onCreateView and used by every later setup step, so it must not be touched
     * before the view exists.
     */
    lateinit var binding: FragmentRequestPermissionOptionsBinding
    /**
     * Scoped to this fragment, so the selection lives as long as the fragment, not the host.
     */
    private val viewModel: RequestPermissionViewModel by viewModels()
    /**
     * Besides its own interface, this object must also be a PermissionTrackingManager, because
     * onConfirmClicked casts it. If it is never set, confirm only dismisses the dialog.
     */
    private var listener: RequestOptionChangeListener? = null
    lateinit var requestOptionsAdapter: RequestOptionsAdapter

    /**
     * Runs on the view lifecycle, so collection stops when the view is destroyed and no stale
     * binding is written.
     */
    private fun collectState() = viewLifecycleOwner.lifecycleScope.launch {
        // Collection pauses below STARTED and restarts on return, re-submitting the current list
        // each time.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { state ->
                requestOptionsAdapter.submitList(state.requestOptions)
                // Confirm is enabled only while at least one option is selected, which matches the
                // early return in onConfirmClicked when no option is selected.
                binding.button.isEnabled = state.requestOptions.any { it.isSelected }

            }
        }
    }

    private fun setupClickListeners() {
        binding.button.setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun onConfirmClicked() {
        // Reads the current state at click time rather than a cached copy. With no selected
        // option, nothing happens and the dialog stays open.
        val requestType = viewModel.uiState.value.selectedRequestOption?.requestPermissionType ?: return
        // The options dialog closes before any warning dialog opens, so the warning is shown by
        // the host fragment's child manager, not by this fragment.
        dialog?.dismiss()
        listener?.apply {
            // Throws ClassCastException if the listener is not also a PermissionTrackingManager.
            val manager = this as PermissionTrackingManager
            // Stored before branching because the dialog callbacks below read manager.requestType
            // at confirm time. For example, choosing EXTENSION sets it to EXTENSION, and the
            // warning's confirm then sends a state carrying EXTENSION.
            manager.requestType = requestType
            when (requestType) {
                RequestPermissionType.BUILDING -> {
                    val state = PermissionTrackingState(
                        isAcceptButtonVisible = true,
                        isRejectButtonVisible = true,
                        requestPermissionType = manager.requestType
                    )
                    // No dialog here: accept and reject are shown right away. If the surveyor
                    // fragment is null, nothing changes.
                    manager.surveyorFragment?.onPermissionTrackingStateChanged(state)
                }

                RequestPermissionType.EXTENSION -> {
                    // If the host fragment is not attached, its context is null, so no warning
                    // appears and the surveyor is not notified.
                    manager.hostFragment.context?.let { context ->
                        val dialog = CustomDialogFragment.newInstance(
                            iconId = R.drawable.ic_extension_warning,
                            titleText = context.getString(R.string.warning),
                            subTitleText = context.getString(R.string.extension_warning_message),
                            negativeButtonText = context.getString(R.string.cancel),
                            positiveButtonText = context.getString(R.string.confirm),
                            cancelButtonEnabled = true,
                            positiveAction = {
                                manager.surveyorFragment?.onPermissionTrackingStateChanged(
                                    PermissionTrackingState(
                                        isAcceptButtonVisible = true,
                                        isRejectButtonVisible = true,
                                        requestPermissionType = manager.requestType
                                    )
                                )
                            },
                            negativeAction = {}
                        )
                        // Cancel runs the empty negativeAction, so the surveyor state is left
                        // untouched and the user must reopen the options to choose again.
                        dialog.show(
                            manager.hostFragment.childFragmentManager, "showSubSectionWarningDialog"
                        )
                    }
                }

                RequestPermissionType.SINGLE_BUILDING -> {
                    // Same flow as the extension branch, with a different icon and message.
                    manager.hostFragment.context?.let { context ->
                        val dialog = CustomDialogFragment.newInstance(
                            iconId = R.drawable.ic_sub_section_permission,
                            titleText = context.getString(R.string.warning),
                            subTitleText = context.getString(R.string.single_building_warning_message),
                            negativeButtonText = context.getString(R.string.cancel),
                            positiveButtonText = context.getString(R.string.confirm),
                            cancelButtonEnabled = true,
                            positiveAction = {
                                manager.surveyorFragment?.onPermissionTrackingStateChanged(
                                    PermissionTrackingState(
                                        isAcceptButtonVisible = true,
                                        isRejectButtonVisible = true,
                                        requestPermissionType = manager.requestType
                                    )
                                )
                            },
                            negativeAction = {}
                        )
                        dialog.show(
                            manager.hostFragment.childFragmentManager, "SingleBuildingWarningDialog"
                        )
                    }
                }

                RequestPermissionType.SUB_SECTION -> {
                    // Same flow again, with the sub section icon and message.
                    manager.hostFragment.context?.let { context ->
                        val dialog = CustomDialogFragment.newInstance(
                            iconId = R.drawable.ic_subsection,
                            titleText = context.getString(R.string.warning),
                            subTitleText = context.getString(R.string.sub_section_warning_message),
                            negativeButtonText = context.getString(R.string.cancel),
                            positiveButtonText = context.getString(R.string.confirm),
                            cancelButtonEnabled = true,
                            positiveAction = {
                                manager.surveyorFragment?.onPermissionTrackingStateChanged(
                                    PermissionTrackingState(
                                        isAcceptButtonVisible = true,
                                        isRejectButtonVisible = true,
                                        requestPermissionType = manager.requestType
                                    )
                                )
                            },
                            negativeAction = {}
                        )
                        dialog.show(
                            manager.hostFragment.childFragmentManager, "SingleBuildingWarningDialog"
                        )
                    }

                }

                // The other types go to the surveyor screen as the building request does, which starts their marking or drawing
                else -> PermissionTrackingAction(manager, 0).invoke()
            }

        }
    }

    /**
     * Must run before collectState, because the collector uses the lateinit adapter.
     */
    private fun setupRecyclerView() {
        // The position is read when the row is clicked, so it reflects the row's place in the
        // current list.
        requestOptionsAdapter = RequestOptionsAdapter { holder, option ->
            viewModel.onRequestOptionsClicked(holder.bindingAdapterPosition, option)
        }
        binding.recyclerView.adapter = requestOptionsAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the container passed
        // in is not used.
        binding = FragmentRequestPermissionOptionsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter exists before state is collected, and the button listener is
        // attached after the binding is ready.
        setupRecyclerView()
        collectState()
        setupClickListeners()
    }

    /**
     * Call this after newInstance and before the user confirms. Only the most recent listener is
     * kept.
     */
    fun setListener(listener: RequestOptionChangeListener) {
        this.listener = listener
    }

    companion object {
        const val TAG = "RequestPermissionOptionsFragment"

        /**
         * Takes no arguments, so the options come only from the view model's state.
         */
        fun newInstance() = RequestPermissionOptionsFragment()
    }

}
