/*
 * Dagger factory that builds IntentLoginViewModel from the login states provider. get draws one
 * LoginUseCasesStates value per call and passes it to newInstance, so every get returns a new view
 * model.
 */
package com.dravibex.fiverse.auth.airtelworld;

import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntentLoginViewModel_Factory implements Factory<IntentLoginViewModel> {
  private final Provider loginUseCaseProvider;

  public IntentLoginViewModel_Factory(
      Provider loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public IntentLoginViewModel get() {
    return newInstance((LoginUseCasesStates) loginUseCaseProvider.get());
  }

  public static IntentLoginViewModel_Factory create(
      Provider loginUseCaseProvider) {
    return new IntentLoginViewModel_Factory(loginUseCaseProvider);
  }

  /**
   * Public and static so a component can build the view model from a value it already holds,
   * without this factory's provider.
   */
  public static IntentLoginViewModel newInstance(LoginUseCasesStates loginUseCase) {
    return new IntentLoginViewModel(loginUseCase);
  }
}
