/*
 * Turns a cancelled Play services task into coroutine cancellation. The waiting continuation is
 * cancelled, so its suspended caller gets a CancellationException.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnCanceledListener

/**
 * Cancel callback - cancels the coroutine
 */
private class LocationCancelCallback(
    private val continuation: CancellableContinuation<Location?>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.cancel()
    }
}
