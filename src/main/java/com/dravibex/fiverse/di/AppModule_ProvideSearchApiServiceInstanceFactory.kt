package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_search.data.SearchService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import x8.a_2

/**
 * Each get() turns the supplied Retrofit into a new SearchService proxy.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideSearchApiServiceInstanceFactory(
  private val retrofitProvider: a_2<*>,
) : Factory<SearchService> {
  override fun `get`(): SearchService =
      provideSearchApiServiceInstance(retrofitProvider.`get`() as Retrofit)

  public companion object {
    @JvmStatic
    public fun create(retrofitProvider: a_2<*>):
        AppModule_ProvideSearchApiServiceInstanceFactory =
        AppModule_ProvideSearchApiServiceInstanceFactory(retrofitProvider)

    // Retrofit makes a dynamic proxy for SearchService's annotated methods. Every proxy shares the
    // same client and base URL.
    @JvmStatic
    public fun provideSearchApiServiceInstance(retrofit: Retrofit): SearchService {
      val service: SearchService = retrofit.create(SearchService::class.java)
      return Preconditions.checkNotNullFromProvides(service)
    }
  }
}
