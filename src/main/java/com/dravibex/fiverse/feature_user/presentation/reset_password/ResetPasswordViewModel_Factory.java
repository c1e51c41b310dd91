/*
 * Builds ResetPasswordViewModel from a LoginUseCasesStates provider, serving as the entry Hilt's
 * ViewModel map uses to create it.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password;

import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
    /**
     * Raw provider; its value is cast to LoginUseCasesStates on every get().
     */
    private final Provider loginIseCaseProvider;

    public ResetPasswordViewModel_Factory(Provider dependencyProvider) {
        this.loginIseCaseProvider = dependencyProvider;
    }

    public static ResetPasswordViewModel_Factory create(Provider dependencyProvider) {
        return new ResetPasswordViewModel_Factory(dependencyProvider);
    }

    /**
     * Static constructor path for callers that already hold the use-case object.
     */
    public static ResetPasswordViewModel newInstance(LoginUseCasesStates loginUseCasesStates) {
        return new ResetPasswordViewModel(loginUseCasesStates);
    }

    @Override
    public ResetPasswordViewModel get() {
        // Pulls a value from the provider per call, so each ViewModel receives whatever instance
        // that provider's scope hands out.
        return newInstance((LoginUseCasesStates) this.loginIseCaseProvider.get());
    }
}
