/*
 * Marks text invalid when it parses as the integer 0, such as "0" or "00". Text that is not a
 * number passes this rule.
 */
package com.dravibex.fiverse.utils.validator.rules

import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.validator.ValidationRule
import java.util.function.Predicate

class ZeroIntTextRule : ValidationRule(Predicate { it.toIntOrNull() == 0 }, R.string.value_must_not_be_zero)
