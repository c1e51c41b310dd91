/*
 * A dialog fragment that shows a title, an optional reason and description, an optional action
 * button and an attachment row, all from constructor arguments. onCreateView inflates the binding
 * first, then applies cancellability, fills the views and wires the clicks. setUpUI and
 * handleClicks rely on binding already being set. onStart widens the dialog after it is shown.
 */
package com.dravibex.fiverse.feature_home.presentation.user_action

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.ViewActionDialogBinding
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewActionMessageDialog(
    private val title: String? = null,
    private val reason: String? = null,
    private val reasonDesc: String? = null,
    private val actionButtonName: String? = null,
    private val isDialogCancellable: Boolean = true,
    private val onOkButtonClick: (() -> Unit)? = { },
    private val isUnderLined: Boolean = false,
    private val documentPath: String? = null,
) : Hilt_ViewActionMessageDialog(R.layout.view_action_dialog) {
    private lateinit var binding: ViewActionDialogBinding

    // Each argument changes its views only when it is non-null; a null argument leaves the
    // layout's own text and visibility. An empty reason or description hides its view.
    private fun setUpUI() {
        actionButtonName?.let {
            binding.btnAction.isVisible = true
            binding.btnAction.text = it
        }
        title?.let {
            binding.tvTitle.text =
                if (isUnderLined) {
                    Html.fromHtml("<u>$it</u>", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    it
                }
        }

        reason?.let {
            binding.tvReason.isVisible = it.isNotEmpty()
            binding.tvReason.text =
                if (isUnderLined) {
                    getString(R.string.reason_desc, it)
                } else {
                    it
                }
        }
        reasonDesc?.let { desc ->
            binding.tvReasonDesc.isVisible = desc.isNotEmpty()

            binding.tvReasonDesc.text = desc
        }
        // Only the presence of documentPath matters here; the path is never read, and clicking the
        // attachment only shows a toast.
        documentPath?.let {
            binding.tvAttachment.isVisible = true
            binding.ivAttachment.isVisible = true
        }
    }

    private fun handleClicks() {
        binding.btnAction.setOnClickListener {
            // The dialog is dismissed before the callback runs; a null callback just closes it.
            this@ViewActionMessageDialog.dismiss()
            onOkButtonClick?.invoke()
        }
        binding.ivAttachment.setOnClickListener { handleAttachmentClick() }
        binding.tvAttachment.setOnClickListener { handleAttachmentClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the dialog has lost its texts and its
        // action, so it closes; the screen that showed it shows it again where it still applies.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ViewActionDialogBinding.inflate(inflater, container, false)
        // Set on every view creation, this controls whether back press or an outside touch closes
        // the dialog.
        isCancelable = isDialogCancellable
        setUpUI()
        handleClicks()
        return binding.root
    }

    private fun handleAttachmentClick() {
        showFragmentToastMessage(
            this@ViewActionMessageDialog,
            "attachment_msg",
            true,
        )
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart so the dialog's window exists when its width is set to 90
        // percent.
        applyDialogWidthPercent(this@ViewActionMessageDialog, 90)
    }
}
