/*
 * Builds SSOLoginViewModel from a provider of LoginUseCasesStates. get() asks the provider again
 * on each call and casts the result; create only wraps a provider, and newInstance builds the
 * ViewModel directly from a ready value.
 */
package com.dravibex.fiverse.auth.sso;

import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SSOLoginViewModel_Factory implements Factory<SSOLoginViewModel> {
  private final Provider loginUseCaseProvider;

  public SSOLoginViewModel_Factory(Provider loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public SSOLoginViewModel get() {
    // The provider is untyped, so the cast fails with ClassCastException if it yields any other
    // type.
    return newInstance((LoginUseCasesStates) loginUseCaseProvider.get());
  }

  public static SSOLoginViewModel_Factory create(Provider loginUseCaseProvider) {
    return new SSOLoginViewModel_Factory(loginUseCaseProvider);
  }

  public static SSOLoginViewModel newInstance(LoginUseCasesStates loginUseCase) {
    return new SSOLoginViewModel(loginUseCase);
  }
}
