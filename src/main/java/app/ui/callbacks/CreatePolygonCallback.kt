/*
 * Routes one shared callback shape to many fragment handlers, picked by the case id fixed at
 * construction. Cases 0 to 12 cast the argument to the type their handler expects and return that
 * handler's result, so a mismatched argument fails with ClassCastException. Case 13, case 14 and
 * every other id react to WorkInfo updates inline, using the fragment's binding, map, dialog and
 * stored order id, and return Unit.
 */
package app.ui.callbacks

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import timber.log.Timber
import java.io.File

class CreatePolygonCallback(
    private val fragment: CreatePolygonFragment,
    private val caseId: Int
) : (Any?) -> Any? {

    /**
     * As a function from Any? to Any?, one instance can be passed wherever such a function is
     * expected. Each case trusts the caller to pass the argument type its cast needs.
     */
    override fun invoke(v: Any?): Any? {

        when (caseId) {

            0 -> return CreatePolygonFragment.onBackPressedCallback(fragment, v as OnBackPressedCallback)

            1 -> return CreatePolygonFragment.onCreateViewSwitchChanged(fragment, v as Boolean)

            2 -> return CreatePolygonFragment.onCreateViewFlagChanged(fragment, v as Boolean)

            3 -> return CreatePolygonFragment.onReturnClick(fragment, v as View)

            4 -> return CreatePolygonFragment.handleCreateOrderResult(fragment, v as Boolean)

            5 -> return CreatePolygonFragment.onSubPolygonDeleted(fragment, v as WorkInfo)

            6 -> return CreatePolygonFragment.handleCoordinatesSaving2(fragment, v as WorkInfo)

            7 -> return CreatePolygonFragment.onCompletePolygonChanged(fragment, v as Boolean)

            8 -> return CreatePolygonFragment.onLocationStoppedByUser(fragment, v as Boolean)

            9 -> return CreatePolygonFragment.onTrackingChanged(fragment, v as Boolean)

            10 -> return CreatePolygonFragment.handleInitiateDrawSubPolygonResult(fragment, v as Boolean)

            11 -> return CreatePolygonFragment.onSaveExitDialogResult(fragment, v as WorkInfo)

            12 -> return CreatePolygonFragment.onSubmitPolygonResult(fragment, v as Boolean)

            // Loads the saved polygon KML once the work has finished
            13 -> {
                // A null WorkInfo returns Unit at once. States other than SUCCEEDED and FAILED,
                // such as RUNNING or ENQUEUED, change nothing.
                when ((v as WorkInfo?)?.state ?: return Unit) {
                    WorkInfo.State.SUCCEEDED -> {
                        val orderId = fragment.persistenceManager.getOrderId()
                        fragment.binding.progressBar.visibility = View.GONE
                        // The KML layer is set up and tracking is switched off only when a KML
                        // file for the stored order id exists. Otherwise only the progress bar is
                        // hidden.
                        if (Utility.findKmlFile(fragment.requireContext(),orderId) != null) {
                            fragment.setupKmlLayer()
                            LocationService.isTracking.value = false
                        }
                    }

                    WorkInfo.State.FAILED -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.showFragmentToastMessage( "No Polygon found", false)
                    }

                    else -> Unit
                }
            }

            // Shows the continued polygon after the coordinates were saved
            14 -> {
                // As in case 13, a null WorkInfo returns Unit at once.
                when ((v as WorkInfo?)?.state ?: return Unit) {
                    WorkInfo.State.RUNNING -> {
                        fragment.showFragmentToastMessage("Saving coordinates", false)

                    }


                    WorkInfo.State.SUCCEEDED -> {
                        val context = fragment.requireContext()
                        // The map must already be set, since !! throws on null. The file name is
                        // the order id plus ".kml", for example "42.kml" for order id 42, looked
                        // up under the nested path built from that same id.
                        fragment.continuePolygonLayer= Utility.loadKmlPolygon(
                            context,
                            fragment.googleMap!!,
                            "${PersistenceManager(fragment.requireContext()).getOrderId()}.kml",
                            Utility.resolveNestedPath(
                                fragment.requireContext(),
                                arrayListOf(PersistenceManager(fragment.requireContext()).getOrderId())
                            )
                        )

                        // Points at a directory named after the order id inside the app's files
                        // directory.
                        val rootDir = File(fragment.requireContext().getFilesDir(), PersistenceManager(fragment.requireContext()).getOrderId())

                        // Deletion comes after the load, which reads a file with this same name,
                        // so these two steps must keep their order.
                        Utility.deleteFileIfExists(rootDir, "${PersistenceManager(fragment.requireContext()).getOrderId()}.kml")

                    }



                    WorkInfo.State.FAILED ->{
                        fragment.showFragmentToastMessage("fail to generate KMl File. Try again 41", false)
                    }
                    else -> {}
                }
            }

            // Submits the polygon once its KML file was generated on save and exit
            else -> {
                // The safe cast lets a null argument through. The check below turns null into an
                // exception, which the catch block handles.
                val kmlFileWorkInfo = v as WorkInfo?
                try {
                    if (kmlFileWorkInfo == null) {
                        throw Exception("kmlFileWorkInfo is null")
                    }
                    when (kmlFileWorkInfo.state) {
                        WorkInfo.State.RUNNING -> {
                            fragment.showFragmentToastMessage("Saving coordinates", false)
                        }


                        WorkInfo.State.SUCCEEDED -> {
                            fragment.showFragmentToastMessage( "kml file generated successfully", false)
                            // Marks the control as save-and-exit and turns off the save-and-exit
                            // back-press prompt before the polygon is submitted.
                            fragment.polygonControlClicked = "saveNExit"
                            fragment.createPolygonViewModel.setShowSaveNExitOnBackPress(false)
                            fragment.submitPolygon()
                        }
                        WorkInfo.State.FAILED -> {
                            // On failure the screen leaves through the back stack, shows the error
                            // toast and closes the save-and-exit dialog.
                            fragment.findNavController().popBackStack()
                            fragment.showFragmentToastMessage("fail to generate KMl File. Try again 4", false)
                            fragment.saveNExitAlertDialoug.dismiss()
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    // Timber.tag applies only to the next log call, so it must stay directly
                    // before Timber.e. Any exception here, including a null WorkInfo, is logged
                    // with the WorkInfo text and closes the dialog without being rethrown.
                    Timber.tag("exception")
                    Timber.e(e, "${kmlFileWorkInfo.toString()}")
                    fragment.saveNExitAlertDialoug.dismiss()
                }
            }
        }

        // Only case 13, case 14 and the fallback reach this line. Cases 0 to 12 return earlier
        // with their handler's result.
        return Unit
    }

}
