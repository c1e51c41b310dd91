/*
 * Builds a no-argument cleanup action for one feasibility layer: type 1 is the FWA grid, 0 the FWA
 * feasible layer, and any other value the not-feasible layer. Each action hides that layer's
 * loader, removes its current scaled bounds from the matching in-progress set, then clears those
 * bounds.
 */
package feasibility.lambdas

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel

object FeasibilityClearUtil {

    object FeasibilityClearLambda {
        fun lambda(viewModel: FeasibilityLayerSharedViewModel,type:Int): () -> Unit {
            return when(type){
                1-> {{
                    viewModel.updateLoaderData(LayerTransaction.FWA_GRID, Pair(false, null))
                    // The removal has to run before the bounds are nulled because it looks up
                    // their current value. The view model's fields are read when the action runs,
                    // not when it is built.
                    viewModel.inProgressFwaGridApiCallingBounds.remove(viewModel.scaledFwaGridMapBounds)
                    viewModel.scaledFwaGridMapBounds = null
                }}
                0-> {{
                    viewModel.updateLoaderData(LayerTransaction.FWA_FEASIBLE, Pair(false, null))
                    viewModel.inProgressFwaApiCallingBounds.remove(viewModel.scaleFwaMapBounds)
                    viewModel.scaleFwaMapBounds = null
                }}
                else-> {{
                    viewModel.updateLoaderData(LayerTransaction.NOT_FEASIBLE, Pair(false, null))
                    viewModel.inProgressNotFeasibleApiCallingBounds.remove(viewModel.scaledNotMapBounds)
                    viewModel.scaledNotMapBounds = null
                }}
            }
        }
    }
}
