/*
 * Creates the SurveyorApiService from the Retrofit instance by delegating to
 * AppModule.provideSurveyorApiServiceInstance. It resolves the Retrofit provider on each get.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.surveyor.data.remote.SurveyorApiService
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
public class AppModule_ProvideSurveyorApiServiceInstanceFactory(
  private val retrofitProvider: Provider<*>,
) : Factory<SurveyorApiService> {
  /**
   * The cast throws ClassCastException when the provider does not yield a Retrofit.
   */
  override fun `get`(): SurveyorApiService =
      provideSurveyorApiServiceInstance(retrofitProvider.`get`() as Retrofit)

  public companion object {
    @JvmStatic
    public fun create(retrofitProvider: Provider<*>):
        AppModule_ProvideSurveyorApiServiceInstanceFactory =
        AppModule_ProvideSurveyorApiServiceInstanceFactory(retrofitProvider)

    // Throws NullPointerException when the module returns null, so injected callers always receive
    // a service instance.
    @JvmStatic
    public fun provideSurveyorApiServiceInstance(retrofit: Retrofit): SurveyorApiService =
        Preconditions.checkNotNullFromProvides(AppModule.provideSurveyorApiServiceInstance(retrofit))
  }
}
