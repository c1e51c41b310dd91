/*
 * A single View.OnClickListener type that sends a click to one of 23 static SurveyorFragment
 * handlers, passing the clicked view and the stored fragment. The caseIndex chosen at construction
 * fixes which handler that listener instance always calls. The listener keeps a strong reference
 * to the fragment for as long as a view holds it.
 */
package app.surveyor;

import android.view.View;

import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 21 each map to their own handler; any other value, including a negative one,
     * ends at handleSurveyViewTap.
     */
    public final int caseIndex;
    public final SurveyorFragment fragment;

    public FragmentClickListener(SurveyorFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every handler takes the view first and the fragment second, which is the reverse of the
        // constructor's argument order.
        switch (this.caseIndex) {
            case 0:
                SurveyorFragment.handleButtonClick(view, this.fragment);
                return;
            case 1:
                SurveyorFragment.onMockToolbarButtonClick(view, this.fragment);
                return;
            case 2:
                SurveyorFragment.setupMockToolbarClick(view, this.fragment);
                return;
            case 3:
                SurveyorFragment.onButtonClicked(view, this.fragment);
                return;
            case 4:
                SurveyorFragment.invokeClick92(view, this.fragment);
                return;
            case 5:
                SurveyorFragment.onClickSave(view, this.fragment);
                return;
            case 6:
                SurveyorFragment.invokeClick95(view, this.fragment);
                return;
            case 7:
                SurveyorFragment.handleViewClick(view, this.fragment);
                return;
            case 8:
                SurveyorFragment.onClickFirstAction(view, this.fragment);
                return;
            case 9:
                SurveyorFragment.invokeClick99(view, this.fragment);
                return;
            case 10:
                SurveyorFragment.handleSecondaryClick(view, this.fragment);
                return;
            case 11:
                SurveyorFragment.onViewClicked(view, this.fragment);
                return;
            case 12:
                SurveyorFragment.onClickRetry(view, this.fragment);
                return;
            case 13:
                SurveyorFragment.invokeClick103(view, this.fragment);
                return;
            case 14:
                SurveyorFragment.onClickCancel(view, this.fragment);
                return;
            case 15:
                SurveyorFragment.invokeClick105(view, this.fragment);
                return;
            case 16:
                SurveyorFragment.onClickNavigate(view, this.fragment);
                return;
            case 17:
                SurveyorFragment.invokeClick108(view, this.fragment);
                return;
            case 18:
                SurveyorFragment.onClickSecondAction(view, this.fragment);
                return;
            case 19:
                SurveyorFragment.handleSurveyViewClick(view, this.fragment);
                return;
            case 20:
                SurveyorFragment.onClickAlternate(view, this.fragment);
                return;
            case 21:
                SurveyorFragment.handleClickView(view, this.fragment);
                return;
            default:
                // Catch-all branch, so an unexpected index still runs a handler and is never
                // silently ignored.
                SurveyorFragment.handleSurveyViewTap(view, this.fragment);
                return;
        }
    }
}
