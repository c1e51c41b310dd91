/*
 * Dagger factory for AuthInterceptor: get() fetches a Context and a UserRepository from two
 * providers, casts them, and passes them to AppModule.provideAuthInterceptor, checking the result
 * for null.
 */
package com.dravibex.fiverse.di

import android.content.Context
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.network.AuthInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The qualifier metadata marks the context dependency as the ApplicationContext binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
class AppModule_ProvideAuthInterceptorFactory(
  private val contextProvider: Provider<*>,
  private val userRepositoryProvider: Provider<*>
) : Factory<AuthInterceptor> {
  /**
   * Both providers are asked on each call, and either cast throws ClassCastException on a wrong
   * type.
   */
  override fun get(): AuthInterceptor = provideAuthInterceptor(contextProvider.get() as Context,
      userRepositoryProvider.get() as UserRepository)

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<*>, userRepositoryProvider: Provider<*>): AppModule_ProvideAuthInterceptorFactory =
        AppModule_ProvideAuthInterceptorFactory(contextProvider, userRepositoryProvider)

    // Passes the arguments through in the same order as the module method.
    @JvmStatic
    fun provideAuthInterceptor(context: Context, repository: UserRepository):
        AuthInterceptor =
        Preconditions.checkNotNullFromProvides(AppModule.provideAuthInterceptor(context, repository))
  }
}
