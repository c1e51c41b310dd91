/*
 * Kotlin one-argument function that stores a fragment, a label and two flags, then forwards them
 * with the Boolean it receives to one of six SurveyorFragment form handlers. Indexes 0 to 4 select
 * openHandholeFormCallback, openOdfFormCallback, onRoadClosureFormResult, onManholeFormResult and
 * invokeOtbForm180, and every other value selects onPoleFormResult.
 */
package app.surveyor;

import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentBooleanAction implements Function1 {
    /**
     * Branch selector; negative or out-of-range values all fall through to onPoleFormResult.
     */
    public final int caseIndex;
    public final boolean showFlag;
    public final SurveyorFragment fragment;
    public final String label;
    public final boolean forceFlag;

    public FragmentBooleanAction(boolean showFlag, SurveyorFragment fragment, String label, boolean forceFlag, int i) {
        this.caseIndex = i;
        this.showFlag = showFlag;
        this.fragment = fragment;
        this.label = label;
        this.forceFlag = forceFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // The argument is unboxed before the switch, so a null or non-Boolean value throws for
        // every case, not only for some.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                // Fields are copied into locals in the order the handlers take their arguments:
                // showFlag, fragment, label, forceFlag, then the received Boolean.
                boolean showFlag = this.showFlag;
                SurveyorFragment fragment = this.fragment;
                String label = this.label;
                boolean forceFlag = this.forceFlag;
                return SurveyorFragment.openHandholeFormCallback(showFlag, fragment, label, forceFlag, booleanValue);
            case 1:
                boolean showFlag2 = this.showFlag;
                SurveyorFragment fragment2 = this.fragment;
                String label2 = this.label;
                boolean forceFlag2 = this.forceFlag;
                return SurveyorFragment.openOdfFormCallback(showFlag2, fragment2, label2, forceFlag2, booleanValue);
            case 2:
                boolean showFlag3 = this.showFlag;
                SurveyorFragment fragment3 = this.fragment;
                String label3 = this.label;
                boolean forceFlag3 = this.forceFlag;
                return SurveyorFragment.onRoadClosureFormResult(showFlag3, fragment3, label3, forceFlag3, booleanValue);
            case 3:
                boolean showFlag4 = this.showFlag;
                SurveyorFragment fragment4 = this.fragment;
                String label4 = this.label;
                boolean forceFlag4 = this.forceFlag;
                return SurveyorFragment.onManholeFormResult(showFlag4, fragment4, label4, forceFlag4, booleanValue);
            case 4:
                boolean showFlag5 = this.showFlag;
                SurveyorFragment fragment5 = this.fragment;
                String label5 = this.label;
                boolean forceFlag5 = this.forceFlag;
                return SurveyorFragment.invokeOtbForm180(showFlag5, fragment5, label5, forceFlag5, booleanValue);
            default:
                boolean showFlag6 = this.showFlag;
                SurveyorFragment fragment6 = this.fragment;
                String label6 = this.label;
                boolean forceFlag6 = this.forceFlag;
                return SurveyorFragment.onPoleFormResult(showFlag6, fragment6, label6, forceFlag6, booleanValue);
        }
    }
}
