/*
 * Adapts TextWatcher to one lambda: the two before/on hooks do nothing, and afterTextChanged hands
 * the edited text, as a String, to the callback after every change.
 */
package com.dravibex.fiverse.utils

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(private val callback: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed
    }

    override fun afterTextChanged(s: Editable?) {
        val value = s.toString()
        callback(value)
    }
}
