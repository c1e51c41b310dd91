/*
 * Shows a map popup for a road when its data arrives. It calls show on a ShowPopUp built from the
 * fragment's current window, then builds the road text. It places a new popup at the polyline's
 * first point, or else at the camera target, and stores it as the fragment's current popup window.
 * A null road throws at the non-null assertion.
 */
package app.surveyor

import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.utils.maps.ShowPopUp
import com.google.android.gms.maps.model.Polyline

class PopupDisplayCallback(
    private val fragment: SurveyorFragment,
    private val polyline: Polyline,
    private val mode: Int
) :(VisionRoad?)->Unit{
    override fun invoke(it: VisionRoad?) {
        when(mode){
            0->{
            ShowPopUp(
                fragment.requireContext(),
                fragment.map,
                fragment.binding.fragmentContainerView,
                fragment.currentPopupWindow
            ).show()
            val popupText = fragment.createPopupText(it!!)
            // A polyline with no points falls back to the map's camera target.
            val position = polyline.points.firstOrNull() ?: fragment.map.cameraPosition.target
            val popUp = ShowPopUp(
                fragment.requireContext(),
                fragment.map,
                fragment.binding.fragmentContainerView,
                fragment.currentPopupWindow
            )
            // Duration uses the timer value's first element truncated to a whole number, so 2500.7
            // becomes 2500. It is 10000 when the value or its first element is null.
            fragment.currentPopupWindow = popUp.showAt(
                position = position,
                text = popupText,
                duration = (fragment.currentPopupWindowTimerValue?.first?.toDouble()?.toLong() ?: 10000),
            )
            }
            else ->{
            ShowPopUp(
                fragment.requireContext(),
                fragment.map,
                fragment.binding.fragmentContainerView,
                fragment.currentPopupWindow
            ).show()
            val popupText = fragment.createPopupText(it!!)
            val position = polyline.points.firstOrNull() ?: fragment.map.cameraPosition.target
            val popUp = ShowPopUp(
                fragment.requireContext(),
                fragment.map,
                fragment.binding.fragmentContainerView,
                fragment.currentPopupWindow
            )
            fragment.currentPopupWindow = popUp.showAt(
                position = position,
                text = popupText,
                duration = (fragment.currentPopupWindowTimerValue?.first?.toDouble()?.toLong() ?: 10000),
            )
            }
        }
    }
}
