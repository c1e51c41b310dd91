/*
 * Builds and starts coroutine continuations without interception, for raw functions that take a
 * receiver and a continuation. Function a reuses a compiled continuation's own create method.
 * Otherwise it wraps the function in a one-shot state machine whose base class depends on whether
 * completion's context is EmptyCoroutineContext. Function d wraps completion the same way and
 * invokes the suspend function directly. c intercepts only ContinuationImpl instances.
 */
package kotlin.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Intercepts the continuation when it is a [ContinuationImpl], otherwise returns it unchanged.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.c(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this

/**
 * Creates an unintercepted coroutine that runs [function] with [receiver] and reports to [completion].
 */
@Suppress("UNCHECKED_CAST")
public fun a(
    receiver: Continuation<*>,
    completion: Continuation<*>,
    function: Function2<*, *, *>
): Continuation<Unit> {
    // A compiled suspend lambda already knows how to build its own continuation, so its create is
    // used instead of a wrapper.
    if (function is BaseContinuationImpl) {
        return function.create(receiver, completion)
    }
    val context: CoroutineContext = completion.context
    // An empty context selects RestrictedContinuationImpl, which carries no context. Any other
    // context needs ContinuationImpl so that the context is kept.
    return (if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            /**
             * label tracks the step: 0 runs the function, 1 accepts its resumed result, and any
             * later call is an error, so the function runs at most once.
             */
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        // A failure passed in at start is rethrown here, so the function is never
                        // invoked.
                        result.getOrThrow()
                        (function as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        // Step 1 is reached only after the function suspended and was resumed. Its
                        // value or exception becomes the coroutine's outcome.
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (function as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    }) as Continuation<Unit>
}

/**
 * Only reads the suspension marker; the value is not used.
 */
public fun b() {
    val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
}

/**
 * Invokes the suspend function with [param], wrapping [completion] in a simple continuation.
 */
@Suppress("UNCHECKED_CAST")
public fun <P, T> (suspend (P) -> T).d(
    param: P,
    completion: Continuation<T>
): Any? {
    val context: CoroutineContext = completion.context
    // The same empty-context choice as in a applies here. These wrappers pass the result or
    // exception straight on to completion.
    val continuation: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    }
    // The return value is either the function's result or COROUTINE_SUSPENDED. In the second case,
    // completion is resumed later through the wrapper.
    return (this as Function2<P, Continuation<T>, Any?>).invoke(param, continuation as Continuation<T>)
}
