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
import provider.DependencyProvider

/**
 * The three providers share one type, so passing them out of order compiles and fails at get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvideOkkHttpInterceptorFactory(
    private val contextProvider: DependencyProvider,
    private val authInterceptorProvider: DependencyProvider,
    private val appUpdateInterceptorProvider: DependencyProvider,
) : Factory<OkHttpClient> {
    /**
     * No caching here: every call builds a fresh client.
     */
    override fun get(): OkHttpClient = provideOkkHttpInterceptor(contextProvider.get() as
        Context, authInterceptorProvider.get() as AuthInterceptor,
        appUpdateInterceptorProvider.get() as AppUpdateInterceptor)

    public companion object {
        @JvmStatic
        public fun create(
            contextProvider: DependencyProvider,
            authInterceptorProvider: DependencyProvider,
            appUpdateInterceptorProvider: DependencyProvider,
        ): AppModule_ProvideOkkHttpInterceptorFactory =
            AppModule_ProvideOkkHttpInterceptorFactory(contextProvider, authInterceptorProvider,
                appUpdateInterceptorProvider)

        @JvmStatic
        public fun provideOkkHttpInterceptor(
            context: Context,
            authInterceptor: AuthInterceptor,
            appUpdateInterceptor: com.dravibex.fiverse.network.AppUpdateInterceptor,
        ): OkHttpClient {
            // The auth interceptor is added before the app-update one, so it runs first on each
            // request and sees each response last.
            val builder = NetworkUtil.newClientBuilder().addInterceptor(authInterceptor)
            val unit = TimeUnit.MINUTES
            // Connect and read wait up to 3 minutes, writes up to 10.
            return Preconditions.checkNotNullFromProvides(builder.connectTimeout(3L, unit).readTimeout(3L, unit)
                .writeTimeout(10L, unit).addInterceptor(appUpdateInterceptor).build())
        }
    }
}
