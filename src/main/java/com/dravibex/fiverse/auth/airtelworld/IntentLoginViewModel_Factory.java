package com.dravibex.fiverse.auth.airtelworld;

import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import x8.a_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntentLoginViewModel_Factory implements Factory<IntentLoginViewModel> {
  private final a_2 loginUseCaseProvider;

  public IntentLoginViewModel_Factory(
      a_2 loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public IntentLoginViewModel get() {
    // Every get() builds a new IntentLoginViewModel and fetches the use case again. Nothing is
    // cached.
    return newInstance((LoginUseCasesStates) loginUseCaseProvider.get());
  }

  public static IntentLoginViewModel_Factory create(
      a_2 loginUseCaseProvider) {
    return new IntentLoginViewModel_Factory(loginUseCaseProvider);
  }

  /**
   * Builds the view model from a use case the caller supplies, without going through the stored
   * field.
   */
  public static IntentLoginViewModel newInstance(LoginUseCasesStates loginUseCase) {
    return new IntentLoginViewModel(loginUseCase);
  }
}
