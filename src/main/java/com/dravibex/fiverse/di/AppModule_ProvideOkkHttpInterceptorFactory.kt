/*
 * Builds the OkHttpClient for the dependency graph by taking a Context, an AuthInterceptor and an
 * AppUpdateInterceptor from their providers and handing them to
 * AppModule.provideOkkHttpInterceptor. The injector can construct the factory through create and
 * call get, or call the static provideOkkHttpInterceptor directly. Both routes end in the same
 * null-checked AppModule call.
 */
package com.dravibex.fiverse.di

import android.content.Context
import com.dravibex.fiverse.network.AppUpdateInterceptor
import com.dravibex.fiverse.network.AuthInterceptor
import com.dravibex.fiverse.network.NetworkUtil
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import javax.inject.Provider

/**
 * The Singleton scope metadata only describes the binding; this class stores no client, so every
 * get builds a new one. The qualifier entry marks the Context as the application context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvideOkkHttpInterceptorFactory(
    private val contextProvider: Provider<*>,
    private val authInterceptorProvider: Provider<*>,
    private val appUpdateInterceptorProvider: Provider<*>,
) : Factory<OkHttpClient> {
    /**
     * Providers are read left to right, starting with the context. A null or wrongly typed value
     * makes its cast throw before AppModule is reached.
     */
    override fun get(): OkHttpClient = provideOkkHttpInterceptor(contextProvider.get() as
        Context, authInterceptorProvider.get() as AuthInterceptor,
        appUpdateInterceptorProvider.get() as AppUpdateInterceptor)

    public companion object {
        @JvmStatic
        public fun create(
            contextProvider: Provider<*>,
            authInterceptorProvider: Provider<*>,
            appUpdateInterceptorProvider: Provider<*>,
        ): AppModule_ProvideOkkHttpInterceptorFactory =
            AppModule_ProvideOkkHttpInterceptorFactory(contextProvider, authInterceptorProvider,
                appUpdateInterceptorProvider)

        @JvmStatic
        public fun provideOkkHttpInterceptor(
            context: Context,
            authInterceptor: AuthInterceptor,
            appUpdateInterceptor: com.dravibex.fiverse.network.AppUpdateInterceptor,
        ): OkHttpClient =
            Preconditions.checkNotNullFromProvides(AppModule.provideOkkHttpInterceptor(context, authInterceptor, appUpdateInterceptor))
    }
}
