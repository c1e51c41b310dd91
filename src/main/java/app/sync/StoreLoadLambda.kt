/*
 * Saves the first value of the inner store's flow, as preferences, through the cache store.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class StoreLoadLambda(private val store: CacheStore) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.save(store.store.flow().first().toPreferences())
    }
}
