/*
 * Suspend lambda that suspends on the given controller's await.
 */
package app.fling

import app.coroutines.CoroutineScope

class WaitLambda(private val owner: Controller) : SuspendLambda() {
  override suspend fun CoroutineScope.invoke() {
    owner.await()
  }
}
