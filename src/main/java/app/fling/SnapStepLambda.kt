/*
 * Callback that is invoked with the animation's current value. It takes at most one pending motion
 * and merges it into the shared motion. It then sets the new target offset and flags whether that
 * offset differs non-negligibly from the value.
 */
package app.fling

import kotlin.jvm.internal.Ref

class SnapStepLambda(
  private val scroller: Scroller,
  private val velocity: Ref.ObjectRef<Motion>,
  private val delta: Ref.FloatRef,
  private val mapper: Mapper,
  private val moved: Ref.BooleanRef
) : Function1<Float, Boolean> {
  override fun invoke(value: Float): Boolean {
    // Returns false when no motion is pending, so the shared refs stay unchanged.
    val motion = Scroller.poll(scroller.source) ?: return false
    scroller.consume(motion)
    velocity.element = velocity.element.merge(motion)
    val nextPosition = mapper.unpack(velocity.element.offset)
    val position = mapper.position(nextPosition)
    delta.element = position
    moved.element = !Thresholds.isNegligible(position - value)
    return true
  }
}
