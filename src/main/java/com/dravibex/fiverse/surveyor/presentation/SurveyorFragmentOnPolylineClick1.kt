/*
 * Fetches road data for a clicked map polyline and logs it. Road id and network code both come
 * from the polyline tag. The result is observed under the fragment's view lifecycle, and each
 * non-empty list logs the first carriageway's width and whether its endpoint latitude equals the
 * polyline's last one.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.util.Log
import com.dravibex.fiverse.utils.toSurveyType
import okhttp3.internal.toLongOrDefault
import com.google.android.gms.maps.model.Polyline

class SurveyorFragmentOnPolylineClick1(
    private val polyline: Polyline, private val fragment: SurveyorFragment
) {

    suspend fun execute() {
        // Tag "a@42:b" gives "42"; a null tag prints as "null" and ends as -1.
        val result = "${polyline.getTag()}".split('@').lastOrNull()
            ?.split(':')?.firstOrNull() ?: "-1"

        val roadId = result.toLongOrDefault(-1L)
        fragment.viewModel.getRoadInfo(
            roadid = roadId, networkid = "${polyline.getTag()}".toSurveyType().code
        ).observe(fragment.viewLifecycleOwner) { data ->
            data?.let { carriageWayList ->
                if (carriageWayList.isNotEmpty()) {
                    val totalWidth = carriageWayList.firstOrNull()?.carriageWidth ?: 0.0
                    Log.d("onPolylineClick", "onPolylineClick: $totalWidth")

                    Log.d(
                        "onPolylineClick",
                        "polyline clicked: ${polyline.getPoints().size}-- ${
                            polyline.getPoints().last().latitude == carriageWayList.firstOrNull()?.endpoint?.latitude
                        }"
                    )
                }
            }
        }
    }


}
