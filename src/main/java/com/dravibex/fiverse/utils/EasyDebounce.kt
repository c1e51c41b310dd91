package com.dravibex.fiverse.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Timer
import java.util.TimerTask

import kotlin.time.Duration

object EasyDebounce {

    /**
     * Holds pending operations keyed by tag.
     * Callers change it on their own thread and each timer on its thread, so it is synchronized.
     */
    val pendingOperations = java.util.Collections.synchronizedMap(mutableMapOf<String, EasyDebounceOperation>())

    /**
     * Cancels any pending operation for the given tag.
     */
    fun cancel(tag: String) {
        pendingOperations[tag]?.timer?.cancel()
        pendingOperations.remove(tag)
    }

    /**
     * Debounces a function call. If a previous call with the same tag is pending,
     * it is canceled, and a new one is scheduled. A zero delay runs the function at once,
     * otherwise it runs on the given dispatcher once the delay has passed.
     */
    fun debounce(
        tag: String,
        time: Duration,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        function: () -> Unit
    ) {
        // A zero delay runs function on the caller's thread, not on dispatcher.
        if (time == Duration.ZERO) {
            // Cancel any pending operation with the same tag
            pendingOperations[tag]?.timer?.cancel()
            pendingOperations.remove(tag)
            function()
        } else {
            // Cancel any pending operation with the same tag
            pendingOperations[tag]?.timer?.cancel()

            // Each call gets its own Timer, so cancelling one tag never touches another tag's
            // timer.
            val timer = Timer()
            pendingOperations[tag] = EasyDebounceOperation(
                action = function,
                timer = timer
            )
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Clean up before executing the operation
                    // unless a newer call for the tag has replaced it by now: that one stays pending.
                    synchronized(pendingOperations) {
                        if (pendingOperations[tag]?.timer === timer) {
                            pendingOperations[tag]?.timer?.cancel()
                            pendingOperations.remove(tag)
                        }
                    }
                    // The scope has no parent, so once the timer fires, cancel(tag) can no longer
                    // stop function.
                    val scope = CoroutineScope(dispatcher)
                    scope.launch {
                        function()
                    }
                }
            }, time.inWholeMilliseconds)
        }
    }


}
