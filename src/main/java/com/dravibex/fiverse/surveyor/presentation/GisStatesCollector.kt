/*
 * Applies one GisLayerState emission to the surveyor map. It first reacts to a 401 session
 * timeout, then passes each GIS layer to the fragment's marker or polyline handler. Each call gets
 * the layer's transaction flag, the fragment's collection for that layer and the state's new
 * options or lines. The collector keeps no state of its own; every collection it touches lives on
 * the wrapped SurveyorFragment.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage

internal class GisStatesCollector(private val surveyor: SurveyorFragment) {

    suspend fun collect(state: GisLayerState) {
        // The timeout branch needs both the NONE flag in the transaction set and a code of exactly
        // 401. It does not return, so all layer updates below still run afterwards.
        if (LayerTransaction.NONE in state.transaction && state.isSessionTimeOut.code == 401) {
            surveyor.showFragmentToastMessage(state.isSessionTimeOut.message ?: "Session out. You are logged in from a different device.", false)
            // The numeric code is handed on as text, so a 401 timeout reaches the router as "401".
            Routers.unAuthorizedToken.onUnAuthorizedToken(state.isSessionTimeOut.code.toString())
        }

        surveyor.handleMarkerTransaction(state, LayerTransaction.GIS_FAT_BOX, surveyor.gisFatBoxMarkers, state.gisFatMarkerOptions)
        surveyor.handlePolylineTransaction(state, LayerTransaction.FIBER_PATH, surveyor.polylines, state.fiberLines)
        // Overhead and underground fiber pass a colour resource; the plain fiber path call above
        // passes none.
        surveyor.handlePolylineTransaction(state, LayerTransaction.OH_FIBER, surveyor.ohPolylines, state.ohFiberLines, R.color.oh_fiber_color)
        surveyor.handlePolylineTransaction(state, LayerTransaction.UG_FIBER, surveyor.ugPolylines, state.ugFiberLines, R.color.ug_fiber_color)

        surveyor.handleMarkerTransaction(state, LayerTransaction.IWAN, surveyor.iwanMarkers, state.iwanMarkerOptions)
        surveyor.handleMarkerTransaction(state, LayerTransaction.RSU, surveyor.rsuMarkers, state.rsuMarkerOptions)
        surveyor.handleMarkerTransaction(state, LayerTransaction.GIS_ODF, surveyor.gisOdfMarkers, state.gisOdfMarkerOptions)
        surveyor.handleMarkerTransaction(state, LayerTransaction.POP_CWIP, surveyor.popCwipMarkers, state.popCwipMarkerOptions)
        surveyor.handleMarkerTransaction(state, LayerTransaction.POP_FTTH_RFS, surveyor.popRfsMarkers, state.popFtthRfsPopMarkerOptions)
        surveyor.handleMarkerTransaction(state, LayerTransaction.POP_MOBILITY_RFS, surveyor.popMobilityMarkers, state.popMobilityRfsPopMarkerOptions)
        surveyor.handleMarkerTransaction(state, LayerTransaction.POP_MW, surveyor.popMwMarkers, state.popMwMarkerOptions)
        surveyor.handleMarkerTransaction(state, LayerTransaction.FOURG_SITE, surveyor.fourGMarkers, state.fourGSiteMarkerOptions)
        surveyor.handleMarkerTransaction(state, LayerTransaction.FIVEG_SITE, surveyor.fiveGMarkers, state.fiveGSiteMarkerOptions)
    }
}
