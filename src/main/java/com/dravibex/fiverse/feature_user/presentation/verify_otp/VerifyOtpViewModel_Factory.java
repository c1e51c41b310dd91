/*
 * Creates VerifyOtpViewModel from a LoginUseCasesStates provider for use by Hilt's ViewModel map.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp;

import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class VerifyOtpViewModel_Factory implements Factory<VerifyOtpViewModel> {
    /**
     * Raw provider, cast to LoginUseCasesStates in get().
     */
    private final Provider loginIseCaseProvider;

    public VerifyOtpViewModel_Factory(Provider dependencyProvider) {
        this.loginIseCaseProvider = dependencyProvider;
    }

    public static VerifyOtpViewModel_Factory create(Provider dependencyProvider) {
        return new VerifyOtpViewModel_Factory(dependencyProvider);
    }

    /**
     * Direct construction for callers that already hold the use-case object.
     */
    public static VerifyOtpViewModel newInstance(LoginUseCasesStates loginUseCasesStates) {
        return new VerifyOtpViewModel(loginUseCasesStates);
    }

    @Override
    public VerifyOtpViewModel get() {
        // Each call asks the provider again, so instance sharing follows the provider's scope.
        return newInstance((LoginUseCasesStates) this.loginIseCaseProvider.get());
    }
}
