/*
 * Suspend lambda that calls release on the given controller.
 */
package app.fling

import app.coroutines.CoroutineScope

class ReleaseLambda(private val owner: Controller) : SuspendLambda() {
  override suspend fun CoroutineScope.invoke() {
    owner.release()
  }
}
