/*
 * Runs map layer changes one at a time: callers add item/selected pairs to queue and call
 * processNext, which takes one pair and hands it to executeAction. The flag isProcessing blocks
 * further runs until releaseNext clears it and starts the next pair.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import java.util.concurrent.ConcurrentLinkedQueue
import timber.log.Timber

class MapLayerChangeQueue {
    val queue = ConcurrentLinkedQueue<Pair<MapLayerItem, Boolean>>()
    var isProcessing = false

    /**
     * Must be assigned before processNext handles a pair, or the lateinit access throws.
     */
    lateinit var executeAction: (MapLayerItem, Boolean) -> Unit

    fun releaseNext() {
        // Clearing the flag before processNext is what lets the next pair through; without it the
        // queue would stall.
        isProcessing = false
        Timber.d("releaseNext: Finished processing current item. Queue size: ${queue.size}")
        processNext()
    }

    fun processNext() {
        if (isProcessing) {
            Timber.d("processNext: Already processing. Skipping execution.")
            return
        }

        if (queue.isEmpty()) {
            Timber.d("processNext: Queue is empty. Nothing to process.")
            return
        }

        isProcessing = true

        // poll removes the pair, so each change runs once.
        val (item, selected) = queue.poll()
        Timber.d(
            "processNext: Processing item ${item.entityType.displayName()}, " +
                    "isSelected: $selected, remaining queue size: ${queue.size}"
        )

        Timber.d("triggerMapLayerChange: Executing action for item ${item.entityType.displayName()}, isSelected: $selected")
        executeAction(item, selected)
    }
}
