/*
 * Runs a non-cancelable sheet that sends the current order's final submit or save-as-draft request
 * through the activity-shared SubmitOrderViewModel and reacts to the two state flows it exposes. A
 * tap on b or d locks both controls, reads the order id from PersistenceManager and posts the
 * matching event. The update-status flow then keeps the controls locked while loading, toasts and
 * closes on success, and on error either closes or opens a retry dialog. That dialog can resend
 * the same event or post a save-local event, whose result arrives on the second flow and also ends
 * the sheet.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.BottomsheetCompletePolygonStatusBinding
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateOrderStatusBottomsheet(private val reSubmit: Boolean? = null) : Hilt_UpdateOrderStatusBottomsheet(R.layout.bottomsheet_complete_polygon_status) {
    /** Whether the order is sent again; a sheet re-created by the system is given none. */
    private val isFromReSubmit: Boolean
        get() = reSubmit == true

    /**
     * Assigned in onCreateView. The click listeners and both collectors read it, so touching it
     * before the view is inflated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomsheetCompletePolygonStatusBinding
    /**
     * Scoped to the host activity, so its state flows and the success flow emitted below are
     * shared with other fragments of the same activity.
     */
    private val submitOrderViewModel: SubmitOrderViewModel by activityViewModels()

    /**
     * Applies the same lock as the loading branch in observeStates before the request starts, so a
     * second tap cannot post a duplicate event before the view model reports loading. The
     * collector unlocks b and d once a non-loading state arrives.
     */
    private val onSaveDraftClicked = View.OnClickListener {
        binding.c.visibility = View.VISIBLE
        binding.e.visibility = View.INVISIBLE
        binding.b.isClickable = false
        binding.b.isEnabled = false
        binding.d.isClickable = false
        binding.d.isEnabled = false
        submitOrderViewModel.onEvent(
            SubmitOrderEvents.ClickOnSaveAsDraftButton(
                orderId = PersistenceManager(requireContext()).getOrderId(),
                isFromReSubmit = isFromReSubmit
            )
        )
    }

    /**
     * Same lock as onSaveDraftClicked, but posts ClickOnSubmitButton. The order id is read from
     * PersistenceManager at tap time, not cached.
     */
    private val onSubmittedClicked = View.OnClickListener {
        binding.c.visibility = View.VISIBLE
        binding.e.visibility = View.INVISIBLE
        binding.b.isClickable = false
        binding.b.isEnabled = false
        binding.d.isClickable = false
        binding.d.isEnabled = false
        submitOrderViewModel.onEvent(
            SubmitOrderEvents.ClickOnSubmitButton(
                orderId = PersistenceManager(requireContext()).getOrderId(),
                isFromReSubmit = isFromReSubmit
            )
        )
    }

    /**
     * b posts the submit event and d posts the draft event. retryFromDialog maps isFromFinalSubmit
     * back onto the same pair.
     */
    private fun handleClicks() {
        binding.b.setOnClickListener(onSubmittedClicked)
        binding.d.setOnClickListener(onSaveDraftClicked)
    }

    private fun observeStates() {
        // Both collectors live in lifecycleScope, which follows the fragment rather than its view.
        // collectLatest cancels unfinished handling of a state when a newer one arrives, which
        // matters only at the suspending emit below.
        lifecycleScope.launch {
            submitOrderViewModel.updateOrderStatusState.collectLatest { state ->
                if (state.isLoading) {
                    binding.c.visibility = View.VISIBLE
                    binding.e.visibility = View.INVISIBLE
                    binding.b.isClickable = false
                    binding.b.isEnabled = false
                    binding.d.isClickable = false
                    binding.d.isEnabled = false
                } else {
                    binding.c.visibility = View.GONE
                    binding.e.visibility = View.VISIBLE
                    binding.b.isClickable = true
                    binding.b.isEnabled = true
                    binding.d.isClickable = true
                    binding.d.isEnabled = true
                }

                // After the toast, statusType picks the exit. For example, "assignTSM" forwards
                // the state to _orderStatusSuccess without popping, while "COMPLETED", an empty
                // string or null pops the back stack. In every case the sheet then dismisses.
                state.successMessage?.let { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    val nextStatus = state.statusType
                    if (!nextStatus.isNullOrEmpty()) {
                        when (nextStatus) {
                            "assignTSM", "assignBPE" -> {
                                // Hand the state on to whoever observes the success flow
                                submitOrderViewModel._orderStatusSuccess.emit(state)
                            }

                            else -> {
                                findNavController().popBackStack()
                            }
                        }
                    } else {
                        findNavController().popBackStack()
                    }
                    dismiss()
                }

                // Error Handling
                if (state.error.isNotEmpty()) {
                    // A non-empty code closes the sheet with a toast. An empty code leaves the
                    // sheet open behind the error dialog.
                    if (state.code.isNotEmpty()) {
                        Toast.makeText(requireContext(), state.error, Toast.LENGTH_SHORT).show()
                        findNavController().popBackStack()
                        dismiss()
                    } else {
                        showErrorDialog(state.error, state.isFromFinalSubmit, state.statusCode)
                        val authToken = state.code
                        val unauthorizedTokenInterface = Routers.unAuthorizedToken
                        unauthorizedTokenInterface.onUnAuthorizedToken(authToken)
                    }
                }
            }
        }

        // This collector only makes c visible and leaves b and d as the other flow set them.
        // Success and error both pop the back stack and dismiss, so a failed local save is not
        // retried here.
        lifecycleScope.launch {
            submitOrderViewModel.saveLocalState.collectLatest { state ->
                if (state.isLoading) {
                    binding.c.visibility = View.VISIBLE
                }
                state.localStateResponse?.let { message ->
                    // Show success message
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                    dismiss()
                }
                if (state.error.isNotEmpty()) {
                    // Show error message
                    Toast.makeText(requireContext(), state.error, Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                    dismiss()
                }
            }
        }
    }

    /**
     * isFromFinalSubmit chooses the label text and is passed to both callbacks, so each one
     * repeats the same kind of request. statusCode travels from the failed state to the local
     * save.
     */
    private fun showErrorDialog(
        message: String,
        isFromFinalSubmit: Boolean,
        statusCode: String
    ) {
        val dialog = CustomDialogFragment.newInstance(
            0,
            getString(R.string.error_occurred),
            message,
            if (isFromFinalSubmit) "Sync Later" else "Try Later",
            "Retry",
            true,
            {
                retryFromDialog(isFromFinalSubmit = isFromFinalSubmit)
            },
            {
                saveLocalFromDialog(
                    isFromFinalSubmit = isFromFinalSubmit, statusCode = statusCode
                )
            },
            true
        )
        dialog.show(requireActivity().supportFragmentManager, "FinalSubmitDialogOnError")
    }

    /**
     * true repeats the submit event and false repeats the draft event, each with a freshly read
     * order id and the sheet's own isFromReSubmit.
     */
    private fun retryFromDialog(isFromFinalSubmit: Boolean) {
        if (isFromFinalSubmit) {
            submitOrderViewModel.onEvent(
                SubmitOrderEvents.ClickOnSubmitButton(
                    PersistenceManager(requireContext()).getOrderId(), isFromReSubmit = isFromReSubmit
                )
            )
        } else {
            submitOrderViewModel.onEvent(
                SubmitOrderEvents.ClickOnSaveAsDraftButton(
                    PersistenceManager(requireContext()).getOrderId(), isFromReSubmit = isFromReSubmit
                )
            )
        }
    }

    /**
     * true maps to the status name "COMPLETED" and false to "DRAFT". The locality name is whatever
     * getAppConstantPref returns. The outcome comes back on saveLocalState.
     */
    private fun saveLocalFromDialog(isFromFinalSubmit: Boolean, statusCode: String) {
        val orderId = PersistenceManager(requireContext()).getOrderId()
        val appConstant = PersistenceManager(requireContext()).getAppConstantPref()
        val orderStatus = if (isFromFinalSubmit) "COMPLETED" else "DRAFT"
        submitOrderViewModel.onEvent(
            SubmitOrderEvents.ClickOnSaveLocal(
                orderId = orderId, localityName = appConstant, statusName = orderStatus, statusCode = statusCode
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the sheet no longer knows whether the order
        // is sent again, so it closes; completing the polygon opens it anew.
        if (reSubmit == null) dismiss()
    }

    /**
     * binding must be set before handleClicks and observeStates read it. setCancelable(false)
     * stops back presses and outside taps from closing the sheet, so only the flows' exit paths
     * and the check in onCreate call dismiss.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BottomsheetCompletePolygonStatusBinding.inflate(inflater, container, false)
        handleClicks()
        setCancelable(false)
        observeStates()
        return binding.root
    }
}
