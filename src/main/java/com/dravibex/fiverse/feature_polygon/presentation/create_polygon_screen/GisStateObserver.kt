/*
 * Routes each GisLayerState emission into the map layers of CreatePolygonFragment. It first checks
 * for an expired session when the state's transaction set includes NONE. It then calls the
 * fragment's marker or polyline handler once per layer, in a fixed order. Each call passes the
 * state, the layer's LayerTransaction key, the fragment's own collection for that layer and the
 * matching options from the state.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage

internal class GisStateObserver(
    private val fragment: CreatePolygonFragment
) {

    /**
     * Runs inside the fragment's scope, so bare names such as gisFatBoxMarkers, polylines and the
     * handlers resolve to fragment members.
     */
    fun onState(state: GisLayerState) = with(fragment) {
        if (state.transaction.contains(LayerTransaction.NONE)) {
            val isSessionTimeOut = state.isSessionTimeOut
            // A code of 401 shows the server message, or the fixed fallback when the message is
            // null, and then hands the code as text to the shared unauthorized-token router. Any
            // other code goes straight on to the layer handling.
            if (isSessionTimeOut.code == 401) {
                showFragmentToastMessage(
                    isSessionTimeOut.message ?: "Session out. You are logged in from a different device.",
                    false,
                )
                Routers.unAuthorizedToken.onUnAuthorizedToken(
                    isSessionTimeOut.code.toString(),
                )
            }
        }

        // Every handler below is called on each emission, whatever the transaction set holds, and
        // each call gets its own key.
        handleMarkerTransaction(
            state,
            LayerTransaction.GIS_FAT_BOX,
            gisFatBoxMarkers,
            state.gisFatMarkerOptions,
        )

        handlePolylineTransaction(
            state,
            LayerTransaction.FIBER_PATH,
            polylines,
            state.fiberLines,
        )

        // The overhead and underground fiber layers pass an extra color resource, while the plain
        // fiber path call leaves it out.
        handlePolylineTransaction(
            state,
            LayerTransaction.OH_FIBER,
            ohPolylines,
            state.ohFiberLines,
            R.color.OhOrange,
        )

        handlePolylineTransaction(
            state,
            LayerTransaction.UG_FIBER,
            ugPolylines,
            state.ugFiberLines,
            R.color.purple,
        )

        handleMarkerTransaction(
            state,
            LayerTransaction.IWAN,
            iwanMarkers,
            state.iwanMarkerOptions,
        )

        handleMarkerTransaction(
            state,
            LayerTransaction.RSU,
            rsuMarkers,
            state.rsuMarkerOptions,
        )

        handleMarkerTransaction(
            state,
            LayerTransaction.GIS_ODF,
            gisOdfMarkers,
            state.gisOdfMarkerOptions,
        )

        handleMarkerTransaction(
            state,
            LayerTransaction.POP_CWIP,
            popCwipMarkers,
            state.popCwipMarkerOptions,
        )

        handleMarkerTransaction(
            state,
            LayerTransaction.POP_FTTH_RFS,
            popRfsMarkers,
            state.popFtthRfsPopMarkerOptions,
        )

        handleMarkerTransaction(
            state,
            LayerTransaction.POP_MOBILITY_RFS,
            popMobilityMarkers,
            state.popMobilityRfsPopMarkerOptions,
        )

        handleMarkerTransaction(
            state,
            LayerTransaction.POP_MW,
            popMwMarkers,
            state.popMwMarkerOptions,
        )
    }
}
