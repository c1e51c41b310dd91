/*
 * Bundles many unrelated deferred actions into one Runnable. The integer kind picks a branch of
 * run(), and that branch casts target and argument to the types it needs before calling into them.
 * The task keeps no state of its own. All state lives in the objects passed in, and several
 * branches lock that object before changing it. A kind paired with the wrong target or argument
 * types fails with a ClassCastException when run() executes, not when the task is built. Any kind
 * outside 0 to 27 falls to the final branch.
 */
package app.dispatch2

import activity.BackDispatcher
import activity.HostActivity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.v_2
import com.google.android.material.datepicker.z_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.dravibex.fiverse.core.enums.TaskType
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsFragment
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.feature_search.presentation.SearchView
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.showToastMessage
import concurrency.PriorityThreadFactory
import concurrency.ResultFuture
import constraints.ConstraintListener
import crashlytics.CrashlyticsController
import crashlytics.CrashlyticsCore
import database.CursorUtil
import executor.SerialExecutor
import font.TypefaceCallback
import inject.Provider
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import logging.Logs
import metadata.MetadataStore
import org.apache.tika.embedder.ExternalEmbedder
import org.apache.tika.parser.external.ExternalParser
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import perfmetrics.AppProcessState
import perfmetrics.TraceMetricBuilder
import perfmetrics.TraceMetricRecord
import prefs.PreferencesCache
import query.RowCollector
import reporting.ReportCoordinator
import reports.ReportQueue
import runtime.TransportContext
import runtime.TransportRuntime
import scheduling.WorkId
import scheduling.WorkLauncher
import tasks.FutureHolder
import tracking.StateTracker
import transport.Priority
import work.LauncherHolder
import worker.Processor
import worker.StartStopToken

