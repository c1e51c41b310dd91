/*
 * Wraps a click callback so that any click within 800 ms of the last accepted one is ignored. For
 * example, after a click is accepted at 1000 ms, the next one runs only from 1800 ms.
 */
package com.dravibex.fiverse.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val listener: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < 800) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        listener.invoke(v)
    }
}
