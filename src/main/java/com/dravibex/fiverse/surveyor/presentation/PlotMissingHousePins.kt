/*
 * Builds map markers for the house pins of the item's survey type, user and order, hands them to
 * the controller, then emits layer state. Each pin with a parsable lat/lng becomes one marker
 * under its own key. The marker's icon is a cached descriptor labelled with the pin's total-unit
 * count. The emitted flag says whether any marker was built.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.utils.BitmapDescriptorCache
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.utils.utilities.Utility
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.plotMissingHousePinsWork(
    item: MapLayerItem
) {
  val surveyType = item.surveyType
        val housePins =
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.getHousePins(
                surveyType = surveyType.id,
                userID = getUserID(surveyType).toString(),
                orderID = getOrderID().toString()
            )

        val housePinMap = mutableMapOf<String, AirtelMarkerOptions>()
        // One base icon from the item's filter id is the builder shared by every descriptor below.
        val commonBitmap = BitmapDescriptorCache.createIcon(item.filterId.orEmpty())

        housePins.forEach { entity ->
            val entityLatlng =
                entity.latLng?.let { Utility.parseLatLngOrNull(it) } ?: return@forEach

            val key = MapLayerKeys.buildLayerKey(item, entity.housePinID.toString())

            // A null totalUnits counts as 1, and the same number feeds both the marker extra and
            // the label.
            val resolvedKey = entity.totalUnits ?: 1

            val resolvedText = entity.totalUnits ?: 1

            // The cache key comes from the count, not the pin id, so pins with equal counts share
            // a descriptor; two pins of 3 units both reuse the one cached under the "3" key.
            val cacheKey = MapLayerKeys.buildLayerKey(item, resolvedText.toString())

            val bitmapDescriptor = BitmapDescriptorCache.getOrCreateDescriptor(
                key = cacheKey,
                value = resolvedText.toString(),
                iconBuilder = commonBitmap
            )


            housePinMap[key] = AirtelMarkerOptions.Builder()
                .position(entityLatlng)
                .visible(if (mapOptionsHelper.unsyncedOnly) !entity.isSynced else true)
                .icon(bitmapDescriptor)
                .extras(
                    mapOf(Pair("homePassCount", resolvedKey))
                )
                .build()
        }

        Timber.i("HousePin")
        val housePinMarkersSize = housePinMap.size
        Timber.d("housePinMarkersSize:> $housePinMarkersSize housePinMapSize: ${BitmapDescriptorCache.cache.size}")

        updateDataInController(item, markerOptions = housePinMap)

        val hasDrawableData = housePinMap.isNotEmpty()
        emitSurveyorState(item, hasDrawableData)

}
