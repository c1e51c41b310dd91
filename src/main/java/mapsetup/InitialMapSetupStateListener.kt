/*
 * Reacts to map setup state codes by toggling the loading, success and error views on a bottom
 * fragment and updating its status text. The kind given at construction chooses what the listener
 * drives: 0 the center indicator, 1 the location indicator, and any other value only the loading
 * animation. Codes a branch doesn't list, including null, change nothing.
 */
package mapsetup

import android.view.View
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.init_map_setup.InitialMapSetupBottomFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage

class InitialMapSetupStateListener(val fragment: InitialMapSetupBottomFragment, val kind: Int) : (Int?) -> Unit {

    /**
     * Code 1 swaps loading for success and code 2 swaps it for an error with a toast; the center
     * lookup also handles code 3.
     */
    override fun invoke(mapSetupState: Int?) {
        when (kind) {
            // center lookup
            0 -> when (mapSetupState) {
                1 -> {
                    fragment.binding.centerIndicator.loadingView.visibility = View.INVISIBLE
                    fragment.binding.centerIndicator.successView.visibility = View.VISIBLE
                }
                2 -> {
                    fragment.binding.centerIndicator.loadingView.visibility = View.INVISIBLE
                    fragment.binding.centerIndicator.errorView.visibility = View.VISIBLE
                    fragment.showFragmentToastMessage("Unable to get circle", false)
                    fragment.binding.statusText.text =
                        fragment.requireContext().resources.getString(R.string.find_user_using_location)
                }
                3 -> {
                    fragment.binding.centerIndicator.loadingView.visibility = View.INVISIBLE
                    fragment.binding.centerIndicator.errorView.visibility = View.VISIBLE
                    // Unlike code 2, no toast is shown, and the text comes from a raw resource id
                    // rather than find_user_using_location.
                    fragment.binding.statusText.text = fragment.getString(2132017971)
                }
            }

            // user location lookup
            1 -> when (mapSetupState) {
                1 -> {
                    fragment.binding.locationIndicator.loadingView.visibility = View.INVISIBLE
                    fragment.binding.locationIndicator.successView.visibility = View.VISIBLE
                }
                2 -> {
                    fragment.binding.locationIndicator.loadingView.visibility = View.INVISIBLE
                    fragment.binding.locationIndicator.errorView.visibility = View.VISIBLE
                    fragment.showFragmentToastMessage("Unable to fetch Location", false)
                    fragment.binding.statusText.text = fragment.getString(R.string.find_user_using_location)
                }
            }

            else -> {
                // Only code 2 has an effect here: the loading animation becomes visible and the
                // status text is reset to find_user_using_location.
                if (mapSetupState == 2) {
                    fragment.binding.loadingAnimation.visibility = View.VISIBLE
                    fragment.binding.statusText.text = fragment.getString(R.string.find_user_using_location)
                }
            }
        }
    }
}
