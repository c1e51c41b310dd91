/*
 * Dagger factory that builds LaneSurveyViewModel from two providers, the surveyor local service
 * repository and the user repository. get pulls a value from each provider on every call and
 * passes both to newInstance, which calls the constructor directly. create is the static way to
 * build the factory from the two providers.
 */
package com.dravibex.fiverse.surveyor.presentation.lane_survey_form;

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class LaneSurveyViewModel_Factory implements Factory<LaneSurveyViewModel> {
    /**
     * Raw Provider types, so get casts each result; a provider bound to some other type fails
     * there with a ClassCastException.
     */
    private final Provider surveyorLocalServiceRepositoryProvider;
    private final Provider userRepositoryProvider;

    public LaneSurveyViewModel_Factory(Provider surveyorLocalServiceRepositoryProvider, Provider userRepositoryProvider) {
        this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public LaneSurveyViewModel get() {
        // Argument order follows the constructor: the local service repository first, then the
        // user repository.
        return newInstance((SurveyorLocalServiceRepository)this.surveyorLocalServiceRepositoryProvider.get(), (UserRepository)this.userRepositoryProvider.get());
    }

    public static LaneSurveyViewModel_Factory create(Provider surveyorLocalServiceRepositoryProvider, Provider userRepositoryProvider) {
        return new LaneSurveyViewModel_Factory(surveyorLocalServiceRepositoryProvider, userRepositoryProvider);
    }

    public static LaneSurveyViewModel newInstance(SurveyorLocalServiceRepository surveyorLocalServiceRepository, UserRepository userRepository) {
        return new LaneSurveyViewModel(surveyorLocalServiceRepository, userRepository);
    }
}
