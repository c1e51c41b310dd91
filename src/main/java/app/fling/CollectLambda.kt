/*
 * Suspend lambda that runs a CollectBlock over the owner's source inside a scoped coroutine scope.
 */
package app.fling

import app.coroutines.CoroutineScope
import app.coroutines.CoroutineScopeFactory

class CollectLambda(private val owner: Scroller) : SuspendLambda() {
  override suspend fun CoroutineScope.invoke(): Any =
    CoroutineScopeFactory.scoped(CollectBlock(owner.source, null))
}
