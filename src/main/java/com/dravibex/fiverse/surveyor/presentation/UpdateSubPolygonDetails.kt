/*
 * Forwards 2G and 3G detail text for one sub-polygon of an order to the polygon repository, always
 * with isDeleted set to true.
 */
package com.dravibex.fiverse.surveyor.presentation

private suspend fun SurveyorFragmentViewModel.updateSubPolygonDetails(
    orderId: String,
    polygonId: Long,
    twoGDetails: String,
    threeGDetails: String,
) {
    polygonRepository.updateOrderDetails(
        orderId = orderId,
        polygonId = polygonId,
        twoGDetails = twoGDetails,
        threeGDetails = threeGDetails,
        isDeleted = true,
    )
}
