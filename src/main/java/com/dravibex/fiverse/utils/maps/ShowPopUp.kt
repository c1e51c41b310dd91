package com.dravibex.fiverse.utils.maps

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * An information popup over the map, at the screen point of a map position. It closes itself once
 * its duration has passed.
 */
class ShowPopUp(
    private val context: Context,
    private val map: GoogleMap,
    private val fragmentContainerView: View,
    currentPopupWindow: PopupWindow?
) {
    var popupWindow: PopupWindow? = currentPopupWindow

    /** Nothing new is shown: the popup shown before goes, as the map moved under it. */
    fun show() = dismiss()

    fun show(position: LatLng, text: String?, duration: Long): PopupWindow {
        dismiss()
        val textView = TextView(context).apply {
            this.text = text
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            setPadding(24, 16, 24, 16)
        }
        val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val point = map.projection.toScreenLocation(position)
        window.showAtLocation(fragmentContainerView, Gravity.NO_GRAVITY, point.x, point.y)
        popupWindow = window
        Handler(Looper.getMainLooper()).postDelayed({ window.dismiss() }, duration)
        return window
    }

    fun showAt(position: LatLng, text: String?, duration: Long): PopupWindow = show(position, text, duration)

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun dismissPopUp() = dismiss()
}
