/*
 * Reacts to updates of a KML generation work request by showing toasts and driving the polygon
 * fragment's next step. On success it either submits the polygon for save-and-exit or reloads the
 * KML layer. On failure, a null update or any exception, it dismisses the save-and-exit dialog.
 */
package app.ui.callbacks

import androidx.work.WorkInfo
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage
import timber.log.Timber

class KmlWorkObserver(val isSaveAndExit: Boolean, val fragment: CreatePolygonFragment) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null WorkInfo becomes an exception so it follows the catch path, which logs and
        // dismisses the dialog.
        val kmlFileWorkInfo = p1 as WorkInfo?
        val polygonFragment = fragment
        try {
            val workInfo = kmlFileWorkInfo
                ?: throw Exception("kmlFileWorkInfo is null")
            // The branches follow WorkInfo.State declaration order: 1 is RUNNING, 2 SUCCEEDED and
            // 3 FAILED. ENQUEUED, BLOCKED and CANCELLED fall through and do nothing.
            when (workInfo.state.ordinal) {
                1 -> showFragmentToastMessage(
                    polygonFragment,
                    "Saving coordinates",
                    false
                )
                2 -> {
                    if (isSaveAndExit) {
                        showFragmentToastMessage(polygonFragment, "kml file generated successfully", false)
                        polygonFragment.polygonControlClicked = "saveNExit"
                        polygonFragment.createPolygonViewModel.showSaveNExitOnBackPress = false
                        polygonFragment.submitPolygon()
                    } else {
                        showFragmentToastMessage(polygonFragment, "Operation Done Successfully!", false)
                        // After a plain save, save-and-exit stays offered on back press.
                        polygonFragment.createPolygonViewModel.showSaveNExitOnBackPress = true
                        polygonFragment.reloadKMLLayer()
                    }
                }
                3 -> {
                    showFragmentToastMessage(
                        polygonFragment,
                        "fail to generate KMl File. Try again 4",
                        false
                    )
                    polygonFragment.saveNExitAlertDialoug.dismiss()
                }
            }
        } catch (e: Exception) {
            Timber.tag("exception")
            Timber.e(e, kmlFileWorkInfo.toString())
            polygonFragment.saveNExitAlertDialoug.dismiss()
        }
        return Unit
    }
}
