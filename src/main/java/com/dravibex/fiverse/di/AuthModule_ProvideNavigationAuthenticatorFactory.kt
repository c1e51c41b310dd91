/*
 * Factory behind AuthModule.provideNavigationAuthenticator: get() reads a Context from its
 * provider and calls the module method, which constructs the authenticator.
 */
package com.dravibex.fiverse.di

import android.content.Context
import com.dravibex.fiverse.core.NavigationAuthenticator
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The scope and qualifier metadata mirror AuthModule: activity scope for the result and the
 * ApplicationContext qualifier on its Context input; this factory itself does no caching per
 * activity.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
class AuthModule_ProvideNavigationAuthenticatorFactory(
    private val contextProvider: Provider<*>
) : Factory<NavigationAuthenticator> {

  override fun get(): NavigationAuthenticator {
    // The Context is resolved on each call and must cast to android.content.Context, otherwise
    // ClassCastException is thrown.
    return provideNavigationAuthenticator(contextProvider.get() as Context)
  }

  companion object {
    @JvmStatic
    fun create(
        contextProvider: Provider<*>): AuthModule_ProvideNavigationAuthenticatorFactory {
      return AuthModule_ProvideNavigationAuthenticatorFactory(contextProvider)
    }

    @JvmStatic
    fun provideNavigationAuthenticator(context: Context): NavigationAuthenticator =
        Preconditions.checkNotNullFromProvides(AuthModule.provideNavigationAuthenticator(context))
  }
}
