package com.dravibex.fiverse.core.utils

import com.bumptech.glide.d_2
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.utilities.Utility
import icons.IconBuilder
import mapmodel.BitmapDescriptor
import resources.geDrawableResourceId

object BitmapDescriptorCache {
    val cache = mutableMapOf<String, BitmapDescriptor>()
    fun createIcon(drawable: String): IconBuilder {
        val iconBuilder = IconBuilder(FTTHApplication.appContext, 4)
        val drawbleRes = drawable.geDrawableResourceId(Utility)

        iconBuilder.setBackground(FTTHApplication.appContext.getDrawable(drawbleRes))
        iconBuilder.textView?.setTextAppearance(
            FTTHApplication.appContext,
            R.style.iconTextStyle
        )
        return iconBuilder
    }

    fun getOrCreateDescriptor(
        key: String,
        value: String,
        iconBuilder: IconBuilder
    ): BitmapDescriptor {
        return cache.getOrPut(key) {
            var builder = iconBuilder.makeIcon(value)
            d_2.p(builder)
        }
    }
}
