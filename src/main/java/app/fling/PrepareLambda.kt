/*
 * Suspend lambda that calls begin on the given controller.
 */
package app.fling

import app.coroutines.CoroutineScope

class PrepareLambda(private val controller: Controller) : SuspendLambda() {
  override suspend fun CoroutineScope.invoke() {
    controller.begin()
  }
}
