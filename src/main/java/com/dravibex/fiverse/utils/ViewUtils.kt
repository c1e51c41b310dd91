/*
 * Extension that wraps a click callback in SafeClickListener before setting it on the view.
 */
package com.dravibex.fiverse.utils

import android.view.View

fun View.setSafeClickListener(onClick: (View) -> Unit) {
    this.setOnClickListener(SafeClickListener { onClick(it) })
}
