package com.dravibex.fiverse.utils

import android.os.SystemClock
import android.widget.CompoundButton

class SafeCheckedChangeListener(private val listener: (CompoundButton, Boolean) -> Unit) :
    CompoundButton.OnCheckedChangeListener {

    private var lastClickTime = 0L

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val currentTime = SystemClock.elapsedRealtime()
        // Changes within 800 ms of the last accepted one are dropped and undone on the button.
        // For example, after one accepted at 1000, the next is ignored until 1800.
        if (currentTime - lastClickTime < 800) {
            buttonView?.let {
                it.setOnCheckedChangeListener(null)
                it.isChecked = !isChecked
                it.setOnCheckedChangeListener(this)
            }
            return
        }
        // Only accepted changes move the window.
        lastClickTime = SystemClock.elapsedRealtime()
        // A null buttonView skips the listener but still starts a new window.
        buttonView?.let { listener.invoke(it, isChecked) }
    }
}
