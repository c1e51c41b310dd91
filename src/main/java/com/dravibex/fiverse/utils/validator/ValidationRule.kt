package com.dravibex.fiverse.utils.validator

import androidx.annotation.StringRes
import java.util.function.Predicate

/**
 * A check on a field's trimmed text: the predicate is true when the text is invalid, and
 * errorMessage is then shown on the field.
 */
open class ValidationRule(val predicate: Predicate<String>, @StringRes val errorMessage: Int)
