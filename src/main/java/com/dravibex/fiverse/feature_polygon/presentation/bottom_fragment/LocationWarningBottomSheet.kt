package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.BottomsheetLocationWarningBinding
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control.PolygonControlBottomFragment
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import dagger.hilt.android.AndroidEntryPoint

/**
 * BottomSheet fragment that shows a location warning. It provides a button to acknowledge
 * the warning.
 *
 * @constructor
 * * @param bottomSheetEventInterface An instance of an object implementing the
 * [BottomSheetEventInterface] to handle events from the bottom sheet.
 * * @param createPolygonViewModel View model that is told when the warning button was clicked.
 *
 * @AndroidEntryPoint - enable Hilt dependency injection
 */

@AndroidEntryPoint
class LocationWarningBottomSheet(
    private val bottomSheetEventInterface: BottomSheetEventInterface? = null,
    private val createPolygonViewModel: CreatePolygonViewModel? = null,
) : Hilt_LocationWarningBottomSheet(R.layout.bottomsheet_location_warning) {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomsheetLocationWarningBinding

    /**
     * Sets up the click listener of the confirm button.
     */
    private fun handleClicks() {
        /**
         *  confirmButton button will dismiss the bottom-sheet
         * Dismiss the current BottomSheetDialogFragment and show PolygonControlBottomFragment
         */
        binding.confirmButton.setOnClickListener {
            // Records the acknowledgement in the view model before the control sheet appears, so
            // that sheet can see it.
            createPolygonViewModel!!.resumeWarningBtnClicked = true
            // Move to the PolygonControlBottomFragment
            val polygonControlBottomFragment =
                PolygonControlBottomFragment(
                    bottomSheetEventInterface!!,
                )
            // The warning sits in the control sheet it was opened from; the new control sheet
            // takes that sheet's place on the map screen, so it shares the map screen's view model.
            val controlSheet = requireParentFragment() as PolygonControlBottomFragment
            polygonControlBottomFragment.show(
                controlSheet.parentFragmentManager,
                "PolygonControlBottomFragment",
            )
            controlSheet.dismiss()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the sheet has neither the screen's listener
        // nor its view model to report the acknowledgement to, so it closes.
        if (createPolygonViewModel == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            BottomsheetLocationWarningBinding.bind(
                layoutInflater.inflate(R.layout.bottomsheet_location_warning, null, false),
            )
        
        // Must run after binding is assigned, because handleClicks reads binding and a lateinit
        // property throws if read before it is set.
        handleClicks()

        return binding.root
    }
}
