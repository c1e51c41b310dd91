/*
 * Sealed set of events for the create-polygon screen, covering direction requests, starting and
 * finishing capture, local saving, sync and form checks, and completion with a multipart upload.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import okhttp3.MultipartBody

sealed class CreatePolygonEvents {
    /**
     * Mode defaults to walking, but the nullable waypoint has no default, so callers must pass it,
     * even as null.
     */
    data class GetLeftDirection(
        val origin: String,
        val destination: String,
        val mode: String = "walking",
        val waypoint: String?
    ) : CreatePolygonEvents()

    data class ClickOnStartButton(val localityName: String) : CreatePolygonEvents()

    data object OnCoordinatesFinished : CreatePolygonEvents()

    data class ClickOnSaveLocal(
        val orderId: String,
        val localityName: String,
        val statusName: String = "IN_PROGRESS"
    ) :
        CreatePolygonEvents()

    data class CheckIsUnSyncOrder(val orderId: String) : CreatePolygonEvents()
    data class IsPolygonFormFilled(val orderId: String) : CreatePolygonEvents()

    /**
     * The file part is required and the thumbnail may be null; status defaults to IN_PROGRESS but
     * may itself be null.
     */
    data class ClickOnCompleteButton(
        val status: String? = "IN_PROGRESS",
        val file: MultipartBody.Part,
        val thumbnail: MultipartBody.Part?,
        val orderId: String,
        val localityName: String
    ) : CreatePolygonEvents()
}
