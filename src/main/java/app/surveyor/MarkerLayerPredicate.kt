/*
 * Decides, for one map element handed in as Any, whether its tag matches any key of the supplied
 * map, and removes that element from the map when it does. The mode chosen at construction only
 * picks the element type: modes 12 and 13 cast to Polygon, and every other mode, including values
 * outside 0 to 17, casts to Marker. Every branch then runs the same match, remove and return
 * steps. Only the keys of the map are read and its values are ignored, and the private tag()
 * extensions at the bottom give each branch the same way to read a tag.
 */
package app.surveyor

import app.cache.keys.StringMatcher
import app.collections.ListUtils
import com.dravibex.fiverse.surveyor.presentation.MapLayerController
import strings.StringUtils
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon

/**
 * Removes a map element whose tag matches one of the keys of [keys]
 * and returns whether it matched. Modes 12 and 13 take polygons, all other modes take markers.
 */
class MarkerLayerPredicate(private val keys: LinkedHashMap<String, Any?>, private val mode: Int) : (Any) -> Boolean {
    /**
     * Returns true exactly when the element matched and was removed; an element of the wrong type
     * for the mode makes the cast throw ClassCastException instead of returning false.
     */
    override fun invoke(p1: Any): Boolean {
        // The when expression is the return value, so each branch has to end with the Boolean it
        // reports.
        return when (mode) {
            0 -> {
                // The cast throws ClassCastException if the element is not a Marker.
                val mk = p1 as Marker
                // any stops at the first key that matches and yields false for an empty key map,
                // so with no keys nothing is removed. Each key is compared with what
                // ListUtils.first returns from the split tag text, and a marker with no tag still
                // takes part because toString on a null tag gives the text "null".
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                // Removal happens before the result is returned, so a true result means the marker
                // has already been taken off the map.
                if (matched) mk.remove()
                // The caller learns only whether a key matched, not which key.
                matched
            }

            // Modes 1 to 11 repeat the mode 0 steps on a marker without any difference.
            1 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            2 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            3 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            4 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            5 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            6 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            7 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            8 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            9 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            10 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            11 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            // Modes 12 and 13 handle polygons, so a Marker passed under these modes throws
            // ClassCastException.
            12 -> {
                val cl = p1 as Polygon
                // The polygon tag is turned into text, split and matched in the same way as a
                // marker tag in the other modes.
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(cl.tag().toString(), charArrayOf()))
                    )
                }
                // Polygon.remove takes the shape off the map, and the Boolean returned below still
                // reports only the key match.
                if (matched) cl.remove()
                matched
            }

            // Mode 13 repeats mode 12.
            13 -> {
                val cl = p1 as Polygon
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(cl.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) cl.remove()
                matched
            }

            // Modes 14 to 17 return to markers and repeat the mode 0 steps.
            14 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            15 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            16 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            17 -> {
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                if (matched) mk.remove()
                matched
            }

            else -> {
                // Any mode not listed above, such as a negative value or 18, falls through to here
                // and is treated as a marker.
                val mk = p1 as Marker
                val matched = keys.keys.any { key ->
                    StringMatcher.matches(
                        key, charArrayOf(),
                        ListUtils.first(StringUtils.split(mk.tag().toString(), charArrayOf()))
                    )
                }
                // As in every marker branch, the marker is removed only on a match, and an
                // unmatched marker stays on the map.
                if (matched) mk.remove()
                matched
            }
        }
    }//matches keys with markers for deletions
}

// The predicates read a map element's tag through a call.
private fun Marker.tag() = tag
/**
 * Returns whatever object was set as the polygon tag, which can be null; modes 12 and 13 read
 * polygon tags through it.
 */
private fun Polygon.tag() = tag
