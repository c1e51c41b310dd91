/*
 * A Function1 that receives a Kotlin Pair and passes it, after the fragment, timestamp, label and
 * flag captured at construction, to one of three static SurveyorFragment methods: one for kind 0,
 * one for kind 1 and one for any other kind.
 */
package app.surveyor;

import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SurveyorPairAction implements Function1 {
    public final int kind;
    public final SurveyorFragment fragment;
    public final long timestamp;
    public final String label;
    public final boolean flag;

    public SurveyorPairAction(SurveyorFragment surveyorFragment, long timestamp, String str, boolean flag, int i) {
        this.kind = i;
        this.fragment = surveyorFragment;
        this.timestamp = timestamp;
        this.label = str;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Pair in every case, so anything else throws ClassCastException.
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                return SurveyorFragment.forwardOpenBuildingDialog(this.fragment, this.timestamp, this.label, this.flag, pair);
            case 1:
                Pair pair2 = (Pair) obj;
                return SurveyorFragment.buildingDialogPairCallback(this.fragment, this.timestamp, this.label, this.flag, pair2);
            default:
                Pair pair3 = (Pair) obj;
                return SurveyorFragment.openBuildingDialog2(this.fragment, this.timestamp, this.label, this.flag, pair3);
        }
    }
}
