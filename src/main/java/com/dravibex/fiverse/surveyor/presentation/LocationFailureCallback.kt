/*
 * Passes a failed Play services task's exception to the waiting continuation. The suspended
 * location request then throws that exception when it resumes, instead of returning a Location.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException

/**
 * Failure callback - resumes with exception
 */
private class LocationFailureCallback(
    private val continuation: CancellableContinuation<Location?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
