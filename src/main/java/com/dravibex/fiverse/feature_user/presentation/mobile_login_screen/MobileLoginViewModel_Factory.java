/*
 * Creates MobileLoginViewModel instances for Dagger. get() pulls a LoginUseCasesStates from the
 * stored provider and hands it to the constructor, so every call returns a fresh view model.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen;

import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileLoginViewModel_Factory implements Factory<MobileLoginViewModel> {
  /**
   * Untyped provider; get() casts its result to LoginUseCasesStates and queries it again each
   * time.
   */
  private final Provider loginUseCaseProvider;

  public MobileLoginViewModel_Factory(Provider loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public MobileLoginViewModel get() {
    return newInstance((LoginUseCasesStates) loginUseCaseProvider.get());
  }

  public static MobileLoginViewModel_Factory create(Provider loginUseCaseProvider) {
    return new MobileLoginViewModel_Factory(loginUseCaseProvider);
  }

  /**
   * Constructs the view model straight from a supplied use-case object, with no provider involved.
   */
  public static MobileLoginViewModel newInstance(LoginUseCasesStates loginUseCase) {
    return new MobileLoginViewModel(loginUseCase);
  }
}
