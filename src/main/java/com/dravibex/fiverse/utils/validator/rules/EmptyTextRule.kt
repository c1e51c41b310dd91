/*
 * Marks a field invalid when its text is empty, and shows the field-required message.
 */
package com.dravibex.fiverse.utils.validator.rules

import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.validator.ValidationRule
import java.util.function.Predicate

class EmptyTextRule : ValidationRule(Predicate { it.isEmpty() }, R.string.field_required)
