package search.ui

import android.view.View
import android.widget.AdapterView
import com.dravibex.fiverse.feature_search.presentation.SearchConstants
import com.dravibex.fiverse.feature_search.presentation.SearchView

/**
 * Kind 0 is the SearchView's search-kind dropdown; the forms' dropdowns use their own listeners.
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
        }
    }
}
