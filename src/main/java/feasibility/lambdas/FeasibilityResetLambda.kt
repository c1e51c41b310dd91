/*
 * Turns an integer code into a no-argument action on the view model. Codes 0 through 28 each
 * return a bound reference to one view model method. Any other code returns a lambda that hides
 * the FTTH loader and clears its in-progress bounds.
 */
package feasibility.lambdas

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel

object FeasibilityResetUtil {

    object FeasibilityResetLambda {
        /**
         * The result type is () -> Any? so that references to methods with different return types
         * fit in one when expression. Each reference is bound to the view model instance passed
         * in.
         */
        fun lambda(viewModel: FeasibilityLayerSharedViewModel,type: Int): () -> Any? {
            return when(type){
                0 -> viewModel::handleLayerActionsFirst
                1 -> viewModel::refreshLayerActions
                2 -> viewModel::resetLayerActions
                3 -> viewModel::handleLayerActionsStep
                4 -> viewModel::resetFeasibleLayers
                5 -> viewModel::resetFeasibleLayersFirst
                6 -> viewModel::resetMapLayers
                7 -> viewModel::resetFwaCache
                8 -> viewModel::resetTargetLayers
                9 -> viewModel::resetFwaGridLayer
                10 -> viewModel::resetFeasibleGrid
                11 -> viewModel::resetFtthGrid
                12 -> viewModel::hideLayerActions
                13 -> viewModel::resetRoadLayer
                14 -> viewModel::handleLayerActionsSecond
                15 -> viewModel::resetNotLayer
                16 -> viewModel::resetGridHints
                17 -> viewModel::resetBoundsLayer
                18 -> viewModel::resetNotFeasibleLayer
                19 -> viewModel::resetFwaLayer
                20 -> viewModel::resetTargetGridLayer
                21 -> viewModel::resetMapBounds
                22 -> viewModel::handleLayerActionsThird
                23 -> viewModel::resetFwaFeasibility
                24 -> viewModel::clearAllLayers
                25 -> viewModel::refreshFwaGrid
                26 -> viewModel::resetCircleLayer
                27 -> viewModel::resetLoadedLayers
                28 -> viewModel::handleLayerActionsFourth
                else -> {{
                    viewModel.updateLoaderData(LayerTransaction.FTTH_FEASIBLE, Pair(false, null))
                    // The current bounds are removed before they are set to null, so the
                    // in-progress entry that gets dropped is the one for those bounds.
                    viewModel.inProgressFtthApiCallingBounds.remove(viewModel.scaledFtthMapBounds)
                    viewModel.scaledFtthMapBounds = null
                    Unit
                }}
            }
        }
    }
}
