/*
 * Adapts the map camera listener interfaces to static methods on one SurveyorFragment: onConfirm
 * calls registerMapEventListeners2 and onCancel calls registerMapEventListeners, each with the
 * held fragment.
 */
package app.surveyor;

import app.map.callback.CameraIdleListener;
import app.map.callback.CameraMoveListener;

import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

public final class SurveyorFragmentCallbacks implements CameraIdleListener, CameraMoveListener {
    public final SurveyorFragment fragment;

    public SurveyorFragmentCallbacks(SurveyorFragment surveyorFragment) {
        this.fragment = surveyorFragment;
    }
    @Override
    public void onConfirm() { SurveyorFragment.registerMapEventListeners2(this.fragment); }
    @Override
    public void onCancel() { SurveyorFragment.registerMapEventListeners(this.fragment); }
}
