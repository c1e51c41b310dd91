/*
 * LiveData observer that hands each emitted value to a SurveyorFragment handler. Index 0 treats
 * the value as a String for observePlaybackCounter2, and any other index treats it as a Location
 * for handleLiveLocation.
 */
package app.surveyor;

import android.location.Location;

import androidx.lifecycle.Observer;

import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

public final class FragmentLiveDataObserver implements Observer {
    public final int caseIndex;
    public final SurveyorFragment fragment;

    public FragmentLiveDataObserver(SurveyorFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // A value of the wrong type throws ClassCastException here, while a null value
                // passes the cast unchanged.
                SurveyorFragment.observePlaybackCounter2(this.fragment, (String) obj);
                return;
            default:
                SurveyorFragment.handleLiveLocation(this.fragment, (Location) obj);
                return;
        }
    }
}
