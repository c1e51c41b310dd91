/*
 * Builds ForgotPasswordViewModel instances for Dagger. Each get() asks the held provider for a
 * LoginUseCasesStates and passes it to the view model's constructor, so every call yields a new
 * view model.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password;

import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * Untyped provider whose result get() casts to LoginUseCasesStates; it is asked again on every
   * get() call.
   */
  private final Provider loginIseCaseProvider;

  public ForgotPasswordViewModel_Factory(Provider loginIseCaseProvider) {
    this.loginIseCaseProvider = loginIseCaseProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance((LoginUseCasesStates) loginIseCaseProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider loginIseCaseProvider) {
    return new ForgotPasswordViewModel_Factory(loginIseCaseProvider);
  }

  /**
   * Builds the view model from a given use-case object without touching any provider.
   */
  public static ForgotPasswordViewModel newInstance(LoginUseCasesStates loginIseCase) {
    return new ForgotPasswordViewModel(loginIseCase);
  }
}
