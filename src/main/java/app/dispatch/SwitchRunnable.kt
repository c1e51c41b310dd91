/*
 * Runs one posted task chosen by an integer id, so a single Runnable class can carry many
 * unrelated callbacks that each need only one object. run switches on taskId, casts target to the
 * type that branch expects and calls into it. Whoever constructs the runnable fixes the pairing of
 * id and target type, and a mismatched pair fails with ClassCastException. No state is shared
 * between branches; ordering rules exist only inside a branch, such as the three passes of the
 * taskId 20 branch. Any id outside 0 to 28 falls to the popup-dismissing branch.
 */
package app.dispatch

import C0.D_2
import C0.L_2
import C0.b1_2
import C0.c1_2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.dravibex.fiverse.core.presentation.tools.editPolygon.PolygonEditingManager
import com.dravibex.fiverse.core.presentation.tools.editPolyline.PolylineEditingManager
import com.dravibex.fiverse.databinding.OnboardingItemLayoutBinding
import com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormFragment
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsFragment
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.init_map_setup.InitialMapSetupBottomFragment
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnBoardingAdapter
import com.dravibex.fiverse.utils.maps.ShowPopUp
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.apache.tika.parser.external.ExternalParser

/**
 * Runs one of several posted tasks on [target], selected by [taskId].
 */
