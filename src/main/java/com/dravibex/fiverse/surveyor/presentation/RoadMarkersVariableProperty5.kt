/*
 * Gives get and set access to the heldRoadMarkers field of the MapLayerController bound as the
 * receiver.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RoadMarkersVariableProperty5(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (this.receiver as MapLayerController).heldRoadMarkers
    }

    /**
     * The value is cast to List<*> before assignment, and anything else throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as MapLayerController).heldRoadMarkers = value as List<*>
    }
}
