/*
 * A deferred call into SurveyorFragmentViewModel. It captures a LayerTransactionUpdater, a
 * SurveyType, a MapLayerItem and a flag, and on invoke passes all four, in that order, to one
 * static method chosen by kind. Kinds 0 to 28 each map to their own method and every other value
 * goes to layerStateChangeEighteen, so 30 targets share one class. Whatever the target returns is
 * returned unchanged.
 */
package app.surveyor;

import com.dravibex.fiverse.core.enums.SurveyType;
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel;

import kotlin.jvm.functions.Function0;

import layers.LayerTransactionUpdater;

public final class LayerItemAction implements Function0 {
    /**
     * owner is the first argument to every target; it is not checked for null here, so the target
     * decides how null is handled.
     */
    public final LayerTransactionUpdater owner;
    public final SurveyType surveyType;
    public final MapLayerItem item;
    /**
     * The flag is passed through unchanged; the chosen target method decides what it means.
     */
    public final boolean flag;
    public final int kind;

    /**
     * kind comes last in the parameter list but selects the behaviour; a wrong value does not
     * fail, it silently runs a different method.
     */
    public LayerItemAction(LayerTransactionUpdater layerTransactionUpdater, SurveyType surveyType, MapLayerItem mapLayerItem, boolean flag, int i) {
        this.kind = i;
        this.owner = layerTransactionUpdater;
        this.surveyType = surveyType;
        this.item = mapLayerItem;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // The switch runs on every invoke and all fields are final, so each invoke makes the same
        // call again and nothing is cached.
        switch (this.kind) {
            case 0:
                // Every case passes the same arguments in the same order, so a new kind needs only
                // a static method taking (LayerTransactionUpdater, SurveyType, MapLayerItem,
                // boolean) and a case label ahead of default.
                return SurveyorFragmentViewModel.applyMapLayerSelection(this.owner, this.surveyType, this.item, this.flag);
            case 1:
                return SurveyorFragmentViewModel.startSurveyLayerLoad(this.owner, this.surveyType, this.item, this.flag);
            case 2:
                return SurveyorFragmentViewModel.layerStateChangeTwentySix(this.owner, this.surveyType, this.item, this.flag);
            case 3:
                return SurveyorFragmentViewModel.applyMapLayerVisibility(this.owner, this.surveyType, this.item, this.flag);
            case 4:
                return SurveyorFragmentViewModel.applyMapLayerStyle(this.owner, this.surveyType, this.item, this.flag);
            case 5:
                return SurveyorFragmentViewModel.reloadSurveyLayer(this.owner, this.surveyType, this.item, this.flag);
            case 6:
                return SurveyorFragmentViewModel.applyMapLayerToggle(this.owner, this.surveyType, this.item, this.flag);
            case 7:
                return SurveyorFragmentViewModel.layerStateChangeEight(this.owner, this.surveyType, this.item, this.flag);
            case 8:
                return SurveyorFragmentViewModel.updateSurveyLayerState(this.owner, this.surveyType, this.item, this.flag);
            case 9:
                return SurveyorFragmentViewModel.applyMapLayerSync(this.owner, this.surveyType, this.item, this.flag);
            case 10:
                return SurveyorFragmentViewModel.finishSurveyLayerUpdate(this.owner, this.surveyType, this.item, this.flag);
            case 11:
                return SurveyorFragmentViewModel.completeSurveyLayerLoad(this.owner, this.surveyType, this.item, this.flag);
            case 12:
                return SurveyorFragmentViewModel.applyMapLayerUpdate(this.owner, this.surveyType, this.item, this.flag);
            case 13:
                return SurveyorFragmentViewModel.layerStateChangeFortySix(this.owner, this.surveyType, this.item, this.flag);
            case 14:
                return SurveyorFragmentViewModel.layerStateChangeFortyEight(this.owner, this.surveyType, this.item, this.flag);
            case 15:
                return SurveyorFragmentViewModel.cancelSurveyLayerUpdate(this.owner, this.surveyType, this.item, this.flag);
            case 16:
                return SurveyorFragmentViewModel.layerStateChangeFiftyTwo(this.owner, this.surveyType, this.item, this.flag);
            case 17:
                return SurveyorFragmentViewModel.applyMapLayerFilter(this.owner, this.surveyType, this.item, this.flag);
            case 18:
                return SurveyorFragmentViewModel.layerStateChangeTen(this.owner, this.surveyType, this.item, this.flag);
            case 19:
                return SurveyorFragmentViewModel.failSurveyLayerLoad(this.owner, this.surveyType, this.item, this.flag);
            case 20:
                return SurveyorFragmentViewModel.layerStateChangeFiftyEight(this.owner, this.surveyType, this.item, this.flag);
            case 21:
                return SurveyorFragmentViewModel.applyMapLayerRefresh(this.owner, this.surveyType, this.item, this.flag);
            case 22:
                return SurveyorFragmentViewModel.applyMapLayerCleanup(this.owner, this.surveyType, this.item, this.flag);
            case 23:
                return SurveyorFragmentViewModel.resumeSurveyLayer(this.owner, this.surveyType, this.item, this.flag);
            case 24:
                return SurveyorFragmentViewModel.applyMapLayerOrder(this.owner, this.surveyType, this.item, this.flag);
            case 25:
                return SurveyorFragmentViewModel.applyMapLayerReset(this.owner, this.surveyType, this.item, this.flag);
            case 26:
                return SurveyorFragmentViewModel.pauseSurveyLayer(this.owner, this.surveyType, this.item, this.flag);
            case 27:
                return SurveyorFragmentViewModel.clearSurveyLayer(this.owner, this.surveyType, this.item, this.flag);
            case 28:
                return SurveyorFragmentViewModel.updateLayerState(this.owner, this.surveyType, this.item, this.flag);
            // Any kind outside 0 to 28, for example 29 or -1, lands here, so adding a case with a
            // number that a caller already uses changes what that caller runs.
            default:
                return SurveyorFragmentViewModel.layerStateChangeEighteen(this.owner, this.surveyType, this.item, this.flag);
        }
    }
}
