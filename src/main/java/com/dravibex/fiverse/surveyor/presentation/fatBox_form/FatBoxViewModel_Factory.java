/*
 * Builds FatBoxViewModel instances from two dependency providers. create stores the providers.
 * Each get call asks both providers for a value, casts the values to the repository types and
 * passes them to newInstance, which calls the constructor directly.
 */
package com.dravibex.fiverse.surveyor.presentation.fatBox_form;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FatBoxViewModel_Factory implements Factory<FatBoxViewModel> {
  // Held as a raw Provider, so the cast in get is unchecked; a provider that yields another type
  // fails there with ClassCastException.
  private final Provider surveyorLocalServiceRepositoryProvider;

  private final Provider userRepositoryProvider;

  public FatBoxViewModel_Factory(Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FatBoxViewModel get() {
    // Every call builds a new FatBoxViewModel and reads both providers again; nothing is cached
    // here.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static FatBoxViewModel_Factory create(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider userRepositoryProvider) {
    return new FatBoxViewModel_Factory(surveyorLocalServiceRepositoryProvider, userRepositoryProvider);
  }

  public static FatBoxViewModel newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository, UserRepository userRepository) {
    return new FatBoxViewModel(surveyorLocalServiceRepository, userRepository);
  }
}
