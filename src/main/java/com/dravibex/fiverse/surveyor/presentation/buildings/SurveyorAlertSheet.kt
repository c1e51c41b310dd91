/*
 * A bottom sheet whose proceed button only dismisses it. Every dismissal is then reported through
 * the optional BottomSheetListener held in surveyorFragment, and nothing is reported while it is
 * null.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentSurveyorAlertSheetBinding

class SurveyorAlertSheet : BottomSheetDialogFragment(R.layout.fragment_surveyor_alert_sheet) {

    var surveyorFragment : BottomSheetListener? = null
    private lateinit var binding: FragmentSurveyorAlertSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSurveyorAlertSheetBinding.inflate(layoutInflater)


        binding.btnProceed.setOnClickListener {

            dismiss()
        }

        return binding.root
    }


    /**
     * This runs on every dismissal, not only the proceed button, so the listener is told however
     * the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        surveyorFragment?.onBottomSheetDismissed()
    }

    interface BottomSheetListener {
        fun onBottomSheetDismissed()
    }




}
