/*
 * Dagger factory for SendFeedbackUseCase. get takes a FeasibilityModuleRepository from the
 * provider on each call and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory, and the factory holds no built instance.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases;

import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendFeedbackUseCase_Factory implements Factory<SendFeedbackUseCase> {
  /**
   * Raw-typed provider; get casts its result, and a value of another type throws
   * ClassCastException.
   */
  private final Provider feasibilityModuleRepositoryProvider;

  public SendFeedbackUseCase_Factory(Provider feasibilityModuleRepositoryProvider) {
    this.feasibilityModuleRepositoryProvider = feasibilityModuleRepositoryProvider;
  }

  @Override
  public SendFeedbackUseCase get() {
    // A new use case is built on every call, around whatever repository the provider returns.
    return newInstance((FeasibilityModuleRepository) feasibilityModuleRepositoryProvider.get());
  }

  public static SendFeedbackUseCase_Factory create(
      Provider feasibilityModuleRepositoryProvider) {
    return new SendFeedbackUseCase_Factory(feasibilityModuleRepositoryProvider);
  }

  public static SendFeedbackUseCase newInstance(
      FeasibilityModuleRepository feasibilityModuleRepository) {
    return new SendFeedbackUseCase(feasibilityModuleRepository);
  }
}
