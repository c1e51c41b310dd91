/*
 * Acts as a one-argument function whose behaviour is chosen by kind, with target and payload cast
 * per branch and the invoke argument as the incoming value. The branches cover location and
 * sub-polygon events, cancelling pending runnables or tasks, re-subscribing to a mapped source,
 * dialing a number, requesting a page of user calls, showing a remarks dialog, and reacting to
 * WorkInfo updates. Most branches return Unit, while kinds 0, 1 and 6 return whatever their static
 * helper returns. The two WorkInfo branches ignore null updates and act only on selected state
 * ordinals.
 */
package app.ui.callbacks

import app.work.WorkInfo
import app.observers.ObserverWrapper
import app.logging.AppLogger
import app.handlers.HandlerHolder
import app.transform.LifecycleFunctionHolder
import app.cancellation.TaskCanceller
import app.cancellation.TaskHolder
import app.workstate.WorkStateMapper
import app.surveyor.DialogClickListener
import app.runnables.DelayedRunnable
import app.items.ItemCallback

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.C_2
import androidx.lifecycle.D_2
import androidx.lifecycle.E_2

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.RemarkItemLayoutBinding
import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFilters
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters.UserListAdapter
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.CallDetailDto
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.User
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.PermissionTrackingState
import com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request.RaiseRequestFragment
import com.dravibex.fiverse.feature_polygon.data.remote.request.RaiseRequest
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonEvent
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel
import com.dravibex.fiverse.surveyor.presentation.sync.SyncRestartReceiver

import java.io.File
import java.util.ArrayList

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Kind selects the branch in invoke; the constructor with an E_2 and a function fixes kind 5, and
 * every other kind is built through this primary constructor with its own target and payload
 * types.
 */
