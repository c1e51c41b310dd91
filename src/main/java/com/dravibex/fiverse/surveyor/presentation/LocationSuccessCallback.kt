/*
 * Resumes the waiting continuation with whatever location the task delivered. A null location is
 * passed through unchanged, so callers must handle null.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Success callback - resumes with the location
 */
private class LocationSuccessCallback(
    private val continuation: CancellableContinuation<Location?>
) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        continuation.resume(location)
    }
}
