/*
 * Drives a snapping fling toward the target offset held in the shared refs. Each pass either
 * scrolls one step clamped to snapProgress and then springs toward the offset, or applies a small
 * remainder at once. SnapStepLambda runs as the animation's callback and can take newer motion,
 * move the offset and set moved. owner.step then decides whether another pass is needed.
 */
package app.fling

import app.animation.AnimationHelpers
import app.animation.AnimationState
import app.animation.Animator
import app.animation.SpecDefaults
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class FlingLoop(
  private val offset: Ref.FloatRef,
  private val velocityRef: Ref.ObjectRef<AnimationState>,
  private val snapTarget: Ref.ObjectRef<Motion>,
  private val snapProgress: Float,
  private val owner: Scroller,
  private val itemWidth: Float,
  private val mapper: Mapper
) : SuspendLambda() {
  override suspend fun ScrollHandle.invoke() {
    val moved = Ref.BooleanRef()
    moved.element = true
    // The loop always runs at least once. It repeats only while the callback or owner.step reports
    // further movement.
    while (moved.element) {
      moved.element = false
      val remainder = offset.element - velocityRef.element.valueState.value
      // Large remainders are scrolled in clamped steps and animated; small ones are applied at once
      if (!(snapTarget.element.ended) && !(Math.abs(remainder) < snapProgress)) {
        // Clamps the step to snapProgress in the direction of travel; for example, a remainder of
        // -300 with snapProgress 120 gives -120.
        val normalized = Math.signum(remainder) * snapProgress
        owner.scrollBy(this, normalized)
        val next = AnimationHelpers.value(velocityRef.element, velocityRef.element.valueState.value + normalized)
        velocityRef.element = next
        // Remaining distance in item widths, rounded and capped at 100; for example, 430 px at an
        // itemWidth of 100 gives 4. This count selects the spring spec.
        val step = (Math.abs(offset.element - next.valueState.value) / itemWidth).roundToInt()
          .coerceAtMost(100)
        val current = Ref.FloatRef()
        current.element = next.valueState.value
        val dispatcher = DispatcherProvider(
          current, owner, this,
          SnapStepLambda(owner, snapTarget, offset, mapper, moved)
        )
        Animator.withValue(
          next,
          offset.element,
          AnimationHelpers.specFor(step, SpecDefaults.spring, 2),
          dispatcher
        )
        // The callback did not register a meaningful move, so owner.step decides whether to
        // continue; the item value falls as step grows, for example 50 - 4 = 46.
        if (!moved.element) {
          val item = 50L - step
          val hasMore = owner.step(snapTarget, offset, mapper, velocityRef, item)
          moved.element = hasMore
        }
      } else {
        // The remainder is below snapProgress or the snap has ended, so it is scrolled in one call
        // with no animation.
        owner.scrollBy(this, remainder)
        val hasMore = owner.step(snapTarget, offset, mapper, velocityRef, 50L)
        moved.element = hasMore
      }
    }
  }
}
