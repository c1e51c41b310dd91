/*
 * Reads and writes the roadClosureOutsidePolylines field of the bound MapLayerController receiver
 * through a mutable property reference.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RoadClosureVariableProperty3(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (this.receiver as MapLayerController).roadClosureOutsidePolylines
    }

    /**
     * A receiver that is not a MapLayerController, or a value that is not a List, fails its cast
     * with ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as MapLayerController).roadClosureOutsidePolylines = value as List<*>
    }
}
