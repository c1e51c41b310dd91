/*
 * Gathers fiber connectivity from vision ODFs and OLTs for the item's survey type and passes each
 * set to processOdfConnectivity, with the caller's list as the destination. That same list is then
 * emitted in a SurveyorState tagged only with the VISION_ODF_FIBER transaction. Any exception is
 * logged and skips the emit.
 */
package com.dravibex.fiverse.surveyor.presentation


import com.google.android.gms.maps.model.PolylineOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.states.SurveyorState
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotVisionOdfFibersLoader(
    item: MapLayerItem,
    odfFiberPolylines: ArrayList<PolylineOptions>
) {
    try {
        // A null ODF or OLT result becomes an empty list, so the state is still emitted with
        // whatever the list already holds.
        val odfs = getVisionODFsBasedOnBounds(item.surveyType)?.map { it.odfData } ?: emptyList()
        val olts = getVisionOLTs(item.surveyType)?.map { it.oltData } ?: emptyList()

        // ODF and OLT connections both feed the same fiber polyline list
        odfs.forEach { odf ->
            val connectionList = odf.odfConnection?.map { conn -> conn.connectivity }?.filterNotNull()?.flatten()
                ?: emptyList()
            processOdfConnectivity(
                layerItem = item,
                connectivity = connectionList,
                destinationFibers = odfFiberPolylines
            )
        }

        olts.forEach { olt ->
            val connectionList = olt.oltConnection?.map { conn -> conn.connectivity }?.filterNotNull()?.flatten()
                ?: emptyList()
            processOdfConnectivity(
                layerItem = item,
                connectivity = connectionList,
                destinationFibers = odfFiberPolylines
            )
        }

        // The emitted list is the caller's own instance, so it also carries any polylines it held
        // before this call.
        val state = SurveyorState(
            surveyType = item.surveyType,
            transactions = setOf(LayerTransaction.VISION_ODF_FIBER),
            odfFiberLines = odfFiberPolylines
        )
        _surveyorState.emit(state)

    } catch (e: Exception) {
        Timber.d(e)
    }
}
