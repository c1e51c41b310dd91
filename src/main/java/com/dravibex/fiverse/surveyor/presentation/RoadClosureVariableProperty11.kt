/*
 * Backs a bound, mutable property reference to the roadClosureHeldMarkers field of a
 * MapLayerController receiver.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RoadClosureVariableProperty11(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (this.receiver as MapLayerController).roadClosureHeldMarkers
    }

    /**
     * Throws ClassCastException if the value is not a List; the element type is not checked.
     */
    override fun set(value: Any?) {
        (this.receiver as MapLayerController).roadClosureHeldMarkers = value as List<*>
    }
}
