/*
 * Factory for the key-set entry of the lane survey view model. get and the static provide both
 * forward to the key module's provide, so every call yields true. The factory holds no state, so
 * create returns one shared instance kept in InstanceHolder; the JVM builds that instance the
 * first time InstanceHolder is accessed, which happens on the first call to create.
 */
package com.dravibex.fiverse.surveyor.presentation.lane_survey_form;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@ScopeMetadata
@DaggerGenerated
public final class LaneSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static LaneSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return LaneSurveyViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LaneSurveyViewModel_HiltModules$KeyModule.provide();
    }

    public abstract static class InstanceHolder {
        public static final LaneSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaneSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
