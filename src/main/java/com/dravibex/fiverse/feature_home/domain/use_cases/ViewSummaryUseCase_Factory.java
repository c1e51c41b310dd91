/*
 * Produces ViewSummaryUseCase objects for Dagger: get() reads a HomeRepository from the one stored
 * provider and passes it through newInstance to the constructor, so every call returns a new use
 * case.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewSummaryUseCase_Factory implements Factory<ViewSummaryUseCase> {
  /**
   * Untyped provider set by the constructor; the HomeRepository cast in get() is where a
   * mismatched binding shows up.
   */
  private final Provider homeRepositoryProvider;

  public ViewSummaryUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public ViewSummaryUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static ViewSummaryUseCase_Factory create(Provider homeRepositoryProvider) {
    return new ViewSummaryUseCase_Factory(homeRepositoryProvider);
  }

  public static ViewSummaryUseCase newInstance(HomeRepository homeRepository) {
    return new ViewSummaryUseCase(homeRepository);
  }
}
