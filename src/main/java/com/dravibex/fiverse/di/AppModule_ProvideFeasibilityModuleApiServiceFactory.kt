/*
 * Dagger factory for FeasibilityModuleApiService: get() casts the provider's Retrofit and
 * delegates to AppModule.provideFeasibilityModuleApiService, which calls Retrofit.create, then
 * checks the result for null.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The factory does not cache; each get() makes a new service proxy.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideFeasibilityModuleApiServiceFactory(
  private val retrofitProvider: Provider<*>
) : Factory<FeasibilityModuleApiService> {
  /**
   * Throws ClassCastException if the provider returns anything but a Retrofit.
   */
  override fun get(): FeasibilityModuleApiService =
      provideFeasibilityModuleApiService(retrofitProvider.get() as Retrofit)

  companion object {
    @JvmStatic
    fun create(retrofitProvider: Provider<*>): AppModule_ProvideFeasibilityModuleApiServiceFactory =
        AppModule_ProvideFeasibilityModuleApiServiceFactory(retrofitProvider)

    // Delegates to the module method with a second non-null check.
    @JvmStatic
    fun provideFeasibilityModuleApiService(retrofit: Retrofit): FeasibilityModuleApiService =
        Preconditions.checkNotNullFromProvides(AppModule.provideFeasibilityModuleApiService(retrofit))
  }
}
