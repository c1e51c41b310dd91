/*
 * Dagger factory that hands out a GetUserListingPagingUseCase on each get() call, using a
 * repository taken from the held provider; create and newInstance are static entry points that
 * generated components can call directly.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class GetUserListingPagingUseCase_Factory(
	private val feasibilityModuleRepositoryProvider: Provider<*>
) : Factory<GetUserListingPagingUseCase> {
	/**
	 * The unchecked cast throws ClassCastException when the provider yields anything other than a
	 * FeasibilityModuleRepository.
	 */
	override fun get(): GetUserListingPagingUseCase =
		newInstance(feasibilityModuleRepositoryProvider.get() as FeasibilityModuleRepository)

	companion object {
		@JvmStatic
		fun create(feasibilityModuleRepositoryProvider: Provider<*>): GetUserListingPagingUseCase_Factory =
			GetUserListingPagingUseCase_Factory(feasibilityModuleRepositoryProvider)

		@JvmStatic
		fun newInstance(feasibilityModuleRepository: FeasibilityModuleRepository): GetUserListingPagingUseCase =
			GetUserListingPagingUseCase()
	}
}
