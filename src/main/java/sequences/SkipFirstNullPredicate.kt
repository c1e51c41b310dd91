/*
 * Keeps every element except the first null, and the shared seen flag persists across calls, so a,
 * null, b, null becomes a, b, null.
 */
package sequences

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SkipFirstNullPredicate(val seen: Ref.BooleanRef) : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(element: Any?): Boolean {
        var keep = true
        if (!seen.element && element == null) {
            seen.element = true
            keep = false
        }
        return keep
    }
}
