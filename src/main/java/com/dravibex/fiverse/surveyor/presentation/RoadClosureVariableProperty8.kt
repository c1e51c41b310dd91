/*
 * Exposes the roadClosureHeldPolylines field of a MapLayerController receiver as a bound, mutable
 * property reference.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class RoadClosureVariableProperty8(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (this.receiver as MapLayerController).roadClosureHeldPolylines
    }

    /**
     * Only the List type is checked at the cast; elements of any type pass through unchecked.
     */
    override fun set(value: Any?) {
        (this.receiver as MapLayerController).roadClosureHeldPolylines = value as List<*>
    }
}
