/*
 * Dagger factory for UpdateReassignOrderUseCase: it stores one provider, and each get() obtains a
 * HomeRepository from it, casts it and builds a new use case through newInstance, which wraps the
 * constructor.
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
public final class UpdateReassignOrderUseCase_Factory implements Factory<UpdateReassignOrderUseCase> {
  private final Provider homeRepositoryProvider;

  public UpdateReassignOrderUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public UpdateReassignOrderUseCase get() {
    // The cast is the only type check on the raw provider; a wrong binding compiles and fails here
    // at run time with ClassCastException.
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static UpdateReassignOrderUseCase_Factory create(Provider homeRepositoryProvider) {
    return new UpdateReassignOrderUseCase_Factory(homeRepositoryProvider);
  }

  public static UpdateReassignOrderUseCase newInstance(HomeRepository homeRepository) {
    return new UpdateReassignOrderUseCase(homeRepository);
  }
}
