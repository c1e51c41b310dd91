package app.surveyor

import app.cache.keys.StringMatcher
import app.collections.ListUtils
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.surveyor.presentation.MapLayerController
import strings.StringUtils
import com.google.android.gms.maps.model.Marker

/**
 * Removes a marker whose tag matches one of the keys of [keys] and whose position
 * belongs to the marker options stored for [layerId]; returns whether it was removed.
 */
class LayerMarkerFilter(
    private val keys: LinkedHashMap<String, Any?>,
    private val layerId: Int
) : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean {
        val mk = p1 as Marker
        val matched = keys.keys.any { key ->
            StringMatcher.matches(
                key, charArrayOf(),
                ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
            )
        }
        val conditions = MapLayerController.layerMarkerOptions[layerId] as Map<*, AirtelMarkerOptions>?
        val equal = conditions?.values?.any { point ->
            point.position == mk.position()
        } ?: return false
        if (matched && equal) {
            mk.remove()
        }
        return matched && equal

    }//matches keys with markers for deletions

}

// The filter reads a marker's tag and position through calls.
private fun Marker.tag() = tag
private fun Marker.position() = position
