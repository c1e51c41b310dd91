package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.ViewModel
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * The constructor takes no dependencies, so everything this class does is driven by the layer item
 * passed to onMapLayerStateChange.
 */
@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor() : ViewModel() {

    /**
     * Routes a toggled map layer, by its numeric id, to a plot action and a state-update action.
     * The when has no else branch, so an id not listed here is only logged: nothing is plotted and
     * no state is updated for it.
     */
    private fun onMapLayerStateChange(layerItem: MapLayerItem, isSelected: Boolean) {
        Timber.i("onMapLayerStateChange")
        Timber.d("LayerItem>> $layerItem")
        // Binds layerItem once, so each branch only supplies the survey type, the transactions and
        // the selection. Every branch below passes a one-element list holding
        // layerItem.layerTransaction, so only the toggled item's own transaction is sent.
        val updateState: (SurveyType, List<LayerTransaction>, Boolean) -> Unit =
            { type, transactions, selected ->
                updateLayerState(layerItem, type, transactions, selected)
            }
        val transaction = LayerTransaction.NONE
        // Read once before the when. Every state-update lambda below uses this value instead of
        // reading it from layerItem again.
        val surveyType = layerItem.surveyType

        // Route the layer id to its plot action and its state-update action.
        when (layerItem.id) {
            102L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionRoads(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            101L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionPins(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            103L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionFats(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            107L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionOLTs(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            104L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionODFs(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            109L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionFatFibers(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            112L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotVisionODFFibers(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            // From here through 243, the 2xx ids pass null as the first argument to handleLayer,
            // where the 1xx and 3xx ids pass layerItem. Keep that split when adding an id to any
            // of these groups.
            201L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotUserDrivenRoads(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            // 220 is the only id that skips handleLayer and builds no state-update lambda, so
            // updateState is never called from this branch.
            220L ->
                handleUserDrivenLaneSurveyRoad(layerItem, isSelected)

            202L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotUserDrivenBuildings(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            203L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotUserDrivenFats(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            // 205 and 305 share plotMissingLayerTentativeODFs. The same holds for 206/306,
            // 214/314, 215/315, 216/316, 217/317, 218/318, 219/319 and 243/343. In each pair the
            // only difference is the first argument passed to handleLayer, so changing a plot
            // function affects both ids.
            205L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerTentativeODFs(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            206L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerPoles(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            214L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerRoadMarkers(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            215L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerOtb(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            216L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerManHole(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            217L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerHandHole(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            218L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingLayerRoadClosure(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            219L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotStartEndPoints(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            243L ->
                handleLayer(
                    null,
                    isSelected,
                    { plotMissingHousePins(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            // The 3xx ids pass layerItem, as the 1xx ids do, while their 2xx counterparts pass
            // null.
            301L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerRoads(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            302L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerBuildings(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            303L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerFats(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            305L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerTentativeODFs(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            306L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerPoles(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            314L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerRoadMarkers(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            315L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerOtb(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            316L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerManHole(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            317L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerHandHole(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            318L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingLayerRoadClosure(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            319L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotStartEndPoints(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })

            343L ->
                handleLayer(
                    layerItem,
                    isSelected,
                    { plotMissingHousePins(layerItem) },
                    { updateState(surveyType, listOf(layerItem.layerTransaction), isSelected) })
        }
    }

}
