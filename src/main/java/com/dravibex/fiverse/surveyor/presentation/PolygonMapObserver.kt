/*
 * Clears the fragment's polygon map through Utility on every emission, ignoring the emitted value.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.utilities.Utility

/**
 * Observer for the polygon map
 */
class PolygonMapObserver(private val fragment: SurveyorFragment) {
     fun emit(value: Long) {
        Utility.clearPolygons(fragment.polygonMap)
    }
}
