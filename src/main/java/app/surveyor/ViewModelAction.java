/*
 * A deferred call into SurveyorFragmentViewModel. It captures the view model and a MapLayerItem
 * and, on invoke, passes both to one static method chosen by kind. Kinds 0 to 27 each select their
 * own method and every other value goes to layerStateChangeFifteen, giving 29 targets; the
 * target's return value is returned as is.
 */
package app.surveyor;

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    /**
     * Only a reference to the view model is held, so the target sees the model's state at invoke
     * time, not at construction.
     */
    public final SurveyorFragmentViewModel model;
    public final MapLayerItem item;
    public final int kind;

    /**
     * kind selects the target; a value outside 0 to 27 does not fail but runs
     * layerStateChangeFifteen.
     */
    public ViewModelAction(SurveyorFragmentViewModel model, MapLayerItem item, int i) {
        this.kind = i;
        this.model = model;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Dispatch happens on every invoke, so one instance can run its target repeatedly.
        switch (this.kind) {
            case 0:
                // Every case uses the same two arguments in the same order, so adding a kind means
                // writing a static (SurveyorFragmentViewModel, MapLayerItem) method and a case
                // label ahead of default.
                return SurveyorFragmentViewModel.plotLayerItem(this.model, this.item);
            case 1:
                return SurveyorFragmentViewModel.layerStateChangeTwentyThree(this.model, this.item);
            case 2:
                return SurveyorFragmentViewModel.layerStateChangeTwentyFive(this.model, this.item);
            case 3:
                return SurveyorFragmentViewModel.refreshLayerItem2(this.model, this.item);
            case 4:
                return SurveyorFragmentViewModel.updateLayerItem(this.model, this.item);
            case 5:
                return SurveyorFragmentViewModel.refreshLayerItem(this.model, this.item);
            case 6:
                return SurveyorFragmentViewModel.layerStateChangeThirtyOne(this.model, this.item);
            case 7:
                return SurveyorFragmentViewModel.resetLayerState(this.model, this.item);
            case 8:
                return SurveyorFragmentViewModel.layerStateChangeThirtyFive(this.model, this.item);
            case 9:
                return SurveyorFragmentViewModel.layerStateChangeThirtySeven(this.model, this.item);
            case 10:
                return SurveyorFragmentViewModel.layerStateChangeThirtyNine(this.model, this.item);
            case 11:
                return SurveyorFragmentViewModel.reloadLayerData(this.model, this.item);
            case 12:
                return SurveyorFragmentViewModel.showLayerItem2(this.model, this.item);
            case 13:
                return SurveyorFragmentViewModel.layerStateChangeFortyFive(this.model, this.item);
            case 14:
                return SurveyorFragmentViewModel.layerStateChangeNine(this.model, this.item);
            case 15:
                return SurveyorFragmentViewModel.layerStateChangeFortySeven(this.model, this.item);
            case 16:
                return SurveyorFragmentViewModel.layerStateChangeFortyNine(this.model, this.item);
            case 17:
                return SurveyorFragmentViewModel.clearLayerData(this.model, this.item);
            case 18:
                return SurveyorFragmentViewModel.disableLayerItem(this.model, this.item);
            case 19:
                return SurveyorFragmentViewModel.refreshLayerItemState(this.model, this.item);
            case 20:
                return SurveyorFragmentViewModel.restoreLayerItem(this.model, this.item);
            case 21:
                return SurveyorFragmentViewModel.showLayerItem(this.model, this.item);
            case 22:
                return SurveyorFragmentViewModel.enableLayerItem(this.model, this.item);
            case 23:
                return SurveyorFragmentViewModel.selectLayerItem(this.model, this.item);
            case 24:
                return SurveyorFragmentViewModel.deselectLayerItem(this.model, this.item);
            case 25:
                return SurveyorFragmentViewModel.hideLayerItem2(this.model, this.item);
            case 26:
                return SurveyorFragmentViewModel.plotMissingHousePinsOf(this.model, this.item);
            case 27:
                return SurveyorFragmentViewModel.hideLayerItem(this.model, this.item);
            // Catches 28 and above and all negative kinds, for example 28 or -1.
            default:
                return SurveyorFragmentViewModel.layerStateChangeFifteen(this.model, this.item);
        }
    }
}
