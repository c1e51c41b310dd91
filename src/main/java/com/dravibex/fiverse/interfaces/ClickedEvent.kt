/*
 * Declares one callback, onOnClickedEvent, that passes a single boolean to its implementer.
 */
package com.dravibex.fiverse.interfaces

interface ClickedEvent {
    fun onOnClickedEvent(onClickedEvent : Boolean)
}
