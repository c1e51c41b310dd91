/*
 * Makes a suspend function of a coroutine scope that passes that scope and the stored collector to
 * the owner's collect.
 */
package R

import app.coroutines.CoroutineScope

class EmissionCollector(
    @JvmField val owner: Host,
    @JvmField val collector: DispatcherProvider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.collect(scope, collector)
    }
}
