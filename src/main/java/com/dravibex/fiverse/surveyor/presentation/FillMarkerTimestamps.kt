/*
 * Fills a marker form's created and updated fields from the stored marker with the given mucid,
 * showing the current time for any missing value.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.material.textfield.TextInputEditText
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.utils.utilities.Utility

internal suspend fun fillMarkerTimestamps(
    fragment: SurveyorFragment,
    mucid: String,
    createField: TextInputEditText,
    updateField: TextInputEditText
) {
    val marker = fragment.viewModel.getAddedMarker(mucid)
    // When no marker matches, both fields keep their text.
    if (marker.isNotEmpty()) {
        // If several entries match, only the first is used.
        val entity: AddMarkerFormEntity = marker.first()
        val createAtTimeMillis = entity.createAtTimeMillis
        if (createAtTimeMillis != null) {
            createField.setText(
                Utility.formatEpochMillis(
                    createAtTimeMillis.toLong()
                )
            )
        } else {
            // A null creation time is shown as the current time, formatted the same way.
            createField.setText(
                Utility.formatEpochMillis(System.currentTimeMillis())
            )
        }
        val currentTimeMillis = entity.currentTimeMillis
        if (currentTimeMillis != null) {
            updateField.setText(
                Utility.formatEpochMillis(
                    currentTimeMillis.toLong()
                )
            )
        } else {
            // A null update time also falls back to the current time, independently of the
            // creation time.
            updateField.setText(
                Utility.formatEpochMillis(System.currentTimeMillis())
            )
        }
    }
}
