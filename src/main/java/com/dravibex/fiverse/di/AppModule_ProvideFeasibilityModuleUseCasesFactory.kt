/*
 * Dagger factory for FeasibilityModuleUseCaseStates: get() casts the provider's
 * FeasibilityModuleRepository and delegates to AppModule.provideFeasibilityModuleUseCases, which
 * builds seven use cases over that one repository. The result is checked for null before it is
 * returned.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetFeasibilityLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetNewUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeFilterDataUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeGridLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendFeedbackUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendXfeCallUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The Singleton scope is recorded here, but this factory does not cache; each get() builds new use
 * cases and a new states object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideFeasibilityModuleUseCasesFactory(
  private val feasibilityModuleRepositoryProvider: Provider<*>
) : Factory<FeasibilityModuleUseCaseStates> {
  /**
   * Asks the provider on each call; a wrong type throws ClassCastException. Getting the repository
   * may first build the feasibility API service, Retrofit and HTTP client.
   */
  override fun get(): FeasibilityModuleUseCaseStates =
      provideFeasibilityModuleUseCases(feasibilityModuleRepositoryProvider.get() as
      FeasibilityModuleRepository)

  companion object {
    // Stores the provider without calling it, so nothing is built until get() runs.
    @JvmStatic
    fun create(feasibilityModuleRepositoryProvider: Provider<*>):
        AppModule_ProvideFeasibilityModuleUseCasesFactory =
        AppModule_ProvideFeasibilityModuleUseCasesFactory(feasibilityModuleRepositoryProvider)

    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideFeasibilityModuleUseCases(repository: FeasibilityModuleRepository):
        FeasibilityModuleUseCaseStates =
        Preconditions.checkNotNullFromProvides(AppModule.provideFeasibilityModuleUseCases(repository))
  }
}
