/*
 * Supplies LoginUseCasesStates to Dagger from a LoginRepository and a UserRepository. get()
 * resolves both through their providers and passes them to AppModule.provideLoginUseCases through
 * the static helper, which throws if the module returns null. The companion's create builds the
 * factory from providers, while provideLoginUseCases can be called with ready instances, and both
 * reach the same module method. No built value is kept, so each get() runs that method again.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.feature_user.domain.usecase.ConfirmMobileLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ForgotPasswordUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.IntentLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.LogOutUserUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.MobileLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ResetPasswordUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.SendOtpUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.SsoLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ValidateAuthCodeUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.VerifyOtpUseCase
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideLoginUseCasesFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>,
    private val userRepositoryProvider: Provider<UserRepository>
) : Factory<LoginUseCasesStates> {
    /**
     * Both repositories come from their providers at call time, the login repository first, and
     * are passed in that order.
     */
    override fun get(): LoginUseCasesStates = provideLoginUseCases(loginRepositoryProvider.get(),
        userRepositoryProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            loginRepositoryProvider: Provider<LoginRepository>,
            userRepositoryProvider: Provider<UserRepository>
        ): AppModule_ProvideLoginUseCasesFactory =
            AppModule_ProvideLoginUseCasesFactory(loginRepositoryProvider, userRepositoryProvider)

        // The parameter order, login repository then user repository, must stay aligned with the
        // module method it forwards to.
        @JvmStatic
        public fun provideLoginUseCases(loginRepository: LoginRepository,
                userRepository: UserRepository): LoginUseCasesStates =
            Preconditions.checkNotNullFromProvides(AppModule.provideLoginUseCases(loginRepository, userRepository))
    }
}
