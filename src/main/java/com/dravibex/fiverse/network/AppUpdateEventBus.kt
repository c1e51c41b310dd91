/*
 * Exposes one process-wide MutableSharedFlow. Because it has no replay, events emitted while
 * nobody collects are lost.
 */
package com.dravibex.fiverse.network

import kotlinx.coroutines.flow.MutableSharedFlow

object AppUpdateEventBus {
    private val eventFlow = MutableSharedFlow<AppUpdateEvent>()
    val eventFlowRef: MutableSharedFlow<AppUpdateEvent> = eventFlow
}
