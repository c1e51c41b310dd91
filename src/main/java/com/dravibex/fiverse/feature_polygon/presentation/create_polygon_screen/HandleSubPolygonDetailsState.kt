/*
 * Applies a sub-polygon details state. It first toasts any non-empty message, then writes each
 * sub-polygon for the fragment's orderId to local storage. When the state has null or empty
 * details, the view model's parsed sub-polygon data is used instead. Entries whose id is null are
 * skipped. Each entry is saved as a new synced row or updates the existing row's name and remark.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.data.remote.response.SubPolygonDetails
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonDetailsState
import com.dravibex.fiverse.utils.showFragmentToastMessage

suspend fun CreatePolygonFragment.onSubPolygonDetailsState(
    state: SubPolygonDetailsState,
) {
        // Show toast message if available
        state.message?.takeIf { it.isNotEmpty() }?.let { message ->
            showFragmentToastMessage(message, false)
        }

        // Process sub-polygon details, falling back to the parsed data when none are given
        val subPolygonDetails = state.subPolygonDetails?.takeIf { it.isNotEmpty() } ?: createPolygonViewModel.parsedSubPolygonData.map { parsedSubPolygon ->
            SubPolygonDetails(
                subPolygonId = parsedSubPolygon.subPolygonId,
                name = parsedSubPolygon.name,
                remark = parsedSubPolygon.remarks
            )
        }

        // Save or update sub-polygons in the database
        subPolygonDetails.forEach { subPolygon ->
            val subPolygonId = subPolygon.subPolygonId?.toLong() ?: return@forEach
            // A null or blank name becomes N/A for new rows. The update branch only replaces null,
            // so a blank name "  " is stored as is on update.
            val subPolygonName = subPolygon.name?.takeIf { it.isNotBlank() } ?: "N/A"
            // A missing remark is stored as an empty string in both branches.
            val remark = subPolygon.remark ?: ""

            // The lookup for each entry decides the branch: no row found means save, otherwise
            // update.
            val existingSubPolygon = createPolygonViewModel.getSubPolygon(orderId = orderId, subPolygonId = subPolygonId)
            if (existingSubPolygon == null) {
                // Save new sub-polygon
                createPolygonViewModel.saveSubPolygonOrder(
                    orderId = orderId,
                    subPolygonId = subPolygonId,
                    name = subPolygonName,
                    remarks = remark,
                    isSynced = true
                )
            } else {
                // Update existing sub-polygon
                createPolygonViewModel.updateSubPolygonDetails(
                    orderId = orderId,
                    subPolygonId = subPolygonId,
                    name = subPolygon.name ?: "N/A",
                    remark = remark
                )
            }
        }
    }
