/*
 * Supplies the pages of a ViewPager2 map-filter pager, one page per entry of the section list, in
 * that list's order. Because FragmentStateAdapter is built from the MapLayerBottomFragment, the
 * pages live in its child fragment manager, which is why the surveyor and GIS/feasibility pages
 * can reach it as their parent fragment.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravibex.fiverse.feature_map_filters.presentation.gisfeasibility.GisFeasibilityMapFiltersViewFragment
import com.dravibex.fiverse.feature_map_filters.presentation.model.MapFilterSection
import com.dravibex.fiverse.feature_map_filters.presentation.permission.PermissionMapFiltersViewFragment
import com.dravibex.fiverse.feature_map_filters.presentation.surveyor.SurveyorMapFiltersViewFragment
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment

class MapFilterSectionPagerAdapter(fragment: MapLayerBottomFragment, private val availableFilterSections: ArrayList<MapFilterSection>) :
    FragmentStateAdapter(fragment) {

    /**
     * Read only at the moment a page is created, so it must be assigned before the pager builds
     * its pages; the permission page never receives it.
     */
    var layerBottomFragment: MapLayerBottomFragment? = null

    override fun getItemCount() = availableFilterSections.size

    /**
     * Each call returns a new fragment chosen by the section at that position.
     */
    override fun createFragment(position: Int): Fragment = when (availableFilterSections[position]) {
        MapFilterSection.PERMISSION -> PermissionMapFiltersViewFragment()
        MapFilterSection.SURVEYOR -> SurveyorMapFiltersViewFragment().apply {
            mapLayerBottomFragment = layerBottomFragment
        }
        MapFilterSection.GIS_FEASIBILITY -> GisFeasibilityMapFiltersViewFragment().apply {
            mapLayerBottomFragment = layerBottomFragment
        }
    }
}
