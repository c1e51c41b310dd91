/*
 * Suspend lambda that calls release on the given controller.
 */
package app.fling

import app.coroutines.CoroutineScope

class StopLambda(private val controller: Controller) : SuspendLambda() {
  override suspend fun CoroutineScope.invoke() {
    controller.release()
  }
}
