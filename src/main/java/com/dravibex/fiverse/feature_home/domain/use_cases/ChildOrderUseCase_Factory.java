/*
 * Dagger factory for ChildOrderUseCase: each get() fetches a HomeRepository from the stored
 * provider and constructs a new use case with it, while newInstance builds one straight from a
 * repository already at hand.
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
public final class ChildOrderUseCase_Factory implements Factory<ChildOrderUseCase> {
  private final Provider homeRepositoryProvider;

  public ChildOrderUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public ChildOrderUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  /**
   * Static alias for the constructor with no checks of its own, so a null provider is only noticed
   * when get() runs.
   */
  public static ChildOrderUseCase_Factory create(Provider homeRepositoryProvider) {
    return new ChildOrderUseCase_Factory(homeRepositoryProvider);
  }

  public static ChildOrderUseCase newInstance(HomeRepository homeRepository) {
    return new ChildOrderUseCase(homeRepository);
  }
}
