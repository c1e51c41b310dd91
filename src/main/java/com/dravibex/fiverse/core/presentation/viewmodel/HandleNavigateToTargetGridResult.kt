/*
 * Handles the target-grid feasibility response. A 401 code is sent to the unauthorized-token
 * handler. Other successes may emit the grid's centroid as the map target. Errors are reported to
 * the loader state under TARGET_GRID. Loading does nothing.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers

suspend fun FeasibilityLayerSharedViewModel.handleNavigateToTargetGridResult(result: ResponseState<CommonResponse<FeasibilityResponse>>) {
    when (result) {
        is ResponseState.Success -> {
            val data = result.data
            // Returning here skips the centroid handling below.
            if (data?.code == 401) {
                Routers.getUnAuthorizedToken()
                    .onUnAuthorizedToken("${data.code}")
                return
            }


            val centroidValue1 = data?.data?.centroidValue

            Timber.e("centroidValue: $centroidValue1")
            // The centroid is emitted only while at least one XFE filter is selected, so with no
            // filters the map target never moves.
            if (!selectedXfeFilters.isEmpty()) {
                val centroidValue1 = data?.data?.centroidValue
                if (centroidValue1 != null) {
                    // A missing coordinate becomes 0.0, so a centroid with a null latitude still
                    // emits a point on the equator.
                    val lat = centroidValue1.centroidLatitude ?: 0.0
                    val long = centroidValue1.centroidLongitude ?: 0.0
                    val latLng = LatLng(
                        lat,
                        long
                    )
                    _targetMapLocation.emit(latLng)
                }
            }
        }

        is ResponseState.Error -> {
            // The message is chosen in this order: the error's own message, then the response
            // body's message, then "Error!".
            updateLoaderData(
                LayerTransaction.TARGET_GRID,
                (null to (result.message ?: result.data?.message ?: "Error!"))
            )
        }

        is ResponseState.Loading -> Unit
    }
}
