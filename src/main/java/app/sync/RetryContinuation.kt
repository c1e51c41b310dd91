/*
 * Calls the store's put with both arguments null and returns its result.
 */
package app.sync

class RetryContinuation(private val store: CacheStore) {
    suspend fun run() = store.put(null, null)
}
