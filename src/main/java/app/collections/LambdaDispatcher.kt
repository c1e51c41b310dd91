/*
 * Bundles many small one-argument callbacks into a single Function1 class. Each instance holds a
 * captured object and a kind number. invoke casts the captured object and the argument to the
 * types that kind expects, then runs that kind's body. The kinds cover a wide range of work:
 * rendering collection elements and map entries as text, building dispose handles, applying scroll
 * deltas, tearing down input sessions, formatting type projections and resolving styles. If the
 * kind is paired with a captured object of the wrong type, the call fails at the first cast.
 */
package app.collections

import android.content.Context
import android.os.CancellationSignal
import android.view.Menu
import checks.Checks
import collection.ItemVector
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import database.Connection
import drawing.DrawingScope
import foundation.EffectHost
import foundation.EffectTarget
import foundation.FloatProvider
import geometry.TransformMatrix
import handles.HandleAnchor
import handles.HandleInfo
import handles.HandleKeys
import handles.HandlePosition
import input.CommandHandler
import kotlin.Unit
import kotlin.math.abs
import kotlin.ranges.IntRange
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import kotlin.text.MatchGroup
import kotlin.text.`MatcherMatchResult$groups$1`
import layers.DrawLayer
import lazylist.ItemFactory
import lazylist.ListState
import lazylist.MeasureResult
import nodes.ChildNode
import offsets.PackedOffset
import platform.ChangeSignal
import platform.DisposeHandle
import platform.DrawLayerOwner
import platform.SessionRegistry
import platform.ViewOwner
import runtime.EffectScope
import saving.ValueCheck
import selection.HandleType
import selection.ScrollBounds
import semantics.Properties
import semantics.PropertyConfig
import semantics.PropertyReceiver
import semantics.ValueHolder
import sharing.TransactionShare
import signals.Signal
import storage.Failure
import storage.StorageOwner
import strings.TextSlices
import textinput.InputCommand
import textinput.InputSession
import tree.Owners
import tree.TreeNode
import typeface.StyleRequest
import typeface.StyleResolver
import units.UnitScope

/**
 * Both fields are fixed at construction. Kinds 0 through 28 each have their own branch, and any
 * other kind value falls through to the style resolution branch at the end.
 */
