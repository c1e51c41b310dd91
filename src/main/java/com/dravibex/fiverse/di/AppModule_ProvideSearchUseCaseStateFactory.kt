/*
 * Creates the SearchUseCaseStates bundle from a SearchRepository via
 * AppModule.provideSearchUseCaseState.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository
import com.dravibex.fiverse.feature_search.domain.use_case_states.SearchUseCaseStates
import com.dravibex.fiverse.feature_search.domain.use_cases.GetSearchGisUseCase
import com.dravibex.fiverse.feature_search.domain.use_cases.GetSearchPlaceUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Holds only the repository provider. The singleton scope is metadata only, and get builds nothing
 * itself but asks AppModule each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideSearchUseCaseStateFactory(
  private val searchRepositoryProvider: Provider<*>,
) : Factory<SearchUseCaseStates> {
  /**
   * Fails with ClassCastException if the provider yields something other than a SearchRepository.
   */
  override fun `get`(): SearchUseCaseStates =
      provideSearchUseCaseState(searchRepositoryProvider.`get`() as SearchRepository)

  public companion object {
    @JvmStatic
    public fun create(searchRepositoryProvider: Provider<*>):
        AppModule_ProvideSearchUseCaseStateFactory =
        AppModule_ProvideSearchUseCaseStateFactory(searchRepositoryProvider)

    // Null-checks the module's result so consumers of the search state never receive null from
    // this binding.
    @JvmStatic
    public fun provideSearchUseCaseState(searchRepository: SearchRepository):
        SearchUseCaseStates =
        Preconditions.checkNotNullFromProvides(AppModule.provideSearchUseCaseState(searchRepository))
  }
}
