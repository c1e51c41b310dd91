/*
 * Wraps another function and adapts its input or output, with kind choosing the adaptation.
 */
package sequences

import clock.ClockEvent
import clock.ClockResult
import clock.ClockState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ConvertingLambda :
    Lambda<Any?>, Function1<Any?, Any?> {
    val kind: Int
    val function: Lambda<*>

    /**
     * Kind 0 ignores the argument and calls the zero-argument function, so it can stand where a
     * one-argument function is expected.
     */
    constructor(function: Function0<*>) : super(1) {
        kind = 0
        this.function = function as Lambda<*>
    }

    constructor(function: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.function = function as Lambda<*>
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (function as Function0<*>).invoke()
            1 -> {
                // Kind 1 converts the number to Long and integer-divides it by one million before
                // passing it on, so 2,500,000 becomes 2.
                val number = value as Number
                (function as Function1<Any?, Any?>).invoke(number.toLong() / 1000000L)
            }
            2 -> {
                val clockEvent = value as ClockEvent
                val result: ClockResult = (function as Function1<Any?, Any?>).invoke(clockEvent) as ClockResult
                // The result's id is added to the shared ClockState.state while holding its lock,
                // so concurrent calls don't lose each other's updates.
                synchronized(ClockState.lock) { ClockState.state = ClockState.state.add(result.id()); }
                result
            }
            else -> {
                val number = value as Number
                (function as Function1<Any?, Any?>).invoke(number.toLong())
            }
        }
    }
}
