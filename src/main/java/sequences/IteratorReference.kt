/*
 * Holds a reusable function reference to Sequence.iterator.
 */
package sequences

class IteratorReference {
    companion object {
        val ITERATOR: (Sequence<Any?>) -> Iterator<Any?> = Sequence<Any?>::iterator
    }
}