class ResultCallback(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    /**
     * The function is stored as payload under an unchecked cast; branch 5 only ever calls it with
     * Any? and passes the result on.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(target: E_2, function: Function1<*, *>) :
        this(5, target, function as Function1<Any?, Any?>)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> CreatePolygonFragment.onInitialLocationFound(target as CreatePolygonFragment, payload as File, value as Location)
        1 -> SubPolygonBottomSheetFragment.dispatchSubPolygonEvent(target as SurveyorFragmentViewModel, payload as CreatePolygonViewModel, value as SubPolygonEvent)
        // Removes the pending DelayedRunnable from the handler's queue; the incoming value is
        // ignored.
        2 -> {
            (target as HandlerHolder).handler.removeCallbacks(payload as DelayedRunnable)
        }
        // The incoming value is ignored; only the canceller is called, with a null argument.
        3 -> {
            (payload as TaskHolder).javaClass
            (target as TaskCanceller).cancel(null)
            Unit
        }
        4 -> {
            // Re-attach the observer only when the mapped source changes
            val source = LifecycleFunctionHolder.INSTANCE.invoke(value) as C_2
            // The ref outlives single calls, so it remembers the last source between invocations;
            // the comparison is by identity, not equals.
            val ref = target as Ref.ObjectRef<Any?>
            val current = ref.element
            if (current !== source) {
                val owner = payload as E_2
                // On the first call the ref is still null, so there is nothing earlier to detach.
                if (current != null) {
                    val removed = owner.l.g(current as C_2) as D_2?
                    if (removed != null) removed.w.k(removed)
                }
                ref.element = source
                val observer = ItemCallback(owner, 7)
                owner.n(source, ObserverWrapper(observer, 3))
            }
            Unit
        }
        5 -> {
            // The stored function maps the value first, and only its result is handed to the
            // target's m.
            val result = (payload as Function1<Any?, Any?>).invoke(value)
            (target as E_2).m(result)
            Unit
        }
        6 -> XfeFilters.onSideTabSelected(target as XfeFilters, payload as ArrayList<*>, value as Int)
        7 -> {
            val context = (target as RemarkItemLayoutBinding).root.context
            val number = (payload as CallDetailDto).phoneNumber.toString()
            // ACTION_DIAL opens the dialer with the number filled in from a tel: URI; it does not
            // place the call.
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse("tel:" + number)
            context.startActivity(intent)
        }
        8 -> {
            val adapter = target as UserListAdapter
            val response = TaskCallResponse()
            response.user_rec_type = (payload as User).recType.toString()
            val startPosition = payload.index
            // Page numbers start at 1: with index 25 and loadSize 10, integer division gives 25 /
            // 10 + 1 = 3. An index of -1 leaves page_no at whatever TaskCallResponse starts with.
            if (startPosition != -1) response.page_no = startPosition / adapter.loadSize + 1
            // A null callAction means nothing is requested; otherwise it gets the user together
            // with the filled response.
            adapter.callAction?.invoke(payload, response)
            Unit
        }
        9 -> {
            val context = (target as UserListAdapter.ViewHolder).binding.root.context
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.remarks_view_pager)
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val tag = dialog.findViewById<TextView>(R.id.tv_dialog_title)
            val remarks = dialog.findViewById<ImageView>(R.id.iv_close_dialog)
            // The TextView found by the title id shows the user's remark, and the ImageView found
            // by the close id gets the DialogClickListener built from this dialog.
            tag.text = (payload as User).remark
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            remarks.setOnClickListener(DialogClickListener(dialog, 1))
            dialog.show()
        }
        10 -> {
            // Updates for the order sync work arrive here; a null WorkInfo does nothing.
            val info = value as WorkInfo?
            val context = payload as Context
            if (info != null) {
                fun handleWorkState(info: WorkInfo): Unit {
                    // Only ordinals 0, 1, 2, 3 and 5 have branches; any other ordinal, 4 included,
                    // produces no log and no action.
                    when (WorkStateMapper.ordinal(info.state)) {
                        0 -> {
                            val logger = AppLogger.tree
                            logger.tag("OrderSyncManager")
                            logger.debug("Work Enqueued")
                        }
                        1 -> {
                            val logger = AppLogger.tree
                            logger.tag("OrderSyncManager")
                            logger.debug("Work Running")
                        }
                        2 -> {
                            // For getBroadcast to find the alarm it must be scheduled with an
                            // intent that has the same receiver and action and request code 0.
                            val intent = Intent(
                                context,
                                SyncRestartReceiver::class.java,
                            ).apply { action = "RESTART_ORDER_SYNC" }

                            val pendingIntent = PendingIntent.getBroadcast(
                                context,
                                0,
                                intent,
                                536870912 or 67108864
                            )

                            // A null result from getBroadcast means there is no matching pending
                            // broadcast, so there is no alarm to cancel and only a log line is
                            // written.
                            if (pendingIntent != null) {
                                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                alarmManager.cancel(pendingIntent)
                                val logger = AppLogger.tree
                                logger.tag("OrderSyncManager")
                                logger.debug("AlarmManager Cancelled After Successful Sync")
                            } else {
                                val logger = AppLogger.tree
                                logger.tag("OrderSyncManager")
                                logger.debug("No Alarm Found to Cancel")
                            }

                            // Logged on both paths, whether or not an alarm was cancelled.
                            val logger = AppLogger.tree
                            logger.tag("OrderSyncManager")
                            logger.debug("Sync Successful")
                        }
                        3 -> {
                            val logger = AppLogger.tree
                            logger.tag("OrderSyncManager")
                            logger.debug("Sync Failed")
                        }
                        5 -> {
                            val logger = AppLogger.tree
                            logger.tag("OrderSyncManager")
                            logger.debug("Sync Cancelled")
                        }
                    }
                }

                handleWorkState(info)
            }
            Unit
        }
        else -> {
            // Reached for kind 11 and any kind above it; the WorkInfo here comes from coordinate
            // saving, and a null update is ignored.
            val info = value as WorkInfo?
            val manager = target as PermissionTrackingManager
            if (info != null) {
                fun manageWorkState(info: WorkInfo): Unit {
                    when (WorkStateMapper.ordinal(info.state)) {
                        // On success the request must be built before the tracking state changes
                        // and the dialog is created, because the fragment's arguments read
                        // manager.raiseRequest.
                        2 -> {
                            val logger = AppLogger.tree
                            logger.tag("handleCoordinatesSaving")
                            logger.error("Success: $info")
                            // requestType must be set before the work succeeds; if it is null the
                            // !! throws a NullPointerException and the dialog never opens.
                            manager.raiseRequest = RaiseRequest(payload as String, manager.requestType!!.value)
                            logger.tag("handleCoordinatesSaving")
                            logger.error("RaiseRequest: ${manager.raiseRequest}")
                            // A null surveyorFragment skips the notification, but polygons are
                            // still cleared and the dialog is still shown.
                            manager.surveyorFragment?.onPermissionTrackingStateChanged(
                                PermissionTrackingState(isTracking = false, isPaused = false)
                            )

                            manager.clearPolygons()

                            // Open Raise Request Dialog
                            manager.raiseRequestFragment = RaiseRequestFragment().apply { setListener(manager) }
                            // Arguments are attached before show, so the fragment can read
                            // raiseRequest and childOrderId when it is created.
                            manager.raiseRequestFragment.arguments = Bundle().apply {
                                putParcelable("raiseRequest", manager.raiseRequest)
                                putString("childOrderId", manager.childOrderId)
                            }
                            // The dialog goes into the host fragment's child fragment manager
                            // under a fixed tag, so its lifetime follows that host.
                            manager.raiseRequestFragment.show(manager.hostFragment.childFragmentManager, "RaiseRequestFragment")
                        }
                        // A failure is only logged; tracking state and polygons are left
                        // untouched.
                        3 -> {
                            val logger = AppLogger.tree
                            logger.tag("handleCoordinatesSaving")
                            logger.error("Failed: $info")
                        }
                    }
                }

                manageWorkState(info)
            }
            Unit
        }
    }

}
