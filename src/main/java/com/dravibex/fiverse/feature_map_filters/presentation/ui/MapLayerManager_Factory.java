/*
 * Dagger factory that builds a MapLayerManager from a SurveyorUseCaseStates and a Context, each
 * taken from its provider.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.ui;

import android.content.Context;

import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapLayerManager_Factory implements Factory<MapLayerManager> {
    /**
     * The providers are raw, so get casts their results and each provider must yield the declared
     * type.
     */
    private final Provider contextProvider;
    private final Provider surveyorUseCaseStatesProvider;

    /**
     * Arguments are passed in the same order as newInstance: use-case states first, then the
     * context.
     */
    public MapLayerManager_Factory(Provider surveyorUseCaseStatesProvider, Provider contextProvider) {
        this.surveyorUseCaseStatesProvider = surveyorUseCaseStatesProvider;
        this.contextProvider = contextProvider;
    }

    public static MapLayerManager_Factory create(Provider surveyorUseCaseStatesProvider, Provider contextProvider) {
        return new MapLayerManager_Factory(surveyorUseCaseStatesProvider, contextProvider);
    }

    /**
     * Builds directly from values the caller already holds, without going through the providers.
     */
    public static MapLayerManager newInstance(SurveyorUseCaseStates surveyorUseCaseStates, Context context) {
        return new MapLayerManager(surveyorUseCaseStates, context);
    }

    @Override // javax.inject.Provider
    public MapLayerManager get() {
        return newInstance((SurveyorUseCaseStates) this.surveyorUseCaseStatesProvider.get(), (Context) this.contextProvider.get());
    }
}
