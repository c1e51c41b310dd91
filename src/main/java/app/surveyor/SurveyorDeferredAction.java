/*
 * A Function0 that holds untyped owner, arg and source values and, on invoke, casts them for one
 * of two targets chosen by kind, passing the flag along unchanged.
 */
package app.surveyor;

import com.dravibex.fiverse.core.enums.Source;
import com.dravibex.fiverse.core.enums.SurveyType;
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel;

import kotlin.jvm.functions.Function0;

import layers.LayerTransactionUpdater;

public final class SurveyorDeferredAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final Object source;
    public final boolean flag;

    public SurveyorDeferredAction(int i, Object owner, Object arg, Object source, boolean flag) {
        this.kind = i;
        this.owner = owner;
        this.arg = arg;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 treats owner as a LayerTransactionUpdater, arg as a SurveyType and source as
            // a MapLayerItem for the view model call.
            case 0:
                MapLayerItem mapLayerItem = (MapLayerItem) this.source;
                return SurveyorFragmentViewModel.layerStateChangeTwenty((LayerTransactionUpdater) this.owner, (SurveyType) this.arg, mapLayerItem, this.flag);
            // Any other kind treats owner as a SurveyorFragment, arg as a String and source as a
            // Source; values of other types throw ClassCastException.
            default:
                Source source = (Source) this.source;
                return SurveyorFragment.openFatBoxFormCallback((SurveyorFragment) this.owner, (String) this.arg, source, this.flag);
        }
    }
}
