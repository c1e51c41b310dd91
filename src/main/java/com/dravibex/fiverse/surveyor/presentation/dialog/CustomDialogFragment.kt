/*
 * Shows a dialog with an optional icon, title, subtitle, two buttons and a close icon. newInstance
 * packs the display values into the arguments bundle and sets the click callbacks directly on the
 * new instance. onCreateView inflates the binding and reads the bundle back into fields, and
 * onViewCreated then applies those fields to the views and wires the clicks. Each click runs its
 * callback first and then dismisses. onStart sizes the window and turns off cancelling on the
 * dialog itself, and onDestroyView drops the callbacks.
 */
package com.dravibex.fiverse.surveyor.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.CustomDialogViewBinding
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.isTablet

class CustomDialogFragment : DialogFragment(R.layout.custom_dialog_view) {

    /**
     * Assigned in onCreateView and first read in onViewCreated, which runs after it.
     */
    private lateinit var binding: CustomDialogViewBinding
    /**
     * Zero means no icon, so onViewCreated hides the image view instead of setting a resource.
     */
    private var iconId:Int = 0
    private var titleText: String? = null
    private var subTitleText: String? = null
    private var negativeButtonText:String = ""
    private var positiveButtonText: String = ""
    /**
     * The callbacks are nullable so onDestroyView can clear them, and the click handlers use safe
     * calls, so a cleared callback only dismisses.
     */
    private var negativeAction: (() -> Unit)? = {}
    private var positiveAction: (() -> Unit)? = {}
    private var cancelButtonEnabled:Boolean = false
    /**
     * Controls only whether the close icon is visible, because onStart makes the dialog
     * non-cancelable either way.
     */
    private var cancelable:Boolean = false

    companion object {
        fun newInstance(
            iconId:Int,
            titleText: String?,
            subTitleText: String? = null,
            negativeButtonText:String?,
            positiveButtonText:String?,
            cancelButtonEnabled:Boolean,
            positiveAction: (() -> Unit)?,
            negativeAction: (() -> Unit) = {},
            cancelable: Boolean = true
        ): CustomDialogFragment {

            return CustomDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("iconID",iconId)
                    putString("titleText",titleText)
                    putString("subTitleText",subTitleText)
                    putString("negativeButtonText",negativeButtonText)
                    putString("positiveButtonText",positiveButtonText)
                    putBoolean("enableCancelButton",cancelButtonEnabled)
                    putBoolean("isCancelable", cancelable)
                }
                // The callbacks are not put in the bundle, so they live only in this instance's
                // fields.
                this.positiveAction = positiveAction
                this.negativeAction = negativeAction
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomDialogViewBinding.inflate(inflater, container, false)

        // The fields are filled here so they are ready before onViewCreated; with no arguments
        // they keep their initial values.
        arguments?.let {
            iconId = it.getInt("iconID",0)
            titleText = it.getString("titleText")
            subTitleText = it.getString("subTitleText")
            // getString with a default returns "" both for a missing key and for a stored null, so
            // a null label passed to newInstance arrives here as "".
            negativeButtonText = it.getString("negativeButtonText","")
            positiveButtonText = it.getString("positiveButtonText","")
            cancelButtonEnabled = it.getBoolean("enableCancelButton",false)
            // Falls back to false when the key is absent, even though newInstance defaults
            // cancelable to true.
            cancelable = it.getBoolean("isCancelable",false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the captured lambdas once the view is gone.
        positiveAction = null
        negativeAction = null
    }
    override fun onStart() {
        super.onStart()
        // Width is 80% of the screen on tablets, 95% otherwise
        val widthPercent = if (requireContext().isTablet()) 80 else 95
        applyDialogWidthPercent(widthPercent)
        // Stops the dialog from being cancelled by back press or an outside touch, so it closes
        // only through the buttons or the close icon.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (iconId == 0) {
            binding.iconImage.visibility = View.GONE
        } else {
            binding.iconImage.setImageResource(iconId)
        }
        binding.positiveButton.text = positiveButtonText
        binding.negativeButton.text = negativeButtonText

        binding.negativeButton.isVisible = negativeButtonText.isNotEmpty()
        binding.positiveButton.isVisible = positiveButtonText.isNotEmpty()
        binding.negativeButton.isVisible = cancelButtonEnabled
        // The close icon shows only when the cancelable argument was true.
        binding.closeIcon.isVisible = cancelable

        binding.positiveButton.setOnClickListener {
            positiveAction?.invoke()
            dismiss()
        }

        binding.negativeButton.setOnClickListener {
            negativeAction?.invoke()
            dismiss()
        }

        // The close icon reuses the negative callback, so closing counts the same as the negative
        // choice.
        binding.closeIcon.setOnClickListener {
            negativeAction?.invoke()
            dismiss()
        }

        // Only null hides the title, so an empty string still shows an empty title view.
        if(titleText == null) {
            binding.title.visibility = View.GONE
        }
        else {
            binding.title.text = titleText
        }

        if(subTitleText == null) {
            binding.subTitle.visibility = View.GONE
        }
        else {
            binding.subTitle.text = subTitleText
        }
    }

}
