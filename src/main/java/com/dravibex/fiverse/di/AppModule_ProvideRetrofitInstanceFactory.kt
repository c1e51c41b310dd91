package com.dravibex.fiverse.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Collections
import java.util.Objects
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.G_2
import retrofit2.Retrofit
import retrofit2.b_2
import retrofit2.converter.moshi.MoshiConverterFactory
import x8.a_2

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideRetrofitInstanceFactory(
  private val okHttpClientProvider: a_2<*>,
) : Factory<Retrofit> {
  override fun `get`(): Retrofit = provideRetrofitInstance(okHttpClientProvider.`get`() as
      OkHttpClient)

  public companion object {
    @JvmStatic
    public fun create(okHttpClientProvider: a_2<*>):
        AppModule_ProvideRetrofitInstanceFactory =
        AppModule_ProvideRetrofitInstanceFactory(okHttpClientProvider)

    @JvmStatic
    public fun provideRetrofitInstance(okHttpClient: OkHttpClient): Retrofit {
      // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honouring
      // constructor defaults and nullability.
      val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
      val converterFactories = ArrayList<Converter.Factory>()
      val callAdapterFactories = ArrayList<CallAdapter.Factory>()
      val baseUrl = "https://backend.example/".toHttpUrl()
      Objects.requireNonNull(baseUrl, "baseUrl == null")
      val pathSegments = baseUrl.pathSegments
      // OkHttp reports a trailing slash as an empty last path segment. A path of /v1/ gives [v1,
      // ""] and passes, while /v1 gives [v1] and is rejected, because relative endpoint paths
      // would replace v1.
      if ("" != pathSegments[pathSegments.size - 1]) {
        throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
      }
      val moshiFactory = MoshiConverterFactory.create(moshi)
      Objects.requireNonNull(moshiFactory, "factory == null")
      converterFactories.add(moshiFactory)
      val callbackExecutor = G_2.a
      val builtInFactories = G_2.c
      // No call adapter factories are added, so this list holds only the built-in ones.
      val allCallAdapterFactories = ArrayList<CallAdapter.Factory>(callAdapterFactories)
      val defaultCallAdapterFactories = builtInFactories.a(callbackExecutor)
      allCallAdapterFactories.addAll(defaultCallAdapterFactories)
      val defaultConverterFactories = builtInFactories.b()
      val defaultConverterCount = defaultConverterFactories.size
      // Built-in converters first, then the added ones, then the defaults.
      val allConverterFactories =
          ArrayList<Converter.Factory>(converterFactories.size + 1 + defaultConverterCount)
      // The capacity is the added converters plus one for this first entry plus the defaults. With
      // the single Moshi factory that is 2 + defaults.
      allConverterFactories.add(b_2(0))
      // Retrofit uses the first converter that accepts a type. Moshi's factory accepts every body
      // type, so the defaults after it are reached only for conversions it does not handle.
      allConverterFactories.addAll(converterFactories)
      allConverterFactories.addAll(defaultConverterFactories)
      // The unmodifiable lists keep the factory order fixed once Retrofit is built.
      return Preconditions.checkNotNullFromProvides(Retrofit(okHttpClient, baseUrl,
          Collections.unmodifiableList(allConverterFactories), defaultConverterCount,
          Collections.unmodifiableList(allCallAdapterFactories), defaultCallAdapterFactories.size,
          callbackExecutor, false))
    }
  }
}
