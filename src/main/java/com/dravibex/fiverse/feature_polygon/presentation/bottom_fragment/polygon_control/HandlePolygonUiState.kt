package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control

import Ba.AppLogger
import android.widget.Toast
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.UpdateOrderStatusBottomsheet
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.PolygonUIState
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage

/**
 * The checks are independent, not else-if, so one state can show loading, a response, a form
 * result and an error together.
 */
private fun  PolygonControlBottomFragment.handlePolygonUiState(state: PolygonUIState) {

    if (state.isLoading) {
        showHideControlUI(true)
    }

    state.polygonResponse?.let {
        AppLogger.setTag("observeStates")
        AppLogger.log("check the polygon response: $it")
        // Only the COMPLETE event opens the status sheet. Any other response just dismisses.
        if (createPolygonViewModel.polygonCurrentEvent == "COMPLETE") {
            val submitAttendanceBottomSheet = UpdateOrderStatusBottomsheet(createPolygonViewModel.isOrderFromReSubmitted)
            submitAttendanceBottomSheet.show(requireActivity().supportFragmentManager, "SubmitPolygonBottomSheet")
        }

        dismiss()

    }



    state.isFormFilled?.let {

        // Only the exact string "Yes" counts as filled. Any other value reopens the form, and null
        // skips this block.
        if (it == "Yes") {

            completePolygon()
        } else {
            val message = getString(R.string.form_is_not_filled)
            showFragmentToastMessage(message, false)
            val formBottomSheet = FormBottomSheet(
                createPolygonViewModel.orderDetail?.localityName,
                createPolygonViewModel.isEditable, navigateInDialogWithoutPop = true
            )
            formBottomSheet.show(
                requireActivity().supportFragmentManager,
                ""
            )

        }
    }
    if (state.error.isNotEmpty()) {
        // The event is marked as a failed completion, and the sheet becomes cancelable so the user
        // can close it.
        createPolygonViewModel.polygonCurrentEvent="NETWORK_FAIL_ON_COMPLETE"
        isCancelable=true
        Toast.makeText(requireContext(), state.error, Toast.LENGTH_SHORT).show()
        Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
        showHideControlUIForNetworkFail()
    }


}
