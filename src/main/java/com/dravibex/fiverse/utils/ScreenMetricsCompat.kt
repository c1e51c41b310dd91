package com.dravibex.fiverse.utils

import android.content.Context
import android.util.Size

/** The size of the screen the app is shown on, in pixels. */
object ScreenMetricsCompat {
    fun getCurrentScreen(context: Context): Size {
        val metrics = context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
