package com.dravibex.fiverse.utils

import android.view.View
import android.widget.AdapterView

/**
 * A no-operation implementation of AdapterView.OnItemSelectedListener.
 *
 * This class conforms to the OnItemSelectedListener interface but performs no actions
 * when an item is selected or when nothing is selected. It is useful when a listener
 * is required but no specific behavior is desired.
 */
class NoOpItemSelectedListener : AdapterView.OnItemSelectedListener {
    /**
     * Called when an item is selected in the AdapterView.
     * This implementation does nothing.
     *
     * @param parent The AdapterView where the selection happened
     * @param view The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id The row id of the item that is selected
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Do nothing
    }

    /**
     * Callback method to be invoked when the selection disappears from this view.
     * This implementation does nothing.
     *
     * @param parent The AdapterView that now contains no selected item
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
