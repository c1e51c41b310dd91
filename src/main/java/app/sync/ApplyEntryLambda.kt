/*
 * Sets the key to the value in the mutable preferences, or removes it, then saves the whole state
 * through the cache store.
 */
package app.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ApplyEntryLambda(
    private val value: Any?,
    private val key: Preferences.Key<Any>,
    private val store: CacheStore,
) {
    suspend operator fun invoke(state: MutablePreferences) {
        when {
            // A null value removes the key.
            value != null -> state[key] = value
            else -> state.remove(key).let { }
        }
        store.save(state)
    }
}