class SwitchRunnable(
    val target: Any?,
    val taskId: Int) : Runnable {
    /**
     * The instance holds no state besides its two properties, so running it twice repeats the same
     * branch against the same target. A return inside a branch ends run, not just the branch.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val composeView: D_2 = (target) as D_2
                // The flag is cleared before the checks below, so it stays cleared even when they
                // throw.
                composeView.Q0 = false
                // The !! makes a missing stored event fail with NullPointerException rather than
                // be skipped.
                val event: MotionEvent = composeView.K0!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored action makes the branch
                // throw instead of forwarding the event to G.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.G(event)
            }

            1 -> {
                val delegate: L_2 = (target) as L_2
                // Each Trace section is closed in finally, so a throwing call still ends its own
                // section and begin/end calls on this thread stay balanced.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.d.t(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.n()
                } finally {
                    Trace.endSection()
                }
                // Reached only when both calls returned normally; a throw from t or n leaves L
                // set.
                delegate.L = false
            }

            2 -> {
                val fragment: InitialMapSetupBottomFragment = (target) as InitialMapSetupBottomFragment
                // Only this flag is reset; nothing else in the fragment is touched.
                fragment.isProcessing = false
            }

            3 -> {
                // The cast is to a nullable type, so a null target is accepted and the call below
                // is skipped.
                val job: F9.o0_2? = (target) as F9.o0_2?
                job?.a(null)
            }

            4 -> FormBottomSheet.onPostedTask(target as FormBottomSheet)

            5 -> {
                // The reference in z is cleared first, then the map is copied only if its mark is
                // set, and the write happens after the holder lock is released.
                val holder: A4.d0_2 = (target as A4.d0_2)
                (holder.z as AtomicReference<Any?>).set(null)
                // Holding the holder lock makes checking the mark and clearing it one step, so two
                // concurrent runs can't both see it set and write the same snapshot twice.
                val map = synchronized(holder) {
                    val markable = holder.y as AtomicMarkableReference<M5.d_2>
                    if (markable.isMarked) {
                        val reference: M5.d_2 = markable.reference
                        // Copying under the map owner's own lock stops writers that also lock on
                        // it from changing the map mid-copy; the unmodifiable wrapper keeps g from
                        // altering the copy.
                        val snapshot = synchronized(reference) {
                            Collections.unmodifiableMap(HashMap(reference.a))
                        }
                        // The reference is kept and only the mark cleared, so a later run with no
                        // new marking writes nothing. Example: mark false gives map null and no
                        // call to g.
                        markable.set(markable.reference, false)
                        snapshot
                    } else {
                        null
                    }
                }
                if (map != null) {
                    // The writer's g runs outside the holder lock, so it does not block other code
                    // synchronizing on the holder.
                    val writer: Q5.c_2 = holder.A as Q5.c_2
                    ((writer.b_3 as M5.g_2)).g(writer.a as String, map, holder.x)
                }
            }

            6 -> N.j_2.a(target as N.j_2)

            7 -> {
                val layoutManager = ((target) as CarouselLayoutManager)
                layoutManager.A0()
            }

            8 -> {
                val loader: P1.p_2 = (target) as P1.p_2
                // If D is null under lock z, run returns without calling c or b.
                synchronized(loader.z) {
                    if (loader.D == null) {
                        return
                    }
                }
                try {
                    // Every failure from here on, including the status checks, reaches the catch
                    // below, which reports it through D.E under the same lock.
                    val fontResult: w1.h = loader.c()
                    val status = fontResult.e
                    if (status == 2) {
                        synchronized(loader.z) {
                        }
                    }
                    // Only status 0 goes on; for example, status 1 or 2 throws RuntimeException
                    // with the number in its message.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    val metadata: N2.g_2 = try {
                        // This outer section wraps two inner sections, and each is closed in its
                        // own finally, so all end even when typeface creation or the repository
                        // build throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context: Context = loader.w
                        val fonts = arrayOf<w1.h>(fontResult)
                        Trace.beginSection(a.a_2.L("TypefaceCompat.createFromFontInfo"))
                        val typeface: Typeface? = try {
                            q1.e_2.a_3.k(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer: MappedByteBuffer? = com.google.common.util.concurrent.r_2.D(
                            loader.w, fontResult.a
                        )
                        // A null buffer or typeface becomes a RuntimeException, so it reaches D.E
                        // like any other failure.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            N2.g_2(typeface, l4.a_2.r(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // D is read again under the lock and called null-safely, since it may have
                    // been cleared after the first check.
                    synchronized(loader.z) {
                        loader.D?.F(metadata)
                    }
                    // b runs on both the success and the failure path, each time after the result
                    // or error was handed to D.
                    loader.b()
                    return
                } catch (e: Throwable) {
                    synchronized(loader.z) {
                        loader.D?.E(e)
                    }
                    loader.b()
                }
            }

            9 -> {
                // n is cleared, the queue is dropped when another text editor has focus, and
                // otherwise the queue is folded into at most one restart decision and one
                // show/hide decision.
                val inputSession: R0.A_2 = (target as R0.A_2)
                inputSession.n = null
                val hostView: View = inputSession.a
                val focused = hostView.isFocused
                val commands = inputSession.m
                // When this host lacks focus but another view in the same root that edits text has
                // it, the queue is discarded with h and nothing is sent to the input method.
                if (!focused) {
                    val focusedView: View? = hostView.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.h()
                        return
                    }
                }
                // Null means no command touched that setting; in the loop below, later commands
                // override earlier ones.
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val items = commands.w
                val size = commands.y
                // Reads the first y elements of w in queue order.
                for (i in 0 until size) {
                    val command = items[i] as R0.z_2
                    when (command.ordinal) {
                        0 -> {
                            restartInput = true
                            showKeyboard = true
                        }
                        1 -> {
                            restartInput = false
                            showKeyboard = false
                        }
                        // Once ordinal 1 has set restartInput to false, later ordinal 2 or 3
                        // commands leave showKeyboard alone until an ordinal 0 resets it. Example:
                        // ordinal 0 followed by a 2/3 command that isn't ShowKeyboard leaves
                        // restartInput true and showKeyboard false.
                        2, 3 -> if (restartInput != false) {
                            showKeyboard = command == R0.z_2.ShowKeyboard
                        }
                    }
                }
                // The queue is cleared only after it has been fully read.
                commands.h()
                val inputMethod: com.google.common.reflect.G_2 = inputSession.b
                // A restart that ends as true runs before the keyboard is shown or hidden.
                if (restartInput == true) {
                    ((inputMethod.y as Lazy<*>).value as InputMethodManager).restartInput(inputMethod.x as View)
                }
                val show = showKeyboard
                // Null means neither show nor hide was requested, so the keyboard is left as it
                // is.
                if (show != null) {
                    if (show) {
                        ((inputMethod.z as r4.c_2).x as r4.c_2).z()
                    } else {
                        ((inputMethod.z as r4.c_2).x as r4.c_2).s()
                    }
                }
                // When restartInput ends false, the restart comes after hiding, the reverse of the
                // order used for true.
                if (restartInput == false) {
                    ((inputMethod.y as Lazy<*>).value as InputMethodManager).restartInput(inputMethod.x as View)
                }
            }

            10 -> {
                val holder = ((target) as OnBoardingAdapter.OnBoardingViewHolder)
                val binding: OnboardingItemLayoutBinding = holder.binding
                // TextView.lineCount is 0 while the text has no layout. Six or more lines show the
                // button; five or fewer hide it with GONE, which also removes its space.
                val count: Int = binding.descriptionText.lineCount
                val downButton: FloatingActionButton = binding.downButton
                downButton.visibility = if (count > 5) View.VISIBLE else View.GONE
            }

            11 -> {
                val task: T3.k_2 = (target as T3.k_2)
                (task.d as U3.i).h(B1.b_2(task, 26))
            }

            12 -> {
                val editingManager: PolygonEditingManager = (target as PolygonEditingManager)
                // The manager is passed to four map methods here; the polyline branch (13) passes
                // its manager only to q and r.
                editingManager.googleMap.s(editingManager)
                editingManager.googleMap.t(editingManager)
                editingManager.googleMap.q(editingManager)
                editingManager.googleMap.r(editingManager)
            }

            13 -> {
                val editingManager: PolylineEditingManager = (target as PolylineEditingManager)
                editingManager.googleMap.q(editingManager)
                editingManager.googleMap.r(editingManager)
            }

            14 -> {
                val owner: androidx.lifecycle.K_2 = (target) as androidx.lifecycle.K_2
                val count: Int = owner.x
                val registry: androidx.lifecycle.w_2 = owner.B
                // At most two events are sent, in order: ON_PAUSE when x is 0, then ON_STOP when w
                // is 0 and y is set. Since y is set in the first step, x and w both 0 yield
                // ON_PAUSE then ON_STOP in one run. x of 1 with y already set and w 0 yields only
                // ON_STOP. x of 1 with y unset yields nothing.
                if (count == 0) {
                    owner.y = true
                    registry.e(androidx.lifecycle.l_2.ON_PAUSE)
                }
                if (owner.w == 0 && owner.y) {
                    registry.e(androidx.lifecycle.l_2.ON_STOP)
                    owner.z = true
                }
            }

            15 -> {
                val holder: b.k_2 = ((target) as b.k_2)
                // The pending task runs at most once per posting; x is cleared only after run
                // returns, so a task that throws stays in x.
                val pending = holder.x
                if (pending != null) {
                    pending.run()
                    holder.x = null
                }
            }

            16 -> b.p_2.a(target as b.p_2)

            17 -> {
                val editText: View = (target as EditText)
                // Focus is requested now, while the Y4.q_2 task is posted to the view's queue and
                // runs in a later message.
                editText.requestFocus()
                editText.post(Y4.q_2(editText, 0))
            }

            18 -> (target as com.google.android.material.timepicker.e_2).m()

            19 -> (target as A0.c_2).invoke()

            20 -> {
                val captureManager = (target as f0.c_2)
                // Nothing happens unless e returns true. Otherwise t(true) runs on the view, then
                // three passes over hash maps compare the previous node snapshot H with the
                // current one from d().
                if (captureManager.e()) {
                    val composeView: D_2 = captureManager.w
                    composeView.t(true)
                    val previousNodes = captureManager.H
                    val previousKeys: IntArray = previousNodes.b
                    val previousMetadata: LongArray = previousNodes.a_3
                    // Each metadata long covers a group of 8 slots, one byte each. Only slots
                    // whose byte is below 128 are read, with the key at index group*8+slot.
                    // lastGroup is size-2, so a metadata array of length 1 gives -1 and the loop
                    // is skipped.
                    val previousLastGroup = previousMetadata.size - 2
                    if (previousLastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = previousMetadata[group]
                            // Skip groups whose slots are all empty or deleted
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Before the last group, (group - last).inv() is non-negative and
                                // ushr 31 gives 0, so 8 slots are scanned. On the last group the
                                // difference is 0, inv is -1 and ushr 31 gives 1, so 7 are
                                // scanned. Example: with last 2, groups 0 and 1 scan 8 slots and
                                // group 2 scans 7.
                                val slotCount = 8 - ((group - previousLastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val nodeId = previousKeys[(group shl 3) + slot]
                                        // Pass one: a node kept in H but absent from d() gets a
                                        // VIEW_DISAPPEAR event added to z, and D.g(Unit) is called
                                        // once for each such node.
                                        if (!captureManager.d().a(nodeId)) {
                                            captureManager.z.add(
                                                f0.d_2(nodeId, captureManager.G, f0.e_2.VIEW_DISAPPEAR, null)
                                            )
                                            captureManager.D.g(Unit)
                                        }
                                    }
                                    // Shifting by 8 moves the next slot's byte into the low bits
                                    // tested above.
                                    slots = slots shr 8
                                }
                                // Only the last group scans fewer than 8 slots, so this ends the
                                // loop after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == previousLastGroup) {
                                break
                            }
                            group++
                        }
                    }

                    // g runs between pass one and pass two with the root from semanticsOwner.a()
                    // and the previous root snapshot I.
                    captureManager.g(composeView.semanticsOwner.a(), captureManager.I)
                    val currentNodes = captureManager.d()
                    val currentKeys: IntArray = currentNodes.b
                    val currentMetadata: LongArray = currentNodes.a_3
                    val currentLastGroup = currentMetadata.size - 2
                    if (currentLastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = currentMetadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - currentLastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val nodeId = currentKeys[(group shl 3) + slot]
                                        // Pass two: the previous entry is null for a node not in
                                        // H. If d() has no entry or its a is null, the exception
                                        // from b.a_2.q is thrown.
                                        val previous = previousNodes.b(nodeId) as b1_2?
                                        val current = currentNodes.b(nodeId) as c1_2?
                                        val node: J0.n_2 = current?.a
                                            ?: throw b.a_2.q("no value for specified key")
                                        val semanticsConfig: J0.i = node.d
                                        val semanticsId: Int = node.g
                                        val properties = semanticsConfig.w
                                        val propertyKeys = properties.b
                                        val propertyMetadata: LongArray = properties.a_3
                                        val propertyLastGroup = propertyMetadata.size - 2
                                        if (propertyLastGroup >= 0) {
                                            var propertyGroup = 0
                                            while (true) {
                                                var propertySlots = propertyMetadata[propertyGroup]
                                                if (((propertySlots.inv() shl 7) and propertySlots and -9187201950435737472L)
                                                    != -9187201950435737472L
                                                ) {
                                                    val propertySlotCount =
                                                        8 - ((propertyGroup - propertyLastGroup).inv() ushr 31)
                                                    for (propertySlot in 0 until propertySlotCount) {
                                                        if ((propertySlots and 0xffL) < 128L) {
                                                            val key = propertyKeys[(propertyGroup shl 3) + propertySlot] as J0.t_2
                                                            val textKey: J0.t_2 = J0.q_2.y
                                                            // Only the key held in J0.q_2.y is acted on; all
                                                            // other keys of the node's properties are scanned
                                                            // and ignored.
                                                            if (key == textKey) {
                                                                // A node with no previous entry always reports
                                                                // through h. A known node reports only when the
                                                                // value from A8.i.o0 differs between its old and new
                                                                // properties.
                                                                if (previous == null) {
                                                                    val configList = properties.d(textKey) as List<*>?
                                                                    val text: M0.g_2? =
                                                                        configList?.let { list -> A8.i.o0(list) as M0.g_2? }
                                                                    captureManager.h(semanticsId, text.toString())
                                                                } else {
                                                                    val oldList = previous.a.w.d(textKey) as List<*>?
                                                                    val oldText: M0.g_2? =
                                                                        oldList?.let { list -> A8.i.o0(list) as M0.g_2? }
                                                                    val newList = properties.d(textKey) as List<*>?
                                                                    val newText: M0.g_2? =
                                                                        newList?.let { list -> A8.i.o0(list) as M0.g_2? }
                                                                    if (oldText != newText) {
                                                                        captureManager.h(semanticsId, newText.toString())
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        propertySlots = propertySlots shr 8
                                                    }
                                                    if (propertySlotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (propertyGroup == propertyLastGroup) {
                                                    break
                                                }
                                                propertyGroup++
                                            }
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == currentLastGroup) {
                                break
                            }
                            group++
                        }
                    }

                    // H is cleared only now, after pass two has read old entries from it. Pass
                    // three then refills H with one b1_2 per node of d(), so the next run compares
                    // against this run's state.
                    previousNodes.c()
                    val latestNodes = captureManager.d()
                    val latestKeys: IntArray = latestNodes.b
                    val latestValues = latestNodes.c
                    val latestMetadata: LongArray = latestNodes.a_3
                    val latestLastGroup = latestMetadata.size - 2
                    if (latestLastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = latestMetadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - latestLastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val nodeId = latestKeys[index]
                                        val current = latestValues[index] as c1_2
                                        previousNodes.g(nodeId, b1_2(current.a, captureManager.d()))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == latestLastGroup) {
                                break
                            }
                            group++
                        }
                    }

                    captureManager.I = b1_2(composeView.semanticsOwner.a(), captureManager.d())
                    captureManager.J = false
                }
            }

            21 -> BoqFormFragment.onPostedTask(target as BoqFormFragment)

            22 -> {
                val settleRunnable = ((target) as L4.g_2)
                // b is cleared before the checks, so it is false whether or not c is called again.
                settleRunnable.b = false
                val dragHelper = (settleRunnable.e as SideSheetBehavior).i
                // While the drag helper's f returns true, c is called again with the same stored
                // value. Otherwise x is called with it only when h_2 equals 2; if neither holds,
                // nothing more happens.
                if (dragHelper != null && dragHelper.f()) {
                    settleRunnable.c(settleRunnable.c)
                } else if ((settleRunnable.e as SideSheetBehavior).h_2 == 2) {
                    (settleRunnable.e as SideSheetBehavior).x(settleRunnable.c)
                }
            }

            23 -> {
                val fragment = ((target) as OrderDetailsFragment)
                fragment.onKmlOrOrderHistoryReady()
            }

            24 -> {
                val activity: Activity = (target) as Activity
                // A finishing activity is left alone on every API level.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Below API 28 the activity is relaunched through reflected framework members when they are available
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = m1.c_2.f
                        // Example: API 27 with f null makes the condition false and falls to plain
                        // recreate. API 25 needs only e or d to be non-null.
                        if ((!needsRelaunch || relaunchMethod != null) && (m1.c_2.e != null || m1.c_2.d != null)) {
                            try {
                                // A null token or activity thread, or any Throwable from
                                // reflection, registration or relaunch, ends at the plain recreate
                                // after this block.
                                val token = m1.c_2.c.get(activity)
                                if (token != null) {
                                    val activityThread = m1.c_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application: Application = activity.application
                                        val callbacks = m1.b_2(activity)
                                        // The callbacks are registered before relaunching, and the
                                        // second task is posted in finally, so it is queued even
                                        // when the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler: Handler = m1.c_2.g
                                        handler.post(c1.o_2(9, callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                relaunchMethod.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(c1.o_2(10, application, callbacks))
                                        }
                                        // Returning here skips the fallback recreate, so a
                                        // relaunch that succeeds is not followed by a second
                                        // recreation.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            25 -> (target as m5.c_2).t(true)

            26 -> {
                val delegate: m5.h = (target) as m5.h
                // The popup state is read once, so t and m both get the same value.
                val isPopupShowing1: Boolean = delegate.h.isPopupShowing()
                delegate.t(isPopupShowing1)
                delegate.m = isPopupShowing1
            }

            27 -> (target as TextInputLayout).z.requestLayout()

            28 -> ExternalParser.a(target as InputStream)

            else -> {
                val showPopUp = (target as ShowPopUp)
                // A null popupWindow throws NullPointerException through !!; this branch also
                // receives every unknown taskId.
                val popupWindow: PopupWindow = showPopUp.popupWindow!!
                popupWindow.dismiss()
            }
        }
    }
}
