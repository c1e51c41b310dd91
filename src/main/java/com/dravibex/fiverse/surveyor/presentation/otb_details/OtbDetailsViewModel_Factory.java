/*
 * Creates an OtbDetailsViewModel from a SurveyorLocalServiceRepository and a UserRepository, drawn
 * from two Providers.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details;

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtbDetailsViewModel_Factory implements Factory<OtbDetailsViewModel> {
    /**
     * Filled from the first constructor argument. Its get() must yield a
     * SurveyorLocalServiceRepository, or the cast in get() below throws.
     */
    private final Provider surveyorLocalServiceRepositoryProvider;
    private final Provider userRepositoryProvider;

    public OtbDetailsViewModel_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.surveyorLocalServiceRepositoryProvider = dependencyProvider;
        this.userRepositoryProvider = dependencyProvider2;
    }

    @Override
    public OtbDetailsViewModel get() {
        // Asks both providers again on every call, so each call returns a newly constructed view
        // model.
        return newInstance((SurveyorLocalServiceRepository) this.surveyorLocalServiceRepositoryProvider.get(), (UserRepository) this.userRepositoryProvider.get());
    }

    public static OtbDetailsViewModel_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        // Wraps the given providers in a new factory; no instance is reused.
        return new OtbDetailsViewModel_Factory(dependencyProvider, dependencyProvider2);
    }

    public static OtbDetailsViewModel newInstance(SurveyorLocalServiceRepository surveyorLocalServiceRepository, UserRepository userRepository) {
        // Builds the view model directly from repositories the caller already has, without going
        // through the providers.
        return new OtbDetailsViewModel(surveyorLocalServiceRepository, userRepository);
    }
}
