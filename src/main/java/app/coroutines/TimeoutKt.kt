/*
 * Runs a suspending block under a time limit and returns null instead of throwing when that
 * limit's own TimeoutCancellationException ends it. withTimeoutOrNull wraps the caller's
 * continuation in a G0_2 and passes it to runTimeoutCoroutine. runTimeoutCoroutine attaches a
 * handle, starts the block on the current thread and returns either its settled value or
 * COROUTINE_SUSPENDED.
 */
package app.coroutines

import F9.G0_2
import F9.I_2
import F9.P_2
import F9.Y_2
import F9.t_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A limit of zero or less returns null at once, so the block never runs.
    if (timeMillis <= 0L) return null
    // This is declared outside the lambda so the catch can compare the exception's owner with this
    // call's object. A nested call's timeout is then rethrown rather than swallowed.
    var timeoutCoroutine: G0_2<T>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { cont ->
            val coroutine = G0_2<T>(timeMillis, cont)
            timeoutCoroutine = coroutine
            runTimeoutCoroutine(coroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only the timeout raised for this call turns into null
        if (e.w == timeoutCoroutine) { return null } else { throw e }
    }
}

fun <T> runTimeoutCoroutine(coroutine: G0_2<T>, function: suspend CoroutineScope.() -> T): Any? {
    val handle = P_2.c(coroutine.z.context).f(coroutine.A, coroutine, coroutine.y)
    I_2.l(coroutine, true, Y_2(handle, 0))
    val result = try {
        // The block starts without dispatch, so it runs on the caller's thread until it first
        // suspends. The same object is both its receiver scope and its completion.
        function.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        // A synchronous throw is wrapped rather than propagated, so it passes through the same
        // state check below as a returned value.
        t_2(e, false)
    }

    // A suspended block is passed straight back to suspendCoroutineUninterceptedOrReturn. Only an
    // immediate result is resolved here.
    val internalResult = if (result != COROUTINE_SUSPENDED) {
        val state = coroutine.V(result)
        if (state != I_2.e) {
            if (state is t_2) {
                val cause = state.a
                // Anything but this coroutine's own timeout is rethrown
                if (cause !is TimeoutCancellationException || cause.w != coroutine) {
                    throw cause
                }

                // The state carried this coroutine's own timeout, yet the block itself threw, so
                // the block's exception wins.
                if (result is t_2) {
                    throw result.a
                }
                result
            } else {
                I_2.q(state)
            }
        } else {
            COROUTINE_SUSPENDED
        }
    } else {
        COROUTINE_SUSPENDED
    }

    return internalResult
}
