/*
 * Three mutable flags for circle, status and date, all false by default.
 */
package com.dravibex.fiverse.core.data.local.models

data class IsCircleStatusRange(
     var isCircle : Boolean = false,
    var isStatus : Boolean = false,
    var isDate : Boolean = false
)
