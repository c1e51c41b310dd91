/*
 * Supplies HomeUseCaseStates to Dagger by combining a HomeRepository and a UserRepository. get()
 * pulls one instance from each provider, in that order, and hands both to
 * AppModule.provideHomeUseCaseState through the static helper. The class keeps no built value, so
 * repeated get() calls invoke the module method each time, and the singleton scope appears only as
 * annotation metadata.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_cases.GetSummaryUseCase
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.domain.use_cases.GetMasterDataUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideHomeUseCaseStateFactory(
    private val homeRepositoryProvider: Provider<HomeRepository>,
    private val userRepositoryProvider: Provider<UserRepository>
) : Factory<HomeUseCaseStates> {
    /**
     * The home repository is requested before the user repository; if either provider throws, the
     * module method is never reached.
     */
    override fun get(): HomeUseCaseStates = provideHomeUseCaseState(homeRepositoryProvider.get(),
        userRepositoryProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            homeRepositoryProvider: Provider<HomeRepository>,
            userRepositoryProvider: Provider<UserRepository>
        ): AppModule_ProvideHomeUseCaseStateFactory =
            AppModule_ProvideHomeUseCaseStateFactory(homeRepositoryProvider, userRepositoryProvider)

        // A null result from the module is turned into a NullPointerException here instead of
        // being returned.
        @JvmStatic
        public fun provideHomeUseCaseState(homeRepository: HomeRepository,
                userRepository: UserRepository): HomeUseCaseStates =
            Preconditions.checkNotNullFromProvides(AppModule.provideHomeUseCaseState(homeRepository, userRepository))
    }
}
