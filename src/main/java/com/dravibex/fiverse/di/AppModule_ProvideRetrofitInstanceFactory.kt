/*
 * Turns an OkHttpClient from the graph into the Retrofit instance via
 * AppModule.provideRetrofitInstance. It resolves the client afresh on every get and rejects a null
 * result.
 */
package com.dravibex.fiverse.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideRetrofitInstanceFactory(
  private val okHttpClientProvider: Provider<*>,
) : Factory<Retrofit> {
  /**
   * The client provider must yield an OkHttpClient; anything else fails the cast with
   * ClassCastException before AppModule is reached.
   */
  override fun `get`(): Retrofit = provideRetrofitInstance(okHttpClientProvider.`get`() as
      OkHttpClient)

  public companion object {
    @JvmStatic
    public fun create(okHttpClientProvider: Provider<*>):
        AppModule_ProvideRetrofitInstanceFactory =
        AppModule_ProvideRetrofitInstanceFactory(okHttpClientProvider)

    @JvmStatic
    public fun provideRetrofitInstance(okHttpClient: OkHttpClient): Retrofit =
        Preconditions.checkNotNullFromProvides(AppModule.provideRetrofitInstance(okHttpClient))
  }
}
