/*
 * Builds map marker icons from a drawable named at runtime and keeps the resulting bitmap
 * descriptors in a process-wide map keyed by caller-chosen strings.
 */
package com.dravibex.fiverse.core.utils

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.utilities.Utility

object BitmapDescriptorCache {
    val cache = mutableMapOf<String, BitmapDescriptor>()
    fun createIcon(drawable: String): IconGenerator {
        val iconBuilder = IconGenerator(FTTHApplication.appContext)
        val drawbleRes = Utility.getDrawableIdByName(drawable)

        iconBuilder.setBackground(FTTHApplication.appContext.getDrawable(drawbleRes))
        iconBuilder.setTextAppearance(
            FTTHApplication.appContext,
            R.style.iconTextStyle
        )
        return iconBuilder
    }

    /**
     * Only the key decides a cache hit: value and iconBuilder are used just the first time a key
     * is seen, so a later call with the same key but different text gets the earlier icon.
     */
    fun getOrCreateDescriptor(
        key: String,
        value: String,
        iconBuilder: IconGenerator
    ): BitmapDescriptor {
        return cache.getOrPut(key) {
            var builder = iconBuilder.makeIcon(value)
            BitmapDescriptorFactory.fromBitmap(builder)
        }
    }
}
