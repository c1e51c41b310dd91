/*
 * Declares a single no-argument callback, onBatteryLow, for implementers to react to.
 */
package com.dravibex.fiverse.interfaces

interface BatteryLow {
    fun onBatteryLow()
}
