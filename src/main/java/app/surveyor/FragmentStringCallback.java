/*
 * Kotlin no-argument function shared by two hosts. With a SurveyorFragment it opens one of six
 * form handlers, and with an UpdateOrderStatusBottomsheet it calls saveLocalFromDialog. The
 * bottomsheet constructor fixes caseIndex at 6, which falls to the default branch, while the
 * fragment constructor takes the index from its caller.
 */
package app.surveyor;

import androidx.fragment.app.Fragment;

import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.UpdateOrderStatusBottomsheet;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentStringCallback implements Function0 {
    public final int caseIndex;
    /**
     * Typed as Fragment so that either host fits; each branch casts it back, so the host type must
     * match the case that runs.
     */
    public final Fragment host;
    public final boolean flag;
    public final String text;

    public FragmentStringCallback(UpdateOrderStatusBottomsheet updateOrderStatusBottomsheet, boolean flag, String text) {
        this.caseIndex = 6;
        this.host = updateOrderStatusBottomsheet;
        this.flag = flag;
        this.text = text;
    }

    /**
     * Callers must pass 0 to 5 here, because any other index reaches the default branch, where
     * casting a SurveyorFragment to UpdateOrderStatusBottomsheet throws ClassCastException.
     */
    public FragmentStringCallback(SurveyorFragment surveyorFragment, String text, boolean flag, int i) {
        this.caseIndex = i;
        this.host = surveyorFragment;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                String str = this.text;
                return SurveyorFragment.onOpenOdfForm((SurveyorFragment) this.host, str, this.flag);
            case 1:
                String str2 = this.text;
                return SurveyorFragment.manholeFormCallback((SurveyorFragment) this.host, str2, this.flag);
            case 2:
                String str3 = this.text;
                return SurveyorFragment.openPoleFormCallback((SurveyorFragment) this.host, str3, this.flag);
            case 3:
                String str4 = this.text;
                return SurveyorFragment.openHandholeForm2((SurveyorFragment) this.host, str4, this.flag);
            case 4:
                String str5 = this.text;
                return SurveyorFragment.openRoadClosureForm2((SurveyorFragment) this.host, str5, this.flag);
            case 5:
                String str6 = this.text;
                return SurveyorFragment.openOtbForm2((SurveyorFragment) this.host, str6, this.flag);
            default:
                // Here the flag comes before the text, the opposite of the order that cases 0 to 5
                // use.
                return UpdateOrderStatusBottomsheet.saveLocalFromDialog((UpdateOrderStatusBottomsheet) this.host, this.flag, this.text);
        }
    }
}
