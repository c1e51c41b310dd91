/*
 * Supplies a LoginRepository to Dagger. get() takes a LoginApiService from its provider and passes
 * it to AppModule.provideLoginRepository through the static helper. The API service factory in
 * this package builds that service from Retrofit, so the repository sits two steps after Retrofit.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_user.data.remote.LoginApiService
import com.dravibex.fiverse.feature_user.data.repository_impl.LoginRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideLoginRepositoryFactory(
    private val loginApiServiceProvider: Provider<LoginApiService>
) : Factory<LoginRepository> {
    /**
     * The service is resolved at call time, and no repository is kept between calls.
     */
    override fun get(): LoginRepository = provideLoginRepository(loginApiServiceProvider.get())

    public companion object {
        @JvmStatic
        public fun create(loginApiServiceProvider: Provider<LoginApiService>):
                AppModule_ProvideLoginRepositoryFactory =
            AppModule_ProvideLoginRepositoryFactory(loginApiServiceProvider)

        // A null repository from the module raises a NullPointerException here.
        @JvmStatic
        public fun provideLoginRepository(loginApiService: LoginApiService): LoginRepository =
            Preconditions.checkNotNullFromProvides(AppModule.provideLoginRepository(loginApiService))
    }
}
