/*
 * Turns network site records into map markers for a 4G or 5G site layer. It then passes them to
 * plotNetworkSiteMarkers through a private wrapper, from a coroutine in viewModelScope. The
 * markers are built on the calling thread, and only the hand-off runs inside the coroutine.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.surveyor.data.remote.response.Network
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.MarkerOptions

internal fun GisLayerSharedViewModel.plotNetworkSite(
    layerItem: MapLayerItem,
    response: List<Network>,
) {
    val markers = ArrayList<MarkerOptions>().apply {
        // The layer's filterId is mapped to a drawable resource id, which becomes the icon of
        // every marker in this layer.
        val layerColor = Utility.getColor(layerItem.filterId.orEmpty())
        // Any layer transaction other than FOURG_SITE gets the 5G label.
        val info =
            if (layerItem.findLayerTransaction() == LayerTransaction.FOURG_SITE) "4G Site " else "5G Site "
        response.forEach {
            val info = "${info}Information"
            // Each nullable field is prefixed with its own label, e.g. site_id 1021 gives "Site
            // ID: 1021".
            val siteId = it.site_id?.let { "Site ID: $it" }
            val siteName = it.site_name?.let { "Site Name: $it" }
            val siteType = it.site_type?.let { "Site Type: $it" }
            val cellName = it.cell_name?.let { "Cell Name: $it" }
            val cid = it.cid?.let { "CID: $it" }
            val gisSectorId = it.gis_sectorid?.let { "GIS Sector ID: $it" }
            MarkerOptions().apply {
                position(LatLng(it.latitude, it.longitude))
                // marker icon built from the layer colour
                icon(BitmapDescriptorFactory.fromResource(layerColor))
                // The heading and site ID share the first title line, and each of the remaining
                // fields goes on its own line.
                title(
                    "${info}, ${siteId}\n${siteName}\n${siteType}\n${cellName}\n${cid}\n${gisSectorId}"
                )
                // Inside this apply, this is the new MarkerOptions, and add appends it to the
                // outer list being built.
                add(this)
            }
        }
    }
    // The list is complete before the coroutine starts, so the emit sees every marker.
    viewModelScope.launch { emitNetworkSites(layerItem, markers) }
}

// The network site plot hands its markers on under this name.
private suspend fun GisLayerSharedViewModel.emitNetworkSites(item: MapLayerItem, markers: ArrayList<MarkerOptions>) =
    plotNetworkSiteMarkers(item, markers)
