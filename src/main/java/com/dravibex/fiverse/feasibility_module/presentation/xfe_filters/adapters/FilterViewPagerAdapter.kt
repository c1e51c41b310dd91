/*
 * Supplies one filter page for each entry in filters. Each page receives its filter data,
 * multi-selection flag and search flag as fragment arguments. Page ids come from tab-name hashes,
 * so ViewPager2 keeps or drops pages by tab name when the lists are replaced.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponseData
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.FilterFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFilters

class FilterViewPagerAdapter(
    fa: XfeFilters,
    var filters: List<XfeFilterResponseData?>,
    var multiSelectionFlags: List<Boolean>,
    var searchEnabledFlags: List<Boolean>
) : FragmentStateAdapter(fa) {

    // Store fragments by position
    val fragments = mutableMapOf<Int, Fragment>()

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun createFragment(position: Int): Fragment {
        // A null entry yields a plain empty Fragment. The flag lists are read at the same index,
        // so they must be at least as long as filters.
        val filterItem = filters.getOrNull(position)
            ?: return Fragment()  // Return if filterItem is null

        val multiSelection = multiSelectionFlags[position]
        val isSearchEnabled = searchEnabledFlags[position]

        // Create a new FilterFragment instance with the relevant data
        val filterFragment = FilterFragment()

        // Pass the dynamic filter data into the fragment
        val bundle = Bundle().apply {
            putParcelable("filterData", filterItem)
            putBoolean("isMultiSelection", multiSelection)
            putBoolean("isSearchEnabled", isSearchEnabled)
        }
        filterFragment.arguments = bundle
        // Keeps each created page by position, replacing any earlier page at that position.
        fragments[position] = filterFragment
        return filterFragment
    }

    // This method is required for stable ids for ViewPager2
    override fun getItemId(position: Int): Long {
        // A null entry or a null tab name hashes to 0, and tabs with equal names share one id.
        return filters[position]?.tabName.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Uses the same hash as getItemId, so a page survives a list change only while some entry
        // still has its tab name.
        return filters.any { it?.tabName.hashCode().toLong() == itemId }
    }
}
