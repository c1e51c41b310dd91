/*
 * Shows a non-cancelable bottom sheet over the polygon-creation screen while that screen loads its
 * circle polygon and the user's initial location. Three observable flags from the screen drive the
 * sheet: two switch a loading row between spinner and done text, and one enables the action button
 * while the user is inside the circle. The button works in two steps: once the location is
 * fetched, a first press marks set-up done and disables it, and a later press applies the circle
 * polygon and closes. Back closes the sheet only after set-up is done.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.init_map_setup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.BottomsheetInitialMapSetupBinding
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * fragment manager uses when it re-creates the sheet; that path leaves screen null.
 */
class InitialMapSetupBottomFragment(
    private val screen: CreatePolygonFragment? = null
) : BottomSheetDialogFragment(R.layout.bottomsheet_initial_map_setup) {
    /**
     * The polygon screen the sheet is shown from. A sheet re-created by the system (rotation,
     * restore) is given none and sits on that screen, its parent.
     */
    val polygonFragment: CreatePolygonFragment
        get() = screen ?: requireParentFragment() as CreatePolygonFragment

    private lateinit var binding: BottomsheetInitialMapSetupBinding
    /**
     * Set only by a button press once the location is fetched; it turns the next press into
     * apply-and-close, lets back close the sheet and lets the circle row show its success text.
     */
    private var setupDone = false

    // Main Handler
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Does what the set-up-done button press does; the button and back handlers remove it from
     * mainHandler before closing, so a pending post of it cannot run on a sheet already dismissed.
     */
    private val dismissRunnable = Runnable {
        polygonFragment.setCirclePolygon()
        dismiss()  // Close
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore), the polygon screen starts its map set-up
        // again with a sheet of its own, so this one closes.
        if (screen == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the observers and listeners below, which all read it.
        binding = BottomsheetInitialMapSetupBinding.bind(layoutInflater.inflate(R.layout.bottomsheet_initial_map_setup, null, false))
        // Blocks back and outside-touch cancellation; the key listener below decides when back
        // closes the sheet.
        isCancelable = false

        binding.secondLoading.textView.text = requireContext().resources.getString(R.string.iml_user_init_location_fetching)
        binding.firstLoading.textView.text = requireContext().resources.getString(R.string.iml_circle_polygon_loading)

        // Launch observers
        polygonFragment.circleLoadingObserver.observe(viewLifecycleOwner) { circlePolygonLoading -> // Observers
            if (circlePolygonLoading) {
                binding.firstLoading.apply {
                    textView.isVisible = true
                    loadingTv.isVisible = true
                }
            } else if (setupDone) { // if setup satus done and completed
                binding.firstLoading.textView.isVisible = true
                binding.firstLoading.loadingTv.isVisible = false
                binding.firstLoading.textView.text = requireContext()
                    .resources.getString(R.string.circle_polygon_fetching_success)
            }

        }

        polygonFragment.userInitLocationFetchingObserver.observe(viewLifecycleOwner) { fetchingUserLocation -> // Observers
            if (fetchingUserLocation) {
                binding.secondLoading.apply {
                    textView.isVisible = true
                    loadingTv.isVisible = true
                }
            } else {
                binding.secondLoading.textView.isVisible = true
                binding.secondLoading.loadingTv.isVisible = false
                binding.secondLoading.textView.text = requireContext()
                    .resources.getString(R.string.iml_user_init_loc_fetching_success_text)
            }
        }

        polygonFragment.userInsideCircleObserver.observe(viewLifecycleOwner) { userInsideCircle -> // Observer
            if (userInsideCircle) {
                // This also runs after set-up, so a later true value re-enables the button that
                // the first press disabled.
                binding.actionButton.isEnabled = true
            } else {
                binding.actionButton.isEnabled = false
            }
        }

        // OnClick Listeners
        binding.actionButton.setOnClickListener {
            if (setupDone) {
                mainHandler.removeCallbacks(dismissRunnable)
                polygonFragment.setCirclePolygon()
                dismiss()
            }
            else if (polygonFragment.viewModel.isUserInitLocationFetched) {
                // This press only marks set-up done; the circle row's success text waits for the
                // circle observer's next false value.
                setupDone = true
                binding.actionButton.isEnabled = false
            } else {
                // Without a fetched location a press closes the sheet without applying the circle
                // polygon.
                dismiss()
            }
        }

        // Only a back key-up that was not canceled counts, so one press acts once; other keys pass
        // through by returning false.
        requireDialog().setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                if (setupDone) {
                    mainHandler.removeCallbacks(dismissRunnable)
                    dismiss()
                }
                // Back is consumed even before set-up is done, so it does nothing then.
                true
            } else false
        }
        return binding.root
    }
}
