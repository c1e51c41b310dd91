/*
 * Draws fibre lines for the ODFs inside the map bounds of one survey layer. The ODF list goes back
 * to the caller through the object reference, and the caller's two lists are filled here, with
 * lineStyles then emitted in a state marked as a vision FAT fibre transaction. Errors are logged,
 * so the state is not emitted when a step fails.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.surveyor.data.remote.response.OdfNew
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.states.SurveyorState
import kotlin.jvm.internal.Ref
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.plotVisionFatFibersCoroutine(
    visionODFList: Ref.ObjectRef<List<OdfNew>?>,
    surveyItem: MapLayerItem,
    lineStyles: ArrayList<PolylineOptions>,
    connectivityPoints: ArrayList<LatLng>
) {
    try {
        visionODFList.element = getVisionODFsBasedOnBounds(surveyItem.surveyType)?.map { it.odfData }
        // Each ODF with FAT connections adds one polyline; ODFs without them add nothing.
        visionODFList.element?.forEach { odfItem ->
            if (odfItem.fatConnection != null) {
                // The shared point list is reset for each ODF, so every connectivity point from
                // all of its FAT connections joins into a single line, latitude first and
                // longitude last.
                connectivityPoints.clear()
                odfItem.fatConnection?.forEach { fatConnectionItem ->
                    fatConnectionItem.connectivity.orEmpty().forEach { connectivityItem ->
                        connectivityPoints.add(
                            LatLng(
                                connectivityItem.first().toDouble(),
                                connectivityItem.last().toDouble()
                            )
                        )
                    }
                }
                val lineStyle = PolylineOptions().apply {
                    color(Color.parseColor(surveyItem.strokeColor!!))
                    addAll(connectivityPoints)
                    width(5f)
                }
                // lineStyles is never cleared here, so lines already in the caller's list are
                // emitted along with the new ones.
                lineStyles.add(lineStyle)
            }
        }
        _surveyorState.emit(
            SurveyorState(
                surveyType = surveyItem.surveyType,
                transactions = setOf(LayerTransaction.VISION_FAT_FIBER),
                fatFiberLines = lineStyles
            )
        )
    } catch (e: Exception) {
        Timber.e(e)
    }

}
