/*
 * Dagger factory for AssignLeadUseCaseStates: get() takes the HomeRepository from its provider,
 * casts it, and delegates to AppModule.provideAssignLeadsUseCaseState, with a further non-null
 * check on the result.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_home.domain.use_case_states.AssignLeadUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_cases.AssignPlanningLeadUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetLeadsUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetRoleListUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdateReassignOrderUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideAssignLeadsUseCaseStateFactory(
  private val homeRepositoryProvider: Provider<*>
) : Factory<AssignLeadUseCaseStates> {
  /**
   * The cast throws ClassCastException if the provider yields anything other than a
   * HomeRepository.
   */
  override fun get(): AssignLeadUseCaseStates =
      provideAssignLeadsUseCaseState(homeRepositoryProvider.get() as HomeRepository)

  companion object {
    @JvmStatic
    fun create(homeRepositoryProvider: Provider<*>): AppModule_ProvideAssignLeadsUseCaseStateFactory =
        AppModule_ProvideAssignLeadsUseCaseStateFactory(homeRepositoryProvider)

    // Static entry point that lets callers build the value without a provider.
    @JvmStatic
    fun provideAssignLeadsUseCaseState(repository: HomeRepository): AssignLeadUseCaseStates =
        Preconditions.checkNotNullFromProvides(AppModule.provideAssignLeadsUseCaseState(repository))
  }
}
