/*
 * Builds an OdfFormViewModel from a SurveyorLocalServiceRepository and a UserRepository, each
 * taken from its own Provider.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form;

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
public final class OdfFormViewModel_Factory implements Factory<OdfFormViewModel> {
    /**
     * Filled from the first constructor argument, which must supply a
     * SurveyorLocalServiceRepository, or the cast in get() throws.
     */
    private final Provider surveyorLocalServiceRepositoryProvider;
    private final Provider userRepositoryProvider;

    public OdfFormViewModel_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.surveyorLocalServiceRepositoryProvider = dependencyProvider;
        this.userRepositoryProvider = dependencyProvider2;
    }

    @Override
    public OdfFormViewModel get() {
        // Each call pulls both dependencies again and constructs a new view model, with nothing
        // cached here.
        return newInstance((SurveyorLocalServiceRepository) this.surveyorLocalServiceRepositoryProvider.get(), (UserRepository) this.userRepositoryProvider.get());
    }

    public static OdfFormViewModel_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        // Returns a new factory on every call; nothing is shared between calls.
        return new OdfFormViewModel_Factory(dependencyProvider, dependencyProvider2);
    }

    public static OdfFormViewModel newInstance(SurveyorLocalServiceRepository surveyorLocalServiceRepository, UserRepository userRepository) {
        // Lets callers that already hold both repositories skip the providers.
        return new OdfFormViewModel(surveyorLocalServiceRepository, userRepository);
    }
}
