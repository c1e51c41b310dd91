/*
 * Loads the order's sub-polygon list, hands it to WorkManager work, and watches that work's status
 * through a KmlWorkObserver tied to the fragment's view lifecycle.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import androidx.work.WorkManager
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.utilities.Utility
import app.ui.callbacks.KmlWorkObserver

suspend fun CreatePolygonFragment.loadSubPolygonListAndObserve() {
    val subPolygonList =  createPolygonViewModel.getSubPolygonList(orderId)
    // The work takes its order id from PersistenceManager, not from the fragment's orderId used
    // above.
    val workRequest = Utility.enqueueSaveKmlWork(
        requireContext(),
        PersistenceManager(requireContext()).getOrderId(),
        subPolygonList
    )
    WorkManager.getInstance(requireContext())
        .getWorkInfoByIdLiveData(workRequest.id)
        .observe(viewLifecycleOwner, KmlWorkObserver(false, this)::invoke)
}
