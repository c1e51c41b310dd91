package search.ui

import android.view.View
import android.widget.AdapterView
import com.dravibex.fiverse.feature_search.presentation.SearchConstants
import com.dravibex.fiverse.feature_search.presentation.SearchView
import com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinFormFragment
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment

/**
 * The kind sets how target is cast: 0 is SearchView, 1 is HousePinFormFragment, 2 is
 * PoleDetailsFragment, and any other value is RoadClosureFormFragment.
 */
class ItemClickDispatcher(val target: Any, val kind: Int) :
    AdapterView.OnItemClickListener {


    override fun onItemClick(para1: AdapterView<*>?, para2: View?, para3: Int, para4: Long) {
        when (kind) {

            0 -> {

                val searchView = target as SearchView

                val searchViewItemBinding = searchView.binding

                // If editText is null, toString() gives the text "null" rather than an empty
                // string.
                val searchItemString = searchViewItemBinding.searchLayout
                    .editText?.text.toString()


                // A label missing from labelMap leaves searchItem and the hint unchanged.
                SearchConstants.labelMap[searchItemString]?.let { (newSearchItem, newHint) ->

                    // set SearchItem to Local field..
                    searchView.searchItem = newSearchItem

                    // Update Search text Hint...
                    searchViewItemBinding.searchInput.hint = newHint
                }

                // clear search field..
                searchView.clearSearch(null)
            }
            
            1 -> HousePinFormFragment.onBuildingTypeSelected(target as HousePinFormFragment, para1, para2, para3, para4)
            2 -> PoleDetailsFragment.onPoleTypeItemSelected(target as PoleDetailsFragment, para1, para2, para3, para4)
            else -> RoadClosureFormFragment.onClosureTypeSelected(target as RoadClosureFormFragment, para1, para2, para3, para4)
        }
    }
}
