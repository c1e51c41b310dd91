/*
 * Turns each value of a nullable-pair flow into one UI step: hide the sub-polygon view and start
 * GPS sub-polygon creation.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class SubPolygonHideCollector(
    private val fragment: PolygonControlBottomFragment

) : FlowCollector<Pair<String, String?>?> {
    /**
     * The value is never read, so null and non-null pairs act alike; dismiss runs last, after GPS
     * creation has been started.
     */
    override suspend fun emit(value: Pair<String, String?>?) {
        fragment.binding.showSubPolygon.visibility = View.GONE
        fragment.createPolygonViewModel.subPolygonUiHide = false
        fragment.startSubPolygonCreationByGps()
        fragment.dismiss()
    }
}
