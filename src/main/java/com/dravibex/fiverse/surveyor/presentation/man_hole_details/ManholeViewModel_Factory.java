/*
 * Dagger factory that builds ManholeViewModel from a provider of the surveyor local service
 * repository. get asks the provider for a repository on every call and hands it to newInstance,
 * which calls the constructor; create builds the factory around a provider.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details;

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ManholeViewModel_Factory implements Factory<ManholeViewModel> {
    private final Provider surveyorLocalServiceRepositoryProvider;

    public ManholeViewModel_Factory(Provider surveyorLocalServiceRepositoryProvider) {
        this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    }

    @Override
    public ManholeViewModel get() {
        // The raw provider's result is cast here, so a provider of another type fails with a
        // ClassCastException.
        return newInstance((SurveyorLocalServiceRepository)this.surveyorLocalServiceRepositoryProvider.get());
    }

    public static ManholeViewModel_Factory create(Provider surveyorLocalServiceRepositoryProvider) {
        return new ManholeViewModel_Factory(surveyorLocalServiceRepositoryProvider);
    }

    public static ManholeViewModel newInstance(SurveyorLocalServiceRepository surveyorLocalServiceRepository) {
        return new ManholeViewModel(surveyorLocalServiceRepository);
    }
}
