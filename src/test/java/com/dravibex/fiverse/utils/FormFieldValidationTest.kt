/*
 * Checks the required-count validation used on the survey forms, with EmptyTextRule and
 * ZeroIntTextRule applied to a TextInputEditText inside a TextInputLayout. validateTextInput
 * returns false and puts the failing rule's message on the layout for empty text and for 0. For a
 * count it returns true and clears the error.
 */
package com.dravibex.fiverse.utils

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.validator.rules.EmptyTextRule
import com.dravibex.fiverse.utils.validator.rules.ZeroIntTextRule
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The required-count check of the survey forms (house pin floors, units, buildings). */
@RunWith(AndroidJUnit4::class)
class FormFieldValidationTest {

    @Test
    fun requiredCountRefusesEmptyAndZeroWithTheirMessagesAndTakesACount() {
        // Material text fields need a Material theme, so the application context is wrapped in
        // Theme_Fiverse.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_Fiverse)
        val layout = TextInputLayout(context)
        // The field is built from the layout's context and added to the layout, so the error is
        // read from this layout.
        val field = TextInputEditText(layout.context)
        layout.addView(field)
        val rules = listOf(EmptyTextRule(), ZeroIntTextRule())

        assertFalse(field.validateTextInput(rules))
        assertEquals(context.getString(R.string.field_required), layout.error)

        // 0 is not empty, so it fails the zero rule, and the message switches to the zero one.
        field.setText("0")
        assertFalse(field.validateTextInput(rules))
        assertEquals(context.getString(R.string.value_must_not_be_zero), layout.error)

        // Surrounding spaces are accepted around 3, and a passing check clears the earlier error.
        field.setText(" 3 ")
        assertTrue(field.validateTextInput(rules))
        assertNull(layout.error)
    }
}
