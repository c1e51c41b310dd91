/*
 * Kotlin no-argument function that calls one of four building dialog handlers on SurveyorFragment,
 * passing a stored fragment, a long, a string and a flag. Indexes 0, 1 and 2 pick
 * invokeSelectBuildingDialog143, onOpenBuildingDialogWithOrder and buildingDialogCallback, and any
 * other value picks invokeBuildingDialog163.
 */
package app.surveyor;

import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentStringAction implements Function0 {
    public final int caseIndex;
    public final SurveyorFragment fragment;
    /**
     * Passed unchanged as the second handler argument; nothing in this class reads it.
     */
    public final long timestamp;
    public final String text;
    public final boolean flag;

    public FragmentStringAction(SurveyorFragment fragment, long timestamp, String text, boolean flag, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
        this.timestamp = timestamp;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                String str = this.text;
                // All four handlers take the same order of arguments (fragment, long, text, flag),
                // so only the target method changes between branches.
                return SurveyorFragment.invokeSelectBuildingDialog143(this.fragment, this.timestamp, str, this.flag);
            case 1:
                String str2 = this.text;
                return SurveyorFragment.onOpenBuildingDialogWithOrder(this.fragment, this.timestamp, str2, this.flag);
            case 2:
                String str3 = this.text;
                return SurveyorFragment.buildingDialogCallback(this.fragment, this.timestamp, str3, this.flag);
            default:
                String str4 = this.text;
                return SurveyorFragment.invokeBuildingDialog163(this.fragment, this.timestamp, str4, this.flag);
        }
    }
}
