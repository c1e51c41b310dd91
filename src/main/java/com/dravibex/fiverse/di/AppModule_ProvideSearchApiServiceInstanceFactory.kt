/*
 * Produces the SearchService API from the shared Retrofit instance by delegating to
 * AppModule.provideSearchApiServiceInstance.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_search.data.SearchService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideSearchApiServiceInstanceFactory(
  private val retrofitProvider: Provider<*>,
) : Factory<SearchService> {
  /**
   * The Retrofit provider is resolved and cast on every call, so a provider of any other type
   * throws ClassCastException.
   */
  override fun `get`(): SearchService =
      provideSearchApiServiceInstance(retrofitProvider.`get`() as Retrofit)

  public companion object {
    @JvmStatic
    public fun create(retrofitProvider: Provider<*>):
        AppModule_ProvideSearchApiServiceInstanceFactory =
        AppModule_ProvideSearchApiServiceInstanceFactory(retrofitProvider)

    // A null from the module becomes a NullPointerException here instead of a null service.
    @JvmStatic
    public fun provideSearchApiServiceInstance(retrofit: Retrofit): SearchService =
        Preconditions.checkNotNullFromProvides(AppModule.provideSearchApiServiceInstance(retrofit))
  }
}
