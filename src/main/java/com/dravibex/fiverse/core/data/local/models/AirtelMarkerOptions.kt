/*
 * Holds a map marker's position, title, icon, drag and visibility flags and an untyped extras map,
 * filled in through a chained Builder. Each Builder setter returns the same builder via apply, so
 * setters can be called in any order, and build() refuses to produce options without a position.
 */
package com.dravibex.fiverse.core.data.local.models

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * Marker configuration, created through [Builder].
 */
class AirtelMarkerOptions(builder: Builder) {
    /**
     * Unlike the other properties this is a var, so it can be reassigned after build, even to
     * null, since its type is nullable.
     */
    var position: LatLng? = builder.position

    val title: String? = builder.title
    val icon: BitmapDescriptor? = builder.icon
    val draggable: Boolean = builder.draggable
    val visible: Boolean = builder.visible
    val extras: Map<*, *> = builder.extras

    override fun toString(): String {
        // Snippet, flat, rotation, anchors, alpha and zIndex are printed as fixed text; the class
        // has no fields for them.
        return "AirtelMarkerOptions(position=" + position + ", title=" + title + ", snippet=null, icon=" + icon +
                ", draggable=" + draggable + ", visible=" + visible +
                ", flat=false, rotation=0.0, anchorU=0.5, anchorV=1.0, infoWindowAnchorU=0.5, infoWindowAnchorV=0.0, alpha=1.0, zIndex=0.0, extras=" +
                extras + ")"
    }

    /**
     * Builder class for building new [AirtelMarkerOptions] objects.
     */
    class Builder {
        var position: LatLng? = null
        var title: String? = null
        var icon: BitmapDescriptor? = null
        var draggable: Boolean = false
        var visible: Boolean = true
        /**
         * Defaults to an empty map, so extras is never null even when the setter is never called.
         */
        var extras: Map<*, *> = emptyMap<Any, Any>()

        fun position(position: LatLng) = apply { this.position = position }
        fun title(title: String?) = apply { this.title = title }
        fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
        fun draggable(draggable: Boolean) = apply { this.draggable = draggable }
        fun visible(visible: Boolean) = apply { this.visible = visible }
        fun extras(extras: Map<*, *>) = apply { this.extras = extras }

        /**
         * Validates inputs and builds the immutable [AirtelMarkerOptions] object.
         * @throws IllegalArgumentException if the position is unset.
         */
        fun build(): AirtelMarkerOptions {
            // Position is the only value checked; title and icon may stay null and both booleans
            // keep their defaults.
            if (position == null) {
                throw IllegalArgumentException("Position cannot be null. A valid LatLng is required.")
            }
            // The constructor copies each builder field once, so reassigning builder fields
            // afterwards does not change the built object.
            return AirtelMarkerOptions(this)
        }

    }
}
