/*
 * Coroutine body that waits for motions from the owner's source and runs one fling per motion.
 * Pixel thresholds are recomputed each time. It stops once the coroutine is no longer active, and
 * clears owner.job on every exit path, including a thrown error.
 */
package app.fling

import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope

class PollLoop(private val owner: Scroller) : SuspendLambda() {
  override suspend fun CoroutineScope.invoke() {
    try {
      if (!CoroutineLauncher.isAlive(coroutineContext)) {
        owner.job = null
        return
      }
      var motion = owner.source.receive()
      while (true) {
        // Converting on each pass means every motion uses the density in effect when it is
        // handled.
        val minPx = owner.density.toPx(Thresholds.MinDp)
        val maxPx = owner.density.toPx(Thresholds.MaxDp)
        owner.runFling(owner.mapper, motion, minPx, maxPx)
        if (!CoroutineLauncher.isAlive(coroutineContext)) {
          owner.job = null
          break
        }
        motion = owner.source.receive()
      }
    } catch (e: Throwable) {
      owner.job = null
      throw e
    } finally {
      owner.job = null
    }
  }
}
