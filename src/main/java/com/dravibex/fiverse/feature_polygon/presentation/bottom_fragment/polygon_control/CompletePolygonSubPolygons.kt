/*
 * Saves an order's sub-polygons as KML through background work, then closes the sub-polygon dialog
 * once WorkManager reports on that work.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control

import androidx.work.WorkManager
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.utilities.Utility

private suspend fun PolygonControlBottomFragment.completePolygonSubPolygons() {
    val subPolygons = createPolygonViewModel.getSubPolygonList(orderId)
    val workRequest =
        Utility.enqueueSaveKmlWork(requireContext(), PersistenceManager(requireContext()).orderId, subPolygons)
    // The callback ignores the WorkInfo, so it runs on every state the LiveData emits, not only on
    // finished work; observing with this fragment stops it when the fragment's lifecycle ends.
    WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(workRequest.id).observe(this) {
        onSubPolygonDialogDismiss()
    }

}
