package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.flow.FlowCollector

class ResetPolygonStylesEmitter(
    private val fragment: CreatePolygonFragment
) : FlowCollector<Long> {
        /**
         * The emitted id is ignored. Every emission resets the styles of all polygons in
         * polygonMap.
         */
        override suspend fun emit(value: Long) {
            Utility.resetPolygonStyles(fragment.polygonMap)
        }
    }
