/*
 * Dispatches a click to an action chosen by type, using three untyped parameters that are cast
 * only when the click arrives. Types 0 and 4 drive image sync and preview, and 1 and 3 pass list
 * items to their fragments. Type 2 removes a filter selection, and 5 opens a link and then closes
 * a dialog. Type 6 and any other value pass an adapter position and an item to a callback.
 */
package surveyor.listeners

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import callbacks.TabAdapterCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.ChipGroup
import com.dravibex.fiverse.feasibility_module.data.TabSelection
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.FilterFragment
import com.dravibex.fiverse.feature_home.domain.model.LeadsResponse
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadAdapter
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadFragment
import com.dravibex.fiverse.feature_permission_tracker.presentation.adapter.ChildOrdersListAdapter
import com.dravibex.fiverse.feature_permission_tracker.presentation.adapter.RequestOptionsAdapter
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestOption
import com.dravibex.fiverse.surveyor.domain.model.BuildingImageItem
import com.dravibex.fiverse.surveyor.presentation.adapters.NewBuildingImageAdapter
import com.dravibex.fiverse.surveyor.presentation.form_pictures.SyncImageCallback
import com.dravibex.fiverse.surveyor.presentation.imagePreview.PhotoViewPagerAdapter
import com.dravibex.fiverse.utils.openUrl
import logging.Logger

/**
 * If the parameters do not match the classes that the type expects, construction still succeeds,
 * but the first click throws a ClassCastException.
 */
class ClickActionListener(
    private val pram1:Any,
    private val pram2:Any,
    private val pram3:Any,
    private val type: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when(type){
            1-> FeasibilityModuleFragment.onUserListItemClick(pram1 as List<*>,pram2 as FeasibilityModuleFragment,pram3 as LatLng,view)
            2-> {
                val fragment = pram1 as FilterFragment
                val item = pram2 as String
                val group = pram3 as ChipGroup
                // Works on a copy of the tab's selection, so the removal reaches the tab through
                // TabSelection.updateSelectedItems instead of being applied to its set in place.
                val selectedItems = fragment.tabSelection.selectedItems.toMutableSet()
                val selection = fragment.tabSelection
                selectedItems.remove(item)
                TabSelection.updateSelectedItems(selection, selectedItems)
                // Drop the item from the adapter's selection and refresh its row
                val adapter = fragment.filterListAdapter
                val adapterSelection = adapter.selectedItems
                adapterSelection.remove(item)
                // Resets the single selected position, then refreshes only the removed item's row.
                // The payload names the control to redraw: checkbox for multi-select, radio
                // otherwise.
                adapter.selectedPosition = -1
                val index = adapter.filterData.data.indexOf(item)
                if (adapter.isMultiSelect) {
                    adapter.notifyItemChanged(index, "checkbox_update")
                } else {
                    adapter.notifyItemChanged(index, "radio_update")
                }
                // Listeners are told about the change after the adapter is updated. The chips are
                // then drawn from the tab selection as updated above, not from the adapter's set.
                adapter.onSelectionChanged.invoke(adapterSelection)
                fragment.renderSelectedChips(group, fragment.tabSelection.selectedItems.toSet())
                val viewModel = fragment.viewModel
                // Saves the updated selection under this tab's name, together with the tab's full
                // list of options.
                viewModel.saveSelectedItemsForTab(
                    fragment.filterData.tabName,
                    fragment.tabSelection.selectedItems,
                    fragment.filterData.data.toSet()
                )
                Logger.log("removeSelectedItem called...")
            }
            // The adapter position is read at click time, so it reflects where the row currently
            // sits in the list.
            3-> (pram1 as AssignLeadFragment).onAssignUserClicked(pram2 as LeadsResponse,(pram3 as AssignLeadAdapter.VH).bindingAdapterPosition)
            4-> {
                (pram1 as PhotoViewPagerAdapter.PhotoViewHolder).apply {
                    // The image view is hidden before the load starts, and loadImage receives it
                    // along with the photo and progress views.
                    imageView.visibility=View.GONE
                    (pram2 as PhotoViewPagerAdapter).imagePreviewFragment.loadImage(photoView,progressBar,imageView,pram3 as BuildingImageItem)
                }
            }
            6 -> {
                (pram1 as TabAdapterCallback).invoke((pram2 as ChildOrdersListAdapter.VH).bindingAdapterPosition,pram3 as ChildOrder)
            }
            5 -> {
                (pram1 as Context).openUrl(pram2 as String)
                (pram3 as AlertDialog).dismiss()
            }
            // Shows progress and hides the clear/cancel action before reporting the sync click, so
            // the row's state changes before the callback runs.
            0-> (pram1 as NewBuildingImageAdapter.MyViewHolder).apply {
                binding.progress.visibility=View.VISIBLE
                binding.actionClearCancel.visibility=View.GONE
                (pram2 as SyncImageCallback).onSyncImageClick(pram3 as BuildingImageItem)
            }
            else -> {
                (pram1 as(Int, RequestOption) -> Unit).invoke((pram2 as RequestOptionsAdapter.VH).bindingAdapterPosition,pram3 as RequestOption)
            }
        }

    }
}
