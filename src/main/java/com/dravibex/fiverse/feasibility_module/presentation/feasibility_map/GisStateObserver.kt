/*
 * Applies one GIS layer state to the feasibility map fragment. A session-timeout check runs first.
 * It only runs when the state's transaction set contains NONE, and a 401 code then shows a toast
 * and hands the code to the unauthorized-token handler. After that, each marker and polyline layer
 * listed here goes, in a fixed order, to the fragment's handleMarkerTransaction or
 * handlePolylineTransaction. Each call carries the layer's transaction tag, the fragment-held
 * collection for that layer and the state's new options or lines. This class only routes the data;
 * all drawing work happens in the fragment.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage

class GisStateObserver(
    private val fragment: FeasibilityModuleFragment,
) {
    suspend fun onGisState(state: GisLayerState) {
        // The timeout check is skipped for any state whose transaction set lacks NONE, even if it
        // carries a 401.
        if (LayerTransaction.NONE in state.transaction) {
            // takeIf yields null for any code other than 401, so nothing happens then; a null
            // message falls back to the fixed text.
            state.isSessionTimeOut.takeIf { it.code == 401 }?.let {
                fragment.showFragmentToastMessage(
                    it.message ?: "Session out. You are logged in from a different device.",
                    false,
                )
                // The code is passed as a string, so 401 becomes "401".
                Routers.getUnAuthorizedToken().onUnAuthorizedToken("${it.code}")
            }
        }
        // Processing does not stop after a timeout toast; every layer call below still runs for
        // the same state.
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.GIS_FAT_BOX,
            fragment.gisFatBoxMarkers,
            state.gisFatMarkerOptions,
        )
        // Fiber path lines pass no color argument, unlike the OH and UG fiber lines below, which
        // each pass a color resource.
        fragment.handlePolylineTransaction(
            state,
            LayerTransaction.FIBER_PATH,
            fragment.polylines,
            state.fiberLines,
        )
        fragment.handlePolylineTransaction(
            state,
            LayerTransaction.OH_FIBER,
            fragment.ohPolylines,
            state.ohFiberLines,
            R.color.road_move_arrow_color,
        )
        fragment.handlePolylineTransaction(
            state,
            LayerTransaction.UG_FIBER,
            fragment.ugPolylines,
            state.ugFiberLines,
            R.color.ug_fiber_color,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.IWAN,
            fragment.iwanMarkers,
            state.iwanMarkerOptions,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.RSU,
            fragment.rsuMarkers,
            state.rsuMarkerOptions,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.GIS_ODF,
            fragment.gisOdfMarkers,
            state.gisOdfMarkerOptions,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.POP_CWIP,
            fragment.popCwipMarkers,
            state.popCwipMarkerOptions,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.POP_FTTH_RFS,
            fragment.popRfsMarkers,
            state.popFtthRfsPopMarkerOptions,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.POP_MOBILITY_RFS,
            fragment.popMobilityMarkers,
            state.popMobilityRfsPopMarkerOptions,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.POP_MW,
            fragment.popMwMarkers,
            state.popMwMarkerOptions,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.LEAD,
            fragment.leadMarkers,
            state.gisLeadMarkerOptions,
        )

        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.COMPETITION,
            fragment.compMarkers,
            state.gisCompMarkerOptions,
        )
        fragment.handleMarkerTransaction(
            state,
            LayerTransaction.DTH,
            fragment.dthMarkers,
            state.gisDthMarkerOptions,
        )
    }
}
