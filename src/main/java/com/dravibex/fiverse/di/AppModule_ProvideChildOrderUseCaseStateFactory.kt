/*
 * Dagger factory for ChildOrderUseCaseStates: get() casts the provider's HomeRepository and
 * delegates to AppModule.provideChildOrderUseCaseState with a non-null check.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_home.domain.use_case_states.ChildOrderUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_cases.ChildOrderUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The factory does not cache; the recorded Singleton scope is kept by whatever holds it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideChildOrderUseCaseStateFactory(
  private val homeRepositoryProvider: Provider<*>
) : Factory<ChildOrderUseCaseStates> {
  /**
   * The repository is fetched and cast even though only the module method decides what to do with
   * it.
   */
  override fun get(): ChildOrderUseCaseStates =
      provideChildOrderUseCaseState(homeRepositoryProvider.get() as HomeRepository)

  companion object {
    @JvmStatic
    fun create(homeRepositoryProvider: Provider<*>): AppModule_ProvideChildOrderUseCaseStateFactory =
        AppModule_ProvideChildOrderUseCaseStateFactory(homeRepositoryProvider)

    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideChildOrderUseCaseState(repository: HomeRepository): ChildOrderUseCaseStates =
        Preconditions.checkNotNullFromProvides(AppModule.provideChildOrderUseCaseState(repository))
  }
}
