/*
 * A deferred call with two targets: it captures a SurveyorFragmentViewModel and a MapLayerItem
 * and, on invoke, returns layerStateChangeNineteen for kind 0 or plotLayerItemOf for any other
 * kind.
 */
package app.surveyor;

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelSimpleAction implements Function0 {
    public final SurveyorFragmentViewModel model;
    public final MapLayerItem item;
    public final int kind;

    public ViewModelSimpleAction(SurveyorFragmentViewModel model, MapLayerItem item, int i) {
        this.kind = i;
        this.model = model;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SurveyorFragmentViewModel.layerStateChangeNineteen(this.model, this.item);
            // Every kind except 0, negative ones included, reaches plotLayerItemOf.
            default:
                return SurveyorFragmentViewModel.plotLayerItemOf(this.model, this.item);
        }
    }
}
