/*
 * Packs a fragment, an id, a text and two flags into a Kotlin one-argument function, so that a
 * static SurveyorFragment handler can run later with that saved context plus the value the caller
 * supplies. The caseIndex picks the handler: case 0 expects a BuildingTypeModel, and every other
 * index expects a Boolean.
 */
package app.surveyor;

import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

import kotlin.jvm.functions.Function1;

public final class BuildingTypeCallback implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 runs the default branch and
     * reaches onBuildingDialogResultA.
     */
    public final int caseIndex;
    public final boolean flag;
    public final SurveyorFragment fragment;
    public final long id;
    public final String text;
    public final boolean flag2;

    public BuildingTypeCallback(boolean flag, SurveyorFragment surveyorFragment, long id, String text, boolean flag2, int i) {
        this.caseIndex = i;
        this.flag = flag;
        this.fragment = surveyorFragment;
        this.id = id;
        this.text = text;
        this.flag2 = flag2;
    }

    /**
     * Shorthand that always builds the case 0 variant, which receives a BuildingTypeModel.
     */
    public BuildingTypeCallback(boolean flag, SurveyorFragment surveyorFragment, long id, String text, boolean flag2) {
        this.caseIndex = 0;
        this.fragment = surveyorFragment;
        this.id = id;
        this.text = text;
        this.flag = flag;
        this.flag2 = flag2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                BuildingTypeModel buildingTypeModel = (BuildingTypeModel) obj;
                // Case 0 passes the fragment first and places flag after the text, while the other
                // branches lead with flag.
                return SurveyorFragment.onBuildingTypeSelected(this.fragment, this.id, this.text, this.flag, this.flag2, buildingTypeModel);
            case 1:
                // Unboxing makes a null argument throw NullPointerException and a non-Boolean
                // argument throw ClassCastException before any handler is reached.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return SurveyorFragment.invokeBuildingDialog151(this.flag, this.fragment, this.id, this.text, this.flag2, booleanValue);
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return SurveyorFragment.onBuildingDialogResultB(this.flag, this.fragment, this.id, this.text, this.flag2, booleanValue2);
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                return SurveyorFragment.onBuildingDialogResultA(this.flag, this.fragment, this.id, this.text, this.flag2, booleanValue3);
        }
    }
}
