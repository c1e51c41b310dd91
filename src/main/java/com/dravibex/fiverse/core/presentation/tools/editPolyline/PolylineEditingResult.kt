/*
 * Carries the edited LatLng points, together with the road id, layer type and survey type, to the
 * listener's onEditingFinished.
 */
package com.dravibex.fiverse.core.presentation.tools.editPolyline

import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.google.android.gms.maps.model.LatLng

data class PolylineEditingResult(
    val editedPolygonArray: ArrayList<LatLng>,
    val roadId: Int,
    val layerType: LayerType,
    val surveyType: SurveyType,
)
