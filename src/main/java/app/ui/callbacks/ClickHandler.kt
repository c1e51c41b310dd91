/*
 * Turns a single View click into one of many unrelated actions, chosen by the integer kind given
 * at construction. The target and payload are stored untyped and cast only when a click arrives,
 * so each kind depends on the caller passing the matching pair of objects. Some branches delegate
 * to static helpers on fragments, others invoke a stored callback with a payload or adapter
 * position, and two update adapter or countdown state directly. The two secondary constructors fix
 * kind 1 and kind 21 so those callers can't choose the wrong number.
 */
package app.ui.callbacks

import android.view.View
import app.countdown.CountdownCallback
import app.documents.DocumentTypeCallback
import app.items.ItemCallback
import app.polygon.ThrowableCallback
import app.shafts.ShaftDeleteCallback
import app.ui.click.ClickDispatcher
import app.values.LongCallbackHolder
import app.values.ValueHolder
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.databinding.FragmentAssignLeadBinding
import com.dravibex.fiverse.databinding.FragmentCreatePolygonBinding
import com.dravibex.fiverse.databinding.FragmentFeasibilityModuleBinding
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.FlexRadioGroup
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters.SideTabsAdapter
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_home.domain.model.DocumentTypeView
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadFragment
import com.dravibex.fiverse.feature_home.presentation.home.HomeFragmentAdapter
import com.dravibex.fiverse.feature_home.presentation.home.InProgressItemAdapter
import com.dravibex.fiverse.feature_home.presentation.un_sync_polygon.UnSyncOrderItem
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_playback.PolygonListAdapter
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.KmlFilesAdapter
import com.dravibex.fiverse.feature_search.presentation.SearchResult
import com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
import com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment

import kotlin.jvm.functions.Function1

/**
 * Kind picks the branch in onClick; target and payload mean different things per kind and are only
 * cast inside that branch, so a wrong pairing fails at click time with a ClassCastException, not
 * at construction.
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Stores the fragment as target and the binding as payload, matching the cast order that
     * branch 1 expects.
     */
    constructor(binding: FragmentCreatePolygonBinding, fragment: CreatePolygonFragment) :
        this(1, fragment, binding)

    /**
     * No branch is written for 21, so these handlers reach the else branch, which casts target to
     * an OrderResponse callback and passes it the response; the cast is unchecked because of
     * generic erasure.
     */
    constructor(function: Function1<*, *>, response: OrderResponse) :
        this(21, function, response)

    override fun onClick(view: View) {
        when (kind) {
            0 -> CreatePolygonFragment.onStartMainPolygonConfirmed(target as CreatePolygonFragment, payload as ThrowableCallback, view)
            1 -> CreatePolygonFragment.onSearchViewClicked(payload as FragmentCreatePolygonBinding, target as CreatePolygonFragment, view)
            2 -> {
                val holder = target as ValueHolder
                val callback = payload as LongCallbackHolder
                // A null value means nothing is invoked; otherwise the Int-like value is widened
                // to Long before reaching the listener.
                val position = holder.value
                if (position != null) callback.listener.invoke(position.toLong())
            }
            // The adapter position is read at click time, not bind time, so it reflects the row's
            // current place after items move.
            3 -> (target as ItemCallback).invoke((payload as PolygonListAdapter.PolyListViewHolder).bindingAdapterPosition)
            4 -> (target as (Int) -> Unit).invoke((payload as KmlFilesAdapter.KmlFilesViewHolder).bindingAdapterPosition)
            5 -> (target as ItemCallback).invoke(payload as SearchResult)
            6 -> SurveyorFragment.invokeSearchView(target as FragmentSurveyorBinding, payload as SurveyorFragment, view)
            7 -> (target as ShaftDeleteCallback).invoke(payload as ShaftDataItem)
            8 -> (target as ItemCallback).invoke((payload as TowerDataItem).towerId)
            9 -> (target as (TowerDataItem) -> Unit).invoke(payload as TowerDataItem)
            10 -> FeasibilityModuleFragment.toggleSearchView(target as FragmentFeasibilityModuleBinding, payload as FeasibilityModuleFragment, view)
            11 -> FeasibilityModuleFragment.openLocationInMapsOnClick(target as FeasibilityModuleFragment, payload as LatLng, view)
            12 -> CommercialBuildingFormFragment.onSubmitFormClick(target as CommercialBuildingFormFragment, payload as String, view)
            13 -> FlexRadioGroup.checkChild(target as FlexRadioGroup, payload as View)
            14 -> {
                val adapter = target as SideTabsAdapter
                val holder = payload as SideTabsAdapter.TabViewHolder
                // The old position is saved before it is overwritten so both the previously and
                // newly selected rows are rebound; clicking the selected tab notifies the same row
                // twice.
                val oldPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.adapterPosition
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                // The listener runs after the redraw requests, with the new position.
                adapter.listener.invoke(holder.adapterPosition)
            }
            15 -> AssignLeadFragment.onSubmitClicked(target as AssignLeadFragment, payload as FragmentAssignLeadBinding, view)
            16 -> (target as HomeFragmentAdapter).fragment.onOrderItemClicked(payload as OrderResponse)
            17 -> (target as InProgressItemAdapter).fragment.onOrderItemClicked(payload as OrderResponse)
            18 -> {
                val countdown = target as CountdownCallback
                (payload as ClickDispatcher).onClick(view)
                countdown.complete(1)
            }
            19 -> (target as DocumentTypeCallback).invoke(payload as DocumentTypeView)
            // With the safe call, a null target skips the call and the payload cast entirely.
            20 -> (target as ItemCallback?)?.invoke(payload as UnSyncOrderItem)
            else -> (target as (OrderResponse) -> Unit).invoke(payload as OrderResponse)
        }
    }

}
