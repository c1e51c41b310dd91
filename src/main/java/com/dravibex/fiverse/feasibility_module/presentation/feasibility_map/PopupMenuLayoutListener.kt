/*
 * Waits for the popup layout's next global layout, unregisters itself so it runs once, and 300 ms
 * later asks the fragment to process the menu items.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import android.view.ViewTreeObserver
import android.widget.LinearLayout

class PopupMenuLayoutListener(
    private val layout: LinearLayout,
    private val fragment: FeasibilityModuleFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        layout.postDelayed({ fragment.processPopupMenuItems(v = layout) }, 300)
    }
}
