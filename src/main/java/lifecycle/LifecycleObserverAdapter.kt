/*
 * Adapts several kinds of lifecycle callbacks to one LifecycleEventObserver, choosing the behavior
 * by the integer kind set at construction. Each constructor fills two untyped fields whose meaning
 * depends on kind, and onStateChanged casts them back, so kind and field contents must agree or a
 * ClassCastException follows. Kind 0 waits to attach a view holder, kind 1 cancels a delayed
 * runnable on destroy, kind 2 forwards to a DefaultLifecycleObserver, and kind 3 starts a task on
 * ON_START. Kind 4, or any other value, invokes annotated handler methods found through the
 * reflection cache.
 */
package lifecycle

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.ClassesInfoCache
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n_2
import startup.StartTask
import tasks.DelayedRunnable

class LifecycleObserverAdapter : LifecycleEventObserver {
    /**
     * Selects the branch in onStateChanged; the general constructor accepts any value, and every
     * value other than 0 to 3 takes the annotated-method path.
     */
    val kind: Int
    val mLifecycleObserver: Any?
    val mInfo: Any?

    constructor(kind: Int, lifecycleObserver: Any?, info: Any?) {
        this.kind = kind
        mLifecycleObserver = lifecycleObserver
        mInfo = info
    }

    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, observer: LifecycleEventObserver?) {
        kind = 2
        mLifecycleObserver = defaultLifecycleObserver
        mInfo = observer
    }

    /**
     * Reuses the cached callback info for the observer's class when present and otherwise builds
     * it with createInfo.
     */
    constructor(observer: LifecycleObserver) {
        kind = 4
        mLifecycleObserver = observer
        val cache = ClassesInfoCache.sInstance
        val observerClass = observer.javaClass
        val info = cache.mCallbackMap[observerClass]
        mInfo = info ?: cache.createInfo(observerClass, null)
    }

    /**
     * The waiter goes into mInfo and the holder into mLifecycleObserver, the reverse of the
     * parameter order, which matches the casts in branch 0.
     */
    constructor(waiter: AttachWaiter, holder: ContainerViewHolder) {
        kind = 0
        mInfo = waiter
        mLifecycleObserver = holder
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // attaches the holder once the state allows it
            0 -> {
                val waiter = mInfo as AttachWaiter
                // Nothing happens for this event while the manager's state is saved.
                if (!waiter.manager.isStateSaved()) {
                    source.lifecycle.b(this)
                    val holder = mLifecycleObserver as ContainerViewHolder
                    // The holder is attached only if its FrameLayout is already in a window.
                    if ((holder.itemView as FrameLayout).isAttachedToWindow) {
                        waiter.attach(holder)
                    }
                }
            }
            // drops the pending runnable when the owner is destroyed
            1 -> if (event == Lifecycle.Event.ON_DESTROY) {
                (mLifecycleObserver as Handler).removeCallbacks(mInfo as DelayedRunnable)
                source.lifecycle.b(this)
            }
            // forwards events to a DefaultLifecycleObserver and an optional event observer
            2 -> {
                val defaultObserver = mLifecycleObserver as DefaultLifecycleObserver
                when (event) {
                    // no callback for this event
                    Lifecycle.Event.ON_CREATE -> {}
                    Lifecycle.Event.ON_START -> defaultObserver.onStart(source)
                    Lifecycle.Event.ON_RESUME -> defaultObserver.a(source)
                    // no callback for this event
                    Lifecycle.Event.ON_PAUSE -> {}
                    Lifecycle.Event.ON_STOP -> defaultObserver.onStop(source)
                    Lifecycle.Event.ON_DESTROY -> defaultObserver.onDestroy(source)
                    Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                // The optional observer receives each event except ON_ANY, and only after the
                // default observer's callback has run.
                val observer = mInfo as LifecycleEventObserver?
                observer?.onStateChanged(source, event)
            }
            // runs the task once on the first start
            3 -> if (event == Lifecycle.Event.ON_START) {
                (mLifecycleObserver as n_2).b(this)
                (mInfo as StartTask).start()
            }
            // calls the annotated methods for the event and for ON_ANY
            else -> {
                val handlers = (mInfo as ClassesInfoCache.CallbackInfo).mEventToHandlers
                val target = mLifecycleObserver as LifecycleObserver
                // Handlers registered for the specific event run first, then those registered for
                // ON_ANY, and both receive the actual event.
                ClassesInfoCache.CallbackInfo.invokeMethodsForEvent(handlers[event], source, event, target)
                ClassesInfoCache.CallbackInfo.invokeMethodsForEvent(handlers[Lifecycle.Event.ON_ANY], source, event, target)
            }
        }
    }
}
