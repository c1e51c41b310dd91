package com.dravibex.fiverse.surveyor.presentation.buildings

import L4.BottomSheetBase
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentSurveyorAlertSheetBinding
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment

/**
 * Bottom sheet whose Proceed button just closes it. The host is told on every dismissal.
 */
class SurveyorAlertSheet : BottomSheetBase(R.layout.fragment_surveyor_alert_sheet) {

    /**
     * The caller assigns this before showing. If it is left null, dismissal notifies no one.
     */
    var surveyorFragment : SurveyorFragment? = null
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


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the sheet closes, not only through Proceed.
        surveyorFragment?.onBottomSheetDismissed()
    }

    interface BottomSheetListener {
        fun onBottomSheetDismissed()
    }




}
