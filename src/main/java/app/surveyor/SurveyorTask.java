/*
 * A Runnable for a SurveyorFragment: kind 0 runs the fragment's delayed action, and any other kind
 * looks up the fragment's NavController and calls l() on it.
 */
package app.surveyor;

import androidx.navigation.NavController;

import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;
import com.dravibex.fiverse.utils.UtilExtensionKt;

public final class SurveyorTask implements Runnable {
    public final int kind;
    public final SurveyorFragment fragment;

    public SurveyorTask(SurveyorFragment surveyorFragment, int i) {
        this.kind = i;
        this.fragment = surveyorFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurveyorFragment.runDelayedAction(this.fragment);
                return;
            default: {
                NavController navController = UtilExtensionKt.findNavController(this.fragment);
                // A fragment with no NavController is left alone rather than causing a failure.
                if (navController != null) {
                    navController.l();
                }
                return;
            }
        }
    }
}
