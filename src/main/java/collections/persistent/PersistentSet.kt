/*
 * Exposes a map's keys as a read-only set. Size and contains delegate to the map's size and key
 * lookup, and iteration goes to PersistentSetIterator together with root. EMPTY pairs EndMarker
 * for root and ownerToken with the empty map.
 */
package collections.persistent

import collections.hashmap.PersistentMap
import collections.immutable.PersistentCollection
import collections.internal.EndMarker

class PersistentSet(
    val root: Any?,
    val ownerToken: Any?,
    val map: PersistentMap<Any>
) : AbstractSet<Any>(), PersistentCollection {
    override val size: Int get() = map.size

    override fun contains(element: Any): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<Any> = PersistentSetIterator(root, map)

    companion object {
        // Empty set backed by the empty map.
        val EMPTY: PersistentSet = PersistentSet(EndMarker, EndMarker, PersistentMap.EMPTY as PersistentMap<Any>)
    }
}
