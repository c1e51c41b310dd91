/*
 * Provides small one-argument functions chosen by kind: 0 returns a sequence's iterator, 1 returns
 * its argument, and 2 tests for null.
 */
package sequences

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ElementMapper(arity: Int, val kind: Int) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> (o as Sequence<*>).iterator()
            1 -> o
            2 -> o == null
            else -> {
                kotlin.collections.c_2.T(o, null)
                throw NullPointerException()
            }
        }
    }

    /**
     * Shared instances, so callers such as flattenSequence reuse one object per behavior.
     */
    companion object {
        val ITERATOR_MAPPER = ElementMapper(1, 0)
        val IDENTITY = ElementMapper(1, 1)
        val IS_NULL = ElementMapper(1, 2)
    }
}
