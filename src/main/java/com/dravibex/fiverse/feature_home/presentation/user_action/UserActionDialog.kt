/*
 * Shows a dialog for one order in which the user accepts or rejects it, or uploads survey
 * documents, and sends the result to OrderDetailsViewModel. The actionType argument sets the title
 * and button text, and any rejection remarks fill a radio group and a text-to-code map. On
 * confirm, the dialog either asks the embedded RemarkDocumentFragment to upload the selected file
 * or sends the status update straight away. The upload callbacks then send the same update with
 * the file details attached. Collected view-model state drives the loading UI and toasts, and an
 * approval message tells the parent fragment the outcome and closes the dialog.
 */
package com.dravibex.fiverse.feature_home.presentation.user_action

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.AcceptRejectDialogDesBinding
import com.dravibex.fiverse.feature_home.data.remote.response.FileUploadResponse
import com.dravibex.fiverse.feature_home.data.remote.response.RejectRemark
import com.dravibex.fiverse.feature_home.interfaces.UploadCallback
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsUIEvent
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsViewModel
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentFragment
import com.dravibex.fiverse.interfaces.ClickedEvent
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.hideKeyboard
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserActionDialog : Hilt_UserActionDialog(R.layout.accept_reject_dialog_des), UploadCallback {
    /**
     * Scoped to this dialog, so the collected state belongs to this dialog instance rather than to
     * the parent screen.
     */
    private val orderDetailsViewModel by viewModels<OrderDetailsViewModel>()

    private lateinit var binding: AcceptRejectDialogDesBinding
    /**
     * Assigned in setupDocumentSection, which onCreateView calls before returning the view, so
     * click handlers can use it.
     */
    private lateinit var remarkDocumentFragment: RemarkDocumentFragment

    private var clickedEvent: ClickedEvent? = null
    /**
     * While true, confirm only shows a toast; onUploading sets it.
     */
    private var isFileUploading = false
    /**
     * Set through onImageSelected; decides whether confirm goes through the document upload or
     * updates directly.
     */
    private var isImageSelected: Boolean = false

    /**
     * Sent as the reason when no radio button is checked, and used as the lookup key into
     * rejectRemarkHm when more than one remark exists.
     */
    private var reason: String = "Wrong Polygon Boundary"
    /**
     * Maps remark display text to remark code; filled only in reject mode.
     */
    private var rejectRemarkHm = HashMap<String, String>()

    /**
     * Loading state and upload progress both call this, so the most recent caller decides whether
     * the controls are enabled.
     */
    private fun enableDisableAction(isEnable: Boolean) {
        binding.cancelButton.isEnabled = isEnable
        binding.confirmButton.isEnabled = isEnable
        binding.remarkInput.isEnabled = isEnable
    }

    private fun setUpUI() {
        // Any other actionType leaves the layout's default title and button text.
        when (actionType) {
            "accept" -> {
                binding.titleText.text = getString(R.string.accept_order)
                binding.confirmButton.text = getString(R.string.confirm_button_text)
            }

            "reject" -> {
                binding.titleText.text = getString(R.string.reject_order)
                binding.confirmButton.text = getString(R.string.submit_button_text)
                if (rejectionRemark.isNotEmpty()) {
                    rejectionRemark.forEach {
                        // The radio group appears only with two or more remarks, and only codes
                        // POLREJ and WRBPEL get button labels, but every remark still reaches the
                        // map below.
                        if (rejectionRemark.size > 1) {
                            binding.reasonRadioGroup.visibility = View.VISIBLE
                            when (it.code) {
                                "POLREJ" -> binding.polrejRadioButton.text = it.text
                                "WRBPEL" -> binding.wrbpelRadioButton.text = it.text
                            }
                        }

                        // Remarks lacking text or code are left out of the map; two remarks with
                        // the same text keep the later code.
                        val key = it.text ?: return@forEach
                        val value = it.code ?: return@forEach
                        rejectRemarkHm[key] = value
                    }
                }
            }

            "SFC" -> {
                binding.titleText.text = getString(R.string.survey_summary)
                binding.confirmButton.text = getString(R.string.upload_survey_docs)
            }
        }
    }

    /**
     * After recreation the child fragment manager already holds the restored fragment, so it is
     * reused instead of adding a second copy.
     */
    private fun setupDocumentSection() {
        (childFragmentManager.findFragmentById(R.id.documentContainer) as? RemarkDocumentFragment)?.let {
            remarkDocumentFragment = it
            return
        }
        val fragment = RemarkDocumentFragment()
        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        fragment.arguments = bundle

        childFragmentManager.commit {
            add(R.id.documentContainer, fragment, null)
        }

        remarkDocumentFragment = fragment
    }

    @SuppressLint("SuspiciousIndentation")
    private fun handleClicks() {
        binding.confirmButton.setOnClickListener {
            context?.let { binding.root.hideKeyboard(it) }
            // The check compares the visible button text, so the 25-character minimum applies only
            // while the button shows the submit text: 24 characters are refused and 25 pass. A
            // null input counts as 0.
            if (binding.confirmButton.text == getString(R.string.submit_button_text) && (binding.remarkInput.text?.length ?: 0) < 25) {
                showFragmentToastMessage("minimum_character_limit", true)
                return@setOnClickListener
            }

            if (isFileUploading) {
                showFragmentToastMessage("file_uploading", true)
                return@setOnClickListener
            }

            // Four routes: remarks with a file go through the upload, remarks alone update with a
            // code, a file alone goes through the upload, and neither updates without a code.
            if (rejectionRemark.isNotEmpty() && isImageSelected) {
                remarkDocumentFragment.onActionBtnClick(
                    orderId,
                    orderHistoryId = orderHistoryId,
                    orderActionCode = orderActionCode
                )
            } else if (rejectionRemark.isNotEmpty()) {
                // With one remark its code is used whatever the reason; otherwise the code is
                // looked up by reason text and is null if no remark text matches, as with the
                // default reason.
                val remarkCode = if (rejectRemarkHm.size == 1) {
                    rejectRemarkHm.values.first()
                } else {
                    rejectRemarkHm[reason]
                }
                orderDetailsViewModel.onEvent(
                    OrderDetailsUIEvent.UpdatePlanningApprovalStatus(
                        orderId = orderId,
                        statusCode = statusCode,
                        remark = binding.remarkInput.text.toString(),
                        reason = reason,
                        remarkCode = remarkCode
                    )
                )
            } else if (isImageSelected) {
                remarkDocumentFragment.onActionBtnClick(
                    orderId,
                    orderHistoryId = orderHistoryId,
                    orderActionCode = orderActionCode
                )
            } else {
                orderDetailsViewModel.onEvent(
                    OrderDetailsUIEvent.UpdatePlanningApprovalStatus(
                        orderId = orderId,
                        statusCode = statusCode,
                        remark = binding.remarkInput.text.toString(),
                        reason = reason
                    )
                )
            }
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.reasonRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            val selectedRadioButton: RadioButton =
                radioGroup.findViewById(checkedId)
            // Button labels come from the remark texts, so the chosen reason matches a key in
            // rejectRemarkHm.
            reason = selectedRadioButton.text.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeStates() {
        // Runs in the fragment's lifecycle scope, and collectLatest drops unfinished handling of
        // an older state when a newer one arrives.
        lifecycleScope.launch {
            orderDetailsViewModel.orderDetailsState.collectLatest {
                binding.loadingIndicator.visibility =
                    if (it.isLoading) View.VISIBLE else View.GONE
                enableDisableAction(!it.isLoading)
                // The button stays blank while loading, then shows userAction (or the upload label
                // for SFC), replacing the text set in setUpUI.
                binding.confirmButton.text = ""
                if (!it.isLoading) {
                    binding.confirmButton.text =
                        if (actionType == "SFC") getString(R.string.upload_survey_docs) else userAction
                }

                // The state code goes to the unauthorized-token handler before the message is
                // shown.
                if (it.message.isNotEmpty()) {
                    // check unauthenticated user
                    Routers.getUnAuthorizedToken()
                        .onUnAuthorizedToken(it.code)

                    showFragmentToastMessage(it.message, false)
                }

                // An approval message ends the flow: the parent gets true for accept and false for
                // any other action type, then the dialog closes.
                it.approvalStatusMessage?.let { message ->
                    showFragmentToastMessage(message, false)

                    if (actionType == "accept")
                        clickedEvent?.onOnClickedEvent(true)
                    else
                        clickedEvent?.onOnClickedEvent(false)

                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(95)
        // With this set, back presses and outside touches do not close the dialog; only cancel or
        // an approval message does.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AcceptRejectDialogDesBinding.inflate(inflater, container, false)

        // requireParentFragment throws when there is no parent fragment; a parent that does not
        // implement ClickedEvent leaves this null, so no outcome is reported.
        clickedEvent = requireParentFragment() as? ClickedEvent

        // observeStates starts collecting here, and its first state can overwrite the button text
        // that setUpUI sets.
        setUpUI()
        handleClicks()
        observeStates()
        setupDocumentSection()
        return binding.root
    }

    override fun onImageSelected(isSelected: Boolean) {
        isImageSelected = isSelected
    }

    /**
     * Builds the same update as the direct route, adding the uploaded path, file name and size;
     * the size goes in the mimeType field, and mediaType is "REMARK" only when rejection remarks
     * exist.
     */
    override fun onUploadSuccess(response: FileUploadResponse) {
        if (rejectionRemark.isNotEmpty()) {
            val remarkCode = if (rejectRemarkHm.size == 1) {
                rejectRemarkHm.values.first()
            } else {
                rejectRemarkHm[reason]
            }
            orderDetailsViewModel.onEvent(
                OrderDetailsUIEvent.UpdatePlanningApprovalStatus(
                    orderId = orderId,
                    statusCode = statusCode,
                    remark = binding.remarkInput.text.toString(),
                    reason = reason,
                    actionShortLink = response.path,
                    mediaName = response.file_name,
                    mimeType = response.size,
                    mediaType = "REMARK",
                    remarkCode = remarkCode
                )
            )
        } else {
            orderDetailsViewModel.onEvent(
                OrderDetailsUIEvent.UpdatePlanningApprovalStatus(
                    orderId = orderId,
                    statusCode = statusCode,
                    remark = binding.remarkInput.text.toString(),
                    reason = reason,
                    actionShortLink = response.path,
                    mediaName = response.file_name,
                    mimeType = response.size,
                    mediaType = null
                )
            )
        }

    }

    override fun onUploadFailure(errorMessage: String) {

    }

    /**
     * While uploading, controls are disabled and the content is dimmed to 0.8 alpha; both are
     * restored when the upload ends.
     */
    override fun onUploading(isUploading: Boolean) {
        isFileUploading = isUploading
        binding.documentUploadingProgressBar.visibility =
            if (isUploading) View.VISIBLE else View.GONE
        enableDisableAction(!isUploading)
        binding.contentLayout.alpha = if (isUploading) 0.8f else 1f
    }

    /**
     * Missing arguments give empty strings rather than failing; the same holds for the properties
     * below.
     */
    private val orderId: String by lazy {
        arguments?.getString(ARG_ORDER_ID) ?: ""
    }

    private val userAction: String by lazy {
        arguments?.getString(ARG_USER_ACTION) ?: ""
    }

    private val statusCode: String by lazy {
        arguments?.getString(ARG_STATUS_CODE) ?: ""
    }

    private val actionType: String by lazy {
        arguments?.getString(ARG_ACTION_TYPE) ?: ""
    }

    private val orderHistoryId: String by lazy {
        arguments?.getString(ARG_ORDER_HISTORY_ID) ?: ""
    }

    private val orderActionCode: String by lazy {
        arguments?.getString(ARG_ORDER_ACTION_CODE) ?: ""
    }

    /**
     * An absent list gives an empty one, which skips remark setup and both remark branches on
     * confirm.
     */
    private val rejectionRemark: ArrayList<RejectRemark> by lazy {
        arguments?.getParcelableArrayList<RejectRemark>(ARG_REJECTION_REMARK) ?: arrayListOf()
    }

    /**
     * Keys for the lazy argument properties; whoever creates the dialog must supply arguments
     * under these names.
     */
    companion object {
        private const val ARG_ORDER_ID = "order_id"
        private const val ARG_USER_ACTION = "user_action"
        private const val ARG_STATUS_CODE = "status_code"
        private const val ARG_ACTION_TYPE = "action_type"
        private const val ARG_ORDER_HISTORY_ID = "order_history_id"
        private const val ARG_ORDER_ACTION_CODE = "order_action_code"
        private const val ARG_REJECTION_REMARK = "rejection_remark"
    }


}
