/*
 * Handles the result of saving an unsynced order locally. Loading shows the progress bar, and
 * either an error or a non-empty local response is toasted and then passed on to the fragment's
 * onPolygonSubmitError.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.view.View
import android.widget.Toast
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SaveUnsyncOrderToLocalUIState

internal class SaveOrderToLocalStateObserver(
    private val fragment: CreatePolygonFragment
) {

    suspend fun onSaveState(state: SaveUnsyncOrderToLocalUIState) = fragment.run {
        if (state.isLoading)
            binding.pbSubmit.visibility = View.VISIBLE
        if (state.error.isNotEmpty()) {
            Toast.makeText(
                requireContext(), state.error, Toast.LENGTH_SHORT
            ).show()
            // TODO: may be enabe all buttons
            onPolygonSubmitError()
        }

        // Both branches can run for one state, which gives two toasts and two onPolygonSubmitError
        // calls.
        if(!state.localStateResponse.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(), state.localStateResponse, Toast.LENGTH_SHORT
            ).show()
            onPolygonSubmitError()
        }
    }
}
