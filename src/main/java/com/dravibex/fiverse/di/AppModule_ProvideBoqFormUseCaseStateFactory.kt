/*
 * Dagger factory for BoqFormUseCaseStates: get() casts the provider's HomeRepository and delegates
 * to AppModule.provideBoqFormUseCaseState, rejecting a null result.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_home.domain.use_case_states.BoqFormUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_cases.GetBoqFormUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdateBoqFormUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The Singleton scope is only recorded here; the factory itself builds a new object on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideBoqFormUseCaseStateFactory(
  private val homeRepositoryProvider: Provider<*>
) : Factory<BoqFormUseCaseStates> {
  /**
   * Throws ClassCastException if the provider returns something other than a HomeRepository.
   */
  override fun get(): BoqFormUseCaseStates =
      provideBoqFormUseCaseState(homeRepositoryProvider.get() as HomeRepository)

  companion object {
    @JvmStatic
    fun create(homeRepositoryProvider: Provider<*>): AppModule_ProvideBoqFormUseCaseStateFactory =
        AppModule_ProvideBoqFormUseCaseStateFactory(homeRepositoryProvider)

    // Delegates to the module method and throws NullPointerException if it returns null.
    @JvmStatic
    fun provideBoqFormUseCaseState(repository: HomeRepository): BoqFormUseCaseStates =
        Preconditions.checkNotNullFromProvides(AppModule.provideBoqFormUseCaseState(repository))
  }
}
