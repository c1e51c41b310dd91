/*
 * Checks road layer keys both ways: buildLayerKey joins the item's layer key and a road id with
 * "@", resolveDrawableType maps such a key to a drawable for a given layer type, and getRoadKeys
 * parses the road id and optional lane back out.
 */
package com.dravibex.fiverse.core.utils

import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import org.junit.Assert.assertEquals
import org.junit.Test

class MapLayerKeysTest {

    @Test
    fun layerKeyOfADrawnRoadNamesItsDrawableInEachLayerAndItsRoadId() {
        // The item is built by position; its "road_missing_marketing" argument matches the prefix
        // of the key asserted below.
        val item = MapLayerItem(
            301L, "Missing roads", 0, LayerType.MISSING, SurveyType.MARKETING, EntityType.ROAD,
            null, "#FC8585", null, null, "road_missing_marketing", null, null, null, null,
            false, true, null
        )
        val key = MapLayerKeys.buildLayerKey(item, "42")

        assertEquals("road_missing_marketing@42", key)
        assertEquals(MapDrawablesType.ROAD_MISSING_MARKETING, MapLayerKeys.resolveDrawableType(key, LayerType.MISSING))
        // The same key gives a different drawable under USER_DRIVEN, so the result depends on both
        // the key and the layer type passed in.
        assertEquals(MapDrawablesType.ROAD_USER_DRIVEN_MARKETING, MapLayerKeys.resolveDrawableType(key, LayerType.USER_DRIVEN))
        assertEquals(Pair(42, null), MapLayerKeys.getRoadKeys(key))
        // A key with no "@" part gives null, not a pair.
        assertEquals(null, MapLayerKeys.getRoadKeys("road_missing_marketing"))
    }

    @Test
    fun roadKeyWithALaneGivesItsRoadIdAndLane() {
        // Drawn roads are keyed "<layer>@<roadId>:<laneId>", the lane "null" when there is none
        assertEquals(Pair(42, 7L), MapLayerKeys.getRoadKeys("road_missing_marketing@42:7"))
        // The lane text "null" parses to a null lane, the same as a key with no lane part.
        assertEquals(Pair(42, null), MapLayerKeys.getRoadKeys("road_missing_marketing@42:null"))
    }
}
