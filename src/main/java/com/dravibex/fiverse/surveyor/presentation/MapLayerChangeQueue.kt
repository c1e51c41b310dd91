package com.dravibex.fiverse.surveyor.presentation

import Ba.AppLogger
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import java.util.concurrent.ConcurrentLinkedQueue

internal class MapLayerChangeQueue {
    val queue = ConcurrentLinkedQueue<Pair<MapLayerItem, Boolean>>()
    var isProcessing = false

    /**
     * Must be assigned before processNext first finds an item.
     */
    lateinit var executeAction: (MapLayerItem, Boolean) -> Unit

    /**
     * Call this once each action finishes. It clears the busy flag and starts the next queued
     * item. Without it the queue stalls.
     */
    fun releaseNext() {
        isProcessing = false
        AppLogger.log("releaseNext: Finished processing current item. Queue size: ${queue.size}")
        processNext()
    }

    fun processNext() {
        if (isProcessing) {
            AppLogger.log("processNext: Already processing. Skipping execution.")
            return
        }

        if (queue.isEmpty()) {
            AppLogger.log("processNext: Queue is empty. Nothing to process.")
            return
        }

        isProcessing = true

        val (item, selected) = queue.poll()
        AppLogger.log(
            "processNext: Processing item ${item.entityType.displayName()}, " +
                    "isSelected: $selected, remaining queue size: ${queue.size}"
        )

        AppLogger.log("triggerMapLayerChange: Executing action for item ${item.entityType.displayName()}, isSelected: $selected")
        executeAction(item, selected)
    }
}
