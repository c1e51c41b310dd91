@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sequences

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.sequences.`GeneratorSequence$iterator$1`
import kotlin.text.`DelimitedRangesSequence$iterator$1`

// kind 0: generator (block gives the first value, input the next one);
// kind 1: delimited ranges (input is the text, block finds the next match)
class SwitchableSequence : Sequence<Any?> {
    /**
     * The meaning of block and input depends on kind, and the iterator classes read both back, so
     * they must match the constructor that was used.
     */
    val block: Lambda<*>
    val input: Any
    val kind: Int

    constructor(getInitialValue: Function0<*>, getNextValue: Function1<*, *>) {
        kind = 0
        this.block = getInitialValue as Lambda<*>
        this.input = getNextValue
    }

    constructor(input: CharSequence, getNextMatch: Function2<*, *, *>) {
        kind = 1
        this.input = input
        this.block = getNextMatch as Lambda<*>
    }

    override fun iterator(): Iterator<Any?> {
        // Each call returns a fresh iterator. Any kind other than 0 is treated as delimited
        // ranges.
        return if (kind == 0) `GeneratorSequence$iterator$1`(this)
        else `DelimitedRangesSequence$iterator$1`(this)
    }
}