/**
 * Runs one of several small deferred actions, chosen by [kind], on [target] and [argument].
 */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * The suppression covers the unchecked cast of target to List<ConstraintListener> in kind 8.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when(kind) {
            0 -> {
                val optionalProvider = target as OptionalProvider
                val provider = argument as Provider
                // The provider may be supplied only once. A second call finds delegate already
                // replaced and throws before anything changes.
                if (optionalProvider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the handler and installing the delegate under the object's lock means
                // only one caller receives the pending handler. That handler is then called
                // outside the lock with the new provider.
                val inMemoryComponentProvider = synchronized(optionalProvider) {
                    val referenceHolder = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    referenceHolder
                }
                inMemoryComponentProvider.handle(provider)
            }
            1 -> {
                val lazySet = target as LazySet
                val provider = argument as Provider
                synchronized(lazySet) {
                    val deferredComponentValues = lazySet.values
                    // While values is still null, the provider is queued in pendingProviders. Once
                    // values exists, the provider is resolved at once with get() and its result is
                    // added instead.
                    if (deferredComponentValues == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        deferredComponentValues.add(provider.get())
                    }
                }
            }
            2 -> {
                val processor = target as Processor
                val workId = argument as WorkId
                // Every listener is told about the work id under the processor's lock, with false
                // as the second argument of onExecuted.
                synchronized(processor.lock) {
                    for (listener in processor.listeners) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            3 -> {
                val threadFactory = target as PriorityThreadFactory
                // The priority and StrictMode policy are set on the current thread before the
                // wrapped runnable runs, so the runnable runs under them. A null policy leaves the
                // thread's existing policy in place.
                android.os.Process.setThreadPriority(threadFactory.priority)
                val threadPolicy = threadFactory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            4 -> {
                val task = target as Callable<*>
                val future = (argument as FutureHolder).future as ResultFuture
                // Any Exception from call() completes the future exceptionally instead of escaping
                // run(). Throwables that are not Exceptions are not caught here.
                try {
                    future.set(task.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            5 -> {
                val launcher = (target as LauncherHolder).launcher as WorkLauncher
                launcher.stopWork(argument as StartStopToken, 3)
            }
            6 -> {
                val controller = target as CrashlyticsController
                controller.updateFlag(argument as String, false)
            }
            7 -> {
                val controller = (target as CrashlyticsCore).controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val uncaughtHandler = controller.uncaughtHandler
                // Skip while the uncaught-exception handler is already reporting.
                if (uncaughtHandler == null || !uncaughtHandler.handlingException.get()) {
                    // Integer division gives whole seconds, for example 12,345 ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.getCurrentSessionId()
                    // Without a current session id, the throwable is dropped rather than
                    // persisted.
                    if (sessionId != null) {
                        val reportCoordinator = controller.reportCoordinator
                        Log.isLoggable("FirebaseCrashlytics", 2)
                        reportCoordinator.persistEvent(argument as Throwable, thread, sessionId, "error", timestampSeconds, false)
                    }
                }
            }
            8 -> {
                val listeners = target as List<ConstraintListener>
                for (listener in listeners) {
                    // currentState is read again for each listener, so a state change during the
                    // loop can reach the later listeners.
                    listener.onConstraintChanged((argument as StateTracker).currentState)
                }
            }
            9 -> {
                // The list is written under the coordinator's current session id. The store and
                // the id are both cast, so a store that is not a MetadataStore, or an id that is
                // not a String, throws.
                val coordinator = target as ReportCoordinator
                (coordinator.store as MetadataStore).writeEntries(coordinator.sessionId as String, argument as List<*>)
            }
            10 -> {
                val searchView = target as SearchView
                val searchQuery = argument as String
                searchView.performSearch(searchQuery)
            }
            11 -> {
                val reportQueue = target as ReportQueue
                try {
                    val transportHolder = reportQueue.transport
                    val priority = Priority.HIGHEST
                    // The upload uses the transport's context, raised to the highest priority.
                    val context = (transportHolder.context as TransportContext).withPriority(priority)
                    TransportRuntime.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                    // Flushing is best effort; the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }
            12 -> {
                val service = target as JobInfoSchedulerService
                // Reports the job as finished without asking the scheduler to reschedule it.
                service.jobFinished(argument as JobParameters, false)
            }
            13 -> {
                SurveyorFragment.onDisableViewDelayedElapsed(target as View, argument as SurveyorFragment)
            }
            14 -> {
                val message = (argument as ResponseState.Error).message.toString()
                Toast.makeText(target as Context, message, 0).show()
            }
            15 -> {
                ExternalEmbedder.a(target as InputStream, argument as OutputStream)
            }
            16 -> {
                val fragment = target as FeasibilityModuleFragment
                val taskResponse = fragment.xfeTaskResponse
                // The click happens only when a task response exists, its data is available, its
                // type is GRID_CALL and the list is visible. Every other path falls through to the
                // error log below.
                if (taskResponse != null && fragment.isFeasibilityTaskDataAvailable(taskResponse)) {
                    val xfeTaskResponse = fragment.xfeTaskResponse
                    if (xfeTaskResponse?.taskType == TaskType.GRID_CALL) {
                        val gridUserList = argument as LinearLayout
                        if (gridUserList.visibility == View.VISIBLE) {
                            val tree = Logs.tree
                            tree.tag("AWSSO")
                            tree.debug("performing click on xfeGridUserList " + fragment.xfeTaskResponse)
                            gridUserList.performClick()
                            // Returning here skips the error log that follows.
                            return
                        }
                    }
                }
                val tree = Logs.tree
                tree.tag("AWSSO")
                tree.error("xfeGridUserList is not visible or attached!")
            }
            17 -> {
                HostActivity.addObserverForBackInvoker(target as HostActivity, argument as BackDispatcher)
            }
            18 -> {
                val watcher = target as v_2
                val text = watcher.w
                val context = text.context
                val format = context.getString(2132017771)
                // Spaces in the argument, and later in the formatted example, are replaced by the
                // same fixed character before going into the error text.
                val format2 = String.format(context.getString(2132017773), (argument as String).replace(' ', 160.toChar()))
                val examplePattern = context.getString(2132017772)
                val date = Date(z_2.d().timeInMillis)
                val example = watcher.y.format(date).replace(' ', 160.toChar())
                // The error text has three lines: the first resource string, the argument line,
                // and a line filled with the formatted date taken from z_2.d().
                val str10 = format + "\n" + format2 + "\n" + String.format(examplePattern, example)
                text.setError(str10)
                watcher.a()
            }
            19 -> {
                CursorUtil.processLongSparseArray(target as RowCollector, argument as LongSparseArray<*>)
            }
            20 -> {
                val command = argument as Runnable
                val serialExecutor = target as SerialExecutor
                try {
                    // scheduleNext sits in finally so the executor moves on even when the command
                    // throws.
                    command.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            21 -> {
                val positions = target as List<*>
                // At least two positions are required, and with 0 or 1 nothing happens. For 5
                // positions, 4 is passed to k0.
                if (positions.size > 1) {
                    val binding = (argument as OrderDetailsFragment).binding
                    binding.polygonList.k0(positions.size - 1)
                }
            }
            22 -> {
                // Same as kind 20, but the command comes from target and the executor from
                // argument.
                val command = target as Runnable
                val serialExecutor = argument as SerialExecutor
                try {
                    command.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            23 -> {
                val cache = target as PreferencesCache
                val context = argument as Context?
                if (cache.sharedPreferences == null && context != null) {
                    cache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            24 -> {
                ExternalParser.b(target as Process, argument as InputStream)
            }
            25 -> {
                AsyncProcessor.a(target as AsyncProcessor, argument as TotalCounter)
            }
            26 -> {
                (target as TypefaceCallback).onTypefaceRetrieved(argument as Typeface)
            }
            27 -> {
                val startTimer = AppStartTrace.R
                val trace = target as AppStartTrace
                // The result of build() must be a TraceMetricRecord or the cast throws.
                val metric = (argument as TraceMetricBuilder).build() as TraceMetricRecord
                val applicationState = AppProcessState.FOREGROUND_BACKGROUND
                trace.x.c(metric, applicationState)
            }
            else -> {
                // Reached for every kind not matched above. It shows the error message through the
                // manager's context.
                val manager = target as MapLayerManager
                val error = argument as ResponseState.Error
                showToastMessage(manager.context, error.message.toString(), false)
            }
        }
    }
}
