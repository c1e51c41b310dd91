/*
 * Supplies a FeasibilityModuleRepository to Dagger. get() asks the injected provider for a
 * FeasibilityModuleApiService and passes it to AppModule.provideFeasibilityRepository through the
 * static helper. The annotation only records the singleton scope, and this class caches nothing,
 * so each get() call runs the module method again.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService
import com.dravibex.fiverse.feasibility_module.data.repositoryimpl.FeasibilityModuleRepositoryImpl
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideFeasibilityRepositoryFactory(
    private val feasibilityModuleApiServiceProvider: Provider<FeasibilityModuleApiService>
) : Factory<FeasibilityModuleRepository> {
    /**
     * The service is fetched from its provider when get() runs, not when the factory is built, so
     * the dependency is resolved on each call.
     */
    override fun get(): FeasibilityModuleRepository = provideFeasibilityRepository(
        feasibilityModuleApiServiceProvider.get()
    )

    public companion object {
        @JvmStatic
        public fun create(feasibilityModuleApiServiceProvider: Provider<FeasibilityModuleApiService>):
                AppModule_ProvideFeasibilityRepositoryFactory =
            AppModule_ProvideFeasibilityRepositoryFactory(feasibilityModuleApiServiceProvider)

        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null repository fails here rather than later where it is used.
        @JvmStatic
        public fun provideFeasibilityRepository(feasibilityModuleApiService:
                FeasibilityModuleApiService): FeasibilityModuleRepository =
            Preconditions.checkNotNullFromProvides(AppModule.provideFeasibilityRepository(feasibilityModuleApiService))
    }
}