class LambdaDispatcher(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /** Kind 15: looks up the wrapped array's elements by index as strings. */
    constructor(captured: Any?) : this(captured as Array<*>?, 15)

    /**
     * Bodies that only perform an action return Unit, kinds 3 and 24 return true, and the
     * remaining kinds return the value they compute.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 renders one collection element. When the collection contains itself, it
            // prints a placeholder instead of recursing. A null element goes through Kotlin's
            // nullable toString and becomes the text null.
            0 -> return if (p1 === captured) "(this Collection)" else p1.toString()
            1 -> {
                p1 as Map.Entry<*, *>
                val map = captured as Map<*, *>
                val sb = StringBuilder()
                // Identity comparison, not equals, decides the placeholder. A map that holds
                // itself as a key or value therefore prints the placeholder rather than recursing
                // into its own toString.
                val k = if (p1.key === map) "(this Map)" else p1.key
                sb.append(k).append('=')
                val v = if (p1.value === map) "(this Map)" else p1.value
                return sb.append(v).toString()
            }
            2 -> {
                p1 as String
                // Kind 2 ignores the string argument; its result comes from getAndIncrement on the
                // registry.
                return (captured as TypeRegistry).b.getAndIncrement()
            }
            3 -> {
                p1 as ChildNode
                (captured as ItemVector).add(p1)
                return true
            }
            4 -> {
                p1 as EffectScope
                // Kinds 4, 12 and 13 ignore the effect scope and wrap the captured object in a
                // DisposeHandle. They differ only in the captured type and the integer passed
                // alongside it.
                return DisposeHandle(captured as ViewOwner, 0)
            }
            5 -> {
                // compareAndSet lets only the caller that finds scheduled false emit the signal.
                // Later calls return Unit without emitting until something resets the flag.
                if (ChangeSignal.scheduled.compareAndSet(false, true)) {
                    (captured as Signal).emit(Unit)
                }
                return Unit
            }
            6 -> {
                p1 as DrawingScope
                // Kind 6 passes the scope's canvas and current layer to the owner's draw block.
                // When no draw block is set, nothing is drawn.
                val canvas = p1.drawingContext().canvas()
                val drawBlock = (captured as DrawLayerOwner).drawBlock
                drawBlock?.invoke(
                    canvas,
                    p1.drawingContext().layer as DrawLayer?
                )
                return Unit
            }
            7 -> {
                p1 as InputSession
                // Kind 7 first releases the session's handler and clears it, so a second call does
                // not release it again. It then drops the session from the registry.
                val listener = p1.handler
                if (listener != null) {
                    p1.release(listener)
                    p1.handler = null
                }
                with(captured as SessionRegistry) {
                    val content = sessions.content
                    val count = sessions.size
                    // only the first `count` slots of the content array are in use
                    var index = 0
                    // This is a linear search by equality over the slots in use. index ends as -1
                    // when the session is not registered, and only the first matching slot is
                    // removed.
                    while (true) {
                        if (index >= count) {
                            index = -1
                            break
                        }
                        if (content[index] == p1) {
                            break
                        }
                        index++
                    }
                    if (index >= 0) {
                        sessions.removeAt(index)
                    }
                    // onEmpty runs whenever the registry is empty after this call. That includes
                    // the case where the session was never found and the registry was already
                    // empty.
                    if (sessions.size == 0) {
                        onEmpty.invoke()
                    }
                }
                return Unit
            }
            8 -> {
                // Kind 8 builds the item at the given index using the factory's own scope.
                return with(captured as ItemFactory) { create((p1 as Number).toInt(), scope) }
            }
            9 -> {
                // Kind 9 takes a scroll delta. The list works in the opposite sign, so the delta
                // is negated on entry and the consumed amount is negated on return. For example,
                // p1 = 10 gives delta -10; if it is all consumed, consumed is -10 and 10 is
                // returned.
                var consumed = 0f
                with(captured as ListState) {
                    var delta = -(p1 as Number).toFloat()
                    // the drag is only applied in a direction the list can still move in
                    if ((!(delta < 0f) || canScrollForward()) && (!(delta > 0f) || canScrollBackward())) {
                        // On entry, pendingScroll must be within half a pixel of zero. A larger
                        // leftover from an earlier call is reported as an illegal state.
                        if (!(abs(pendingScroll) <= 0.5f)) {
                            Checks.illegalState("entered drag with non-zero pending scroll")
                        }
                        pendingScroll += delta
                        // A change is applied only when it exceeds half a pixel, and then it is
                        // rounded to whole pixels. For example, a pending 0.3 stays pending, skips
                        // both checks, and is still reported as fully consumed.
                        if (abs(pendingScroll) > 0.5f) {
                            val toConsume = pendingScroll
                            val rounded = Math.round(toConsume)
                            var pixelsRemaining: MeasureResult? =
                                (layoutResultState.value as MeasureResult).shifted(rounded, !lookaheadDone)
                            if (pixelsRemaining != null) {
                                val preCrossedPage = approachResult
                                // An existing approach result must shift as well. If it cannot,
                                // pixelsRemaining is cleared, so the remeasure branch is taken
                                // instead of applying either shift.
                                if (preCrossedPage != null) {
                                    val prePagePixelsRemaining = preCrossedPage.shifted(rounded, true)
                                    if (prePagePixelsRemaining != null) {
                                        approachResult = prePagePixelsRemaining
                                    } else {
                                        pixelsRemaining = null
                                    }
                                }
                            }
                            if (pixelsRemaining != null) {
                                applyResult(pixelsRemaining, lookaheadDone, true)
                                invalidator.value = Unit
                                notifyScroll(toConsume - pendingScroll, pixelsRemaining)
                            } else {
                                remeasureHandle?.remeasure()
                                notifyScroll(toConsume - pendingScroll, currentResult())
                            }
                        }
                        // Any leftover still above half a pixel is counted as not consumed. It is
                        // subtracted from delta and cleared, so the next call passes the entry
                        // check.
                        if (!(abs(pendingScroll) <= 0.5f)) {
                            delta -= pendingScroll
                            pendingScroll = 0f
                        }
                        consumed = delta
                    }
                }
                return -consumed
            }
            10 -> {
                val index = (p1 as Number).toInt()
                // Kind 10 turns a group index into a MatchGroup that holds the group's text and
                // its start-to-end range. When the range fails the w check, it returns null.
                val result = (captured as `MatcherMatchResult$groups$1`).w
                val matcher = result.a
                val range = kotlin.ranges.a_2.J(matcher.start(index), matcher.end(index))
                return if (range.w >= 0) MatchGroup(result.a.group(index), range) else null
            }
            11 -> {
                // Kind 11 returns the part of the captured text covered by the given range.
                return TextSlices.slice(captured as CharSequence, p1 as IntRange)
            }
            12 -> {
                p1 as EffectScope
                return DisposeHandle(captured as EffectHost, 1)
            }
            13 -> {
                p1 as EffectScope
                return DisposeHandle(captured as EffectTarget, 3)
            }
            // Kind 14 accepts every value when no check is captured; otherwise the check decides.
            14 -> return (captured as ValueCheck?)?.accepts(p1) ?: true
            15 -> {
                // Kind 15 is the kind used by the secondary constructor. An index outside the
                // array throws, and an element that is not a String fails the cast.
                return (captured as Array<*>)[(p1 as Number).toInt()] as String
            }
            16 -> {
                // Kind 16 stores handle info on the receiver: a middle-anchored cursor handle at
                // the position's offset as read at call time.
                val receiver = p1 as PropertyReceiver
                (receiver as PropertyConfig).set(
                    HandleKeys.infoKey,
                    HandleInfo(HandleType.Cursor, (captured as HandlePosition).offset(), HandleAnchor.Middle, true)
                )
                return Unit
            }
            17 -> {
                val values = (p1 as TransformMatrix).values
                with(captured as TreeNode) {
                    // Kind 17 forwards the matrix values to the node's owner only while the node
                    // is attached; for a detached node it does nothing.
                    if (isAttached()) Owners.ownerOf(this).transform(this, values)
                }
                return Unit
            }
            18 -> {
                return with(captured as ScrollBounds) {
                    // Kind 18 clamps the delta so the position stays between 0 and the scrollable
                    // maximum, applies it, and returns the part actually used. For example, with
                    // position 90, maximum 100 and delta 25, newX is 115, so the delta becomes 10
                    // and the position ends at 100.
                    var deltaPosition = (p1 as Number).toFloat()
                    val newX = _scrollPosition.current() + deltaPosition
                    if (newX > scrollableState.current()) {
                        deltaPosition = scrollableState.current() - _scrollPosition.current()
                    } else if (newX < 0f) {
                        deltaPosition = -_scrollPosition.current()
                    }
                    _scrollPosition.update(_scrollPosition.current() + deltaPosition)
                    deltaPosition
                }
            }
            19 -> {
                // Kind 19 passes the share and the context to an external helper and returns its
                // result.
                return com.bumptech.glide.c_2.E(p1 as TransactionShare, captured as Context)
            }
            20 -> {
                // Kind 20 cancels the captured signal only when a throwable arrives; a null
                // argument leaves it uncancelled.
                if (p1 as Throwable? != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }
            21 -> {
                val error = p1 as Throwable?
                with(captured as StorageOwner) {
                    // Kind 21 posts a Failure only for a non-null error. It closes the connection
                    // in both cases, but only if the database was already initialized.
                    if (error != null) {
                        state.post(Failure(error))
                    }
                    if (database.isInitialized()) {
                        (database.value as Connection).close()
                    }
                }
                return Unit
            }
            22 -> {
                // Kind 22 hands the command to the captured handler.
                with(captured as CommandHandler) { handle(p1 as InputCommand) }
                return Unit
            }
            23 -> {
                // Kind 23 assigns the holder's current value to the receiver's properties.
                Properties.assign(p1 as PropertyReceiver, (captured as ValueHolder).value)
                return Unit
            }
            // Kind 24 appends the provider's current float to the list and always returns true.
            24 -> {
                (p1 as MutableList<Any?>).add(
                    with(captured as FloatProvider) { invoke() } as Float
                )
                return true
            }
            25 -> {
                // Kind 25 wraps the transaction in a share, along with a boolean read from the
                // activity when the call is made.
                return TransactionShare(
                    p1 as HttpTransaction,
                    with(captured as TransactionActivity) {
                        j().encodeUrl.d() as Boolean
                    }
                )
            }
            26 -> {
                with(captured as Menu) {
                    // Kind 26 shows or hides a single menu item according to the boolean argument.
                    findItem(2131362221).isVisible = p1 as Boolean
                }
                return Unit
            }
            27 -> {
                p1 as UnitScope
                // Kind 27 ignores the unit scope and copies the packed value of the offset
                // returned by the captured function.
                return PackedOffset(
                    ((captured as Function0<*>).invoke() as PackedOffset).packed
                )
            }
            28 -> {
                return with(p1 as KTypeProjection) {
                    // Kind 28 renders a projection as a star, as the bare type, or as the type
                    // preceded by in or out.
                    when (a) {
                        null -> "*"
                        KVariance.INVARIANT -> "$b"
                        KVariance.IN -> "in $b"
                        KVariance.OUT -> "out $b"
                    }
                }
            }
            else -> {
                // Any other kind resolves the request again with its first constructor argument
                // set to null. Weight, style, synthesis and cache key are kept, and the resolved
                // value is returned.
                p1 as StyleRequest
                return (captured as StyleResolver).resolve(
                    StyleRequest(
                        null,
                        p1.weight,
                        p1.style,
                        p1.synthesis,
                        p1.cacheKey
                    )
                ).value
            }
        }
    }
}
