/*
 * Bound mutable property reference whose get and set both go to fatBoxVariableList on a receiver
 * cast to MapLayerController.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class FatBoxVariableListReference10(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference0Impl(
    receiver,
    owner,
    name,
    signature,
    flags
) {
    override fun get() : Any? {
        val controller : MapLayerController = this.receiver as MapLayerController
        return controller.fatBoxVariableList
    }

    /**
     * The cast to List<Nothing> checks only that the value is a List, since erasure drops the
     * element type; a receiver of another class throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value : Any?) {
        (this.receiver as MapLayerController).fatBoxVariableList = value as List<Nothing>
    }
}
