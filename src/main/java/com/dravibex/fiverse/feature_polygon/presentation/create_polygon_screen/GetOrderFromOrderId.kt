package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import okhttp3.MultipartBody

/**
 * Forwards to savePolygon with the status value at call time. The second multipart part goes
 * through unchanged.
 */
suspend fun getOrderFromOrderId(
    viewModel: CreatePolygonViewModel, description: String, orderId: String,
    filePart: MultipartBody.Part?, navHostController: MultipartBody.Part?
) {

    viewModel.savePolygon(
        description,
        viewModel.status.value,
        orderId,
        filePart,
        navHostController
    )
}
