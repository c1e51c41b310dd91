/*
 * Does what ClearErrorWatcher does, nulling the error and turning error display off after each
 * edit; validateRule attaches this one to AutoCompleteTextView fields, while validateTextInput
 * uses the other.
 */
package com.dravibex.fiverse.utils

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class ClearErrorWatcherSecond(private val inputLayout: TextInputLayout) : TextWatcher {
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
