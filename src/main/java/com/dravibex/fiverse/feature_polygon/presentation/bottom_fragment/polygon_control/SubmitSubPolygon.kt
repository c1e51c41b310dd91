package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control

import Ba.AppLogger
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment
import com.dravibex.fiverse.utils.utilities.Utility

private suspend fun PolygonControlBottomFragment.submitSubPolygon(orderId: String) {
    AppLogger.setTag("submit")
    AppLogger.log("check the submit: ${SubPolygonBottomSheetFragment.subPolygonName}, ${SubPolygonBottomSheetFragment.subPolygonRemarks} ${createPolygonViewModel.subPolygonCnt}")
    AppLogger.setTag("submit")
    AppLogger.log("check the subPolygonCoordinateList size: subPolygonCoordinateList: ${createPolygonViewModel.subPolygonCoordinateList.size}")
    createPolygonViewModel.subPolygonCoordinateList.forEach {
        AppLogger.setTag("submit")
        AppLogger.log("check the subPolygonCoordinateList : subPolygonCoordinateList: $it")
    }

    // Name and remarks are shared static fields, so they are cleared after saving. A later submit
    // with no new name skips the order save.
    if (SubPolygonBottomSheetFragment.subPolygonName.isNotEmpty()) {
        createPolygonViewModel.saveSubPolygonOrder(
            orderId,
            createPolygonViewModel.subPolygonCnt,
            SubPolygonBottomSheetFragment.subPolygonName,
            SubPolygonBottomSheetFragment.subPolygonRemarks
        )
        SubPolygonBottomSheetFragment.subPolygonName = ""
        SubPolygonBottomSheetFragment.subPolygonRemarks = ""

    }
    // LinkedHashSet keeps first-insertion order and drops repeated points. For example, stored [A,
    // B] plus new [B, C] gives [A, B, C].
    val existingSet = LinkedHashSet<LatLng>()
    createPolygonViewModel.subPolygonCoordinateMap[createPolygonViewModel.subPolygonCnt]?.let { existingSet.addAll(it) }
// Add new items (automatically dedups)
    existingSet.addAll(createPolygonViewModel.subPolygonCoordinateList)
// Store the merged set for the current key
    createPolygonViewModel.subPolygonCoordinateMap[createPolygonViewModel.subPolygonCnt] = existingSet

    AppLogger.setTag("submit")
    AppLogger.log("check the subPolygonCoordinateMap: subPolygonCoordinateList: size: ${createPolygonViewModel.subPolygonCoordinateList.size}")
    // The coordinate file gets only this session's list, not the merged set stored above.
    Utility.enqueueCoordFileWork(
        Utility.latLngSetToString(createPolygonViewModel.subPolygonCoordinateList),
        "sub",
        createPolygonViewModel.subPolygonCnt,
        "c",
        requireContext(),
        orderId
    )
    createPolygonViewModel.submitSubPolygonObserver.value = false
    createPolygonViewModel.distanceGreaterThanRange = false
    createPolygonViewModel.mainPolygonButtonState.value = true
    createPolygonViewModel.subPolygonButtonState.value = true
    // With the main polygon already complete, the flow returns to draft state. Otherwise main
    // polygon drawing resumes.
    if(createPolygonViewModel.isMainPolygonCompleted){
        createPolygonViewModel.continuePolygonCurrentStatus = "saveAsDraft"
        createPolygonViewModel.polygonCurrentEvent = ""
        setSubPolygonStateOnSaveAsDraft(true)
    }else{
        createPolygonViewModel.polygonCurrentEvent="RESUME"
    }
    createPolygonViewModel.activePolygon = "mainPolygon"
    binding.k.visibility = View.GONE

    // Clearing must come after the merge and the file enqueue, because both read this list.
    createPolygonViewModel.subPolygonCoordinateList.clear()
    dismiss()
}
