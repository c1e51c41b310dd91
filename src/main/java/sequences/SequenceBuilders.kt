/*
 * Builds sequences from a value provider, a seed, an iterator or a nested sequence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sequences

import base.SequenceBase
import kotlin.jvm.functions.Function1
import kotlin.sequences.ConstrainedOnceSequence
import kotlin.sequences.FlatteningSequence
import kotlin.sequences.Sequence
import kotlin.sequences.`SequencesKt__SequencesKt$asSequence$$inlined$Sequence$1`
import kotlin.sequences.TransformingSequence

abstract class SequenceBuilders : SequenceBase() {
    companion object {
        /**
         * Each value comes from calling nextFunction again, because the converting wrapper ignores
         * the previous value; the ConstrainedOnceSequence allows only one iteration.
         */
        fun sequenceFromProvider(nextFunction: () -> Any?): Sequence<Any?> {
            return ConstrainedOnceSequence(
                SwitchableSequence(
                    nextFunction,
                    ConvertingLambda(nextFunction)
                )
            )
        }

        fun sequenceFromSeed(nextFunction: (Any) -> Any?, seed: Any?): Sequence<Any?> {
            // A null seed yields the empty sequence; otherwise the result is not constrained to
            // one pass and can be iterated repeatedly.
            return if (seed == null)
                EmptySequence.INSTANCE
            else
                SwitchableSequence({ seed }, nextFunction)
        }

        fun <T> asSequence(iterator: Iterator<T>): Sequence<T> {
            return ConstrainedOnceSequence(`SequencesKt__SequencesKt$asSequence$$inlined$Sequence$1`(iterator))
        }

        fun flattenSequence(sequence: Sequence<*>): FlatteningSequence<Any?, Any?, Any?> {
            val iteratorFunction = ElementMapper.ITERATOR_MAPPER as Function1<Any?, Iterator<Any?>>
            // A TransformingSequence is unwrapped into its source and transformer, so the
            // flattening applies the transform itself instead of stacking sequences.
            return if (sequence is TransformingSequence<*, *>) FlatteningSequence(sequence.sequence as Sequence<Any?>, sequence.transformer as Function1<Any?, Any?>, iteratorFunction)
            else FlatteningSequence(sequence as Sequence<Any?>, ElementMapper.IDENTITY, iteratorFunction)
        }
    }
}
