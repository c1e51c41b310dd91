/*
 * Pairs a tick callback that receives the remaining milliseconds with a finish callback.
 */
package com.dravibex.fiverse.interfaces

interface TimerInterface {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}
