/*
 * Clears a TextInputLayout's error after any edit: afterTextChanged removes the message and turns
 * error display off, so a validation error set elsewhere disappears as soon as the user types.
 */
package com.dravibex.fiverse.utils

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class ClearErrorWatcher(private val inputLayout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed
    }

    override fun afterTextChanged(s: Editable?) {
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
    }
}
