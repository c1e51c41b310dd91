/*
 * Packs many one-argument SurveyorFragment callbacks into one Function1 selected by kind. Kinds 0
 * to 21 cast the argument to the type the helper expects and forward it, and View handlers take
 * the view before the fragment. Every other kind treats the argument as a KmlSource. It loads the
 * polygon into the view model, focuses the map on its bounds and records the coordinates of each
 * sub-polygon that has an id.
 */
package app.surveyor

import android.view.View
import logging.AppLogger
import kml.KmlSource
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.feature_polygon.data.local.ParsedSubPolygonData
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.utils.ResponseState
import userRepository.BackPressedCallback

class SurveyorFragmentFunction(private val fragment: SurveyorFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Each cast throws ClassCastException when value has another type, such as a String
            // sent to a Boolean kind.
            0 -> return SurveyorFragment.invokeResumeSurveyTimer42(fragment, (value as Boolean))
            1 -> return SurveyorFragment.onUnSyncDataChanged(fragment, (value as Boolean))
            2 -> return SurveyorFragment.syncDataStatusCallback(fragment, (value as ResponseState))
            3 -> return SurveyorFragment.onBackPressedEvent(fragment, (value as BackPressedCallback))
            4 -> return SurveyorFragment.onMockCoordinatesFinished(fragment, (value as Boolean))
            5 -> return SurveyorFragment.onSurveyorSessionChanged(fragment, (value as SurveyorSession))
            6 -> return SurveyorFragment.invokeUploadJsonStatus252(fragment, (value as ResponseState))
            7 -> return SurveyorFragment.onFlagChanged(fragment, (value as Boolean))
            8 -> return SurveyorFragment.invokeClick83((value as View), fragment)
            9 -> return SurveyorFragment.handleClickOnView((value as View), fragment)
            10 -> return SurveyorFragment.handleClick2((value as View), fragment)
            11 -> return SurveyorFragment.onClickProceed((value as View), fragment)
            12 -> return SurveyorFragment.onClickResult(fragment, (value as Boolean))
            13 -> return SurveyorFragment.invokeClick60((value as View), fragment)
            14 -> return SurveyorFragment.handleListSelection(fragment, (value as List<*>))
            15 -> return SurveyorFragment.handleViewClick((value as View), fragment)
            16 -> return SurveyorFragment.handleClick3((value as View), fragment)
            17 -> return SurveyorFragment.onViewClicked((value as View), fragment)
            18 -> return SurveyorFragment.onViewClickAction((value as View), fragment)
            19 -> return SurveyorFragment.onTrackingObserved(fragment, (value as Boolean))
            20 -> return SurveyorFragment.invokeBuildingForm140(fragment, (value as Pair<*, *>))
            21 -> return SurveyorFragment.onSyncDataErrorChanged(fragment, (value as Boolean))
            else -> {
                val it = value as KmlSource
                fragment.getViewModel().getKmlPolygon(it)
                // The map is focused on the KML bounds before any sub-polygon is recorded.
                val setupData = fragment.getBoundsFromKml(it)
                fragment.focusOnMap(setupData.getBounds(), null, 20f)
                // An empty list becomes null, so the loop is skipped. With two sub-polygons, one
                // with an id and one without, only the first is stored.
                val subPolygonData: List<*>? = if (setupData.getSubPolygons().isEmpty()) null else setupData.getSubPolygons()
                if (subPolygonData != null) {
                    for (subPolygon in subPolygonData) {
                        val parsedSubPolygonData = subPolygon as ParsedSubPolygonData
                        // Both log lines run for every sub-polygon, including those skipped below
                        // for a null id.
                        AppLogger.Logger.info("setupKmlLayer")
                        AppLogger.Logger.debug("parsedSubPolygonData one: $parsedSubPolygonData")
                        if (parsedSubPolygonData.getSubPolygonId() != null) {
                            val list = parsedSubPolygonData.getCoordinates()
                            // Copying into a LinkedHashSet drops equal coordinates but keeps
                            // first-seen order, so [A, B, A, C] is stored as {A, B, C}.
                            val LinkedHashSet = java.util.LinkedHashSet<Any?>()
                            LinkedHashSet.addAll(list)
                            // The key is the sub-polygon id, which was checked non-null just
                            // above.
                            fragment.getViewModel().getSubPolygonCoordinateMap().put(parsedSubPolygonData.getSubPolygonId(), LinkedHashSet)
                        }
                    }
                }
                return Unit
            }
        }
    }

}
