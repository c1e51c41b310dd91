/*
 * Reacts to polygon submission states on the create-polygon screen. A non-null response toasts any
 * success message and may delete the order's local folder. It also hides the progress bar, closes
 * the save-and-exit dialog and pops back only when that control was pressed. An error string is
 * then handled according to whether a code came with it, and any exception in this handling leads
 * to the same clean-up with a generic toast.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import timber.log.Timber

internal class PolygonSubmitStateObserver(
    private val fragment: CreatePolygonFragment
) {

    fun onState(state: PolygonUIState) = with(fragment) {
        val loading = state.isLoading
        val code = state.code
        val message = state.successMsg
        val error = state.error
        // The bar is only shown here and is hidden on the response path or the exception path, not
        // by a false loading flag.
        if (loading) {
            binding.pbSubmit.visibility = View.VISIBLE
        }
        try {
            if (state.polygonResponse != null) {
                Timber.let { logger ->
                    logger.tag("polygon response observe")
                    logger.d(state.polygonResponse.toString())
                }

                if (message.isNotEmpty()) {
                    showFragmentToastMessage(message, false)
                }
                // The folder for the stored order id is deleted unless both a polygon id and a
                // draft id were passed, so with a polygon id but no draft id it is still deleted.
                if (!navArgs.hasPolygonId || !navArgs.hasDraftId) {
                    val c = requireActivity().applicationContext
                    val pm = PersistenceManager(requireContext())
                    val orderId = pm.getOrderId()
                    Utility.deleteFolder(c, orderId)
                }
                binding.pbSubmit.visibility = View.GONE
                saveNExitAlertDialoug.dismiss()
                if (polygonControlClicked == "saveNExit") {
                    fragment.findNavController().popBackStack()
                }
            }
            if (error.isNotEmpty()) {
                // An empty code goes to the unauthorized-token router as that empty string and
                // shows an error dialog. A non-empty code toasts the error and leaves the screen.
                if (code.isEmpty()) {
                    Routers.unAuthorizedToken.onUnAuthorizedToken(code)
                    showErrorDialog(error)
                } else {
                    Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
                    fragment.findNavController().popBackStack()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            showFragmentToastMessage("An error occurred while submitting the polygon", false)
            binding.pbSubmit.visibility = View.GONE
            saveNExitAlertDialoug.dismiss()
            if (polygonControlClicked == "saveNExit") {
                fragment.findNavController().popBackStack()
            }
        }

    }
}
