/*
 * Dagger factory for FeasibilityLocalServiceRepository: get() casts the provider's
 * FeasibilityLocalServiceDao and delegates to AppModule.provideFeasibilityLocalServiceRepository
 * with a non-null check, so the chain runs database, then DAO, then repository.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao
import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl
import com.dravibex.fiverse.core.domain.repository.FeasibilityLocalServiceRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The Singleton scope is recorded in metadata only; the factory does not keep the instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideFeasibilityLocalServiceRepositoryFactory(
  private val feasibilityLocalServiceDaoProvider: Provider<*>
) : Factory<FeasibilityLocalServiceRepository> {
  /**
   * Throws ClassCastException if the provider returns anything but a FeasibilityLocalServiceDao.
   */
  override fun get(): FeasibilityLocalServiceRepository =
      provideFeasibilityLocalServiceRepository(feasibilityLocalServiceDaoProvider.get() as
      FeasibilityLocalServiceDao)

  companion object {
    @JvmStatic
    fun create(feasibilityLocalServiceDaoProvider: Provider<*>):
        AppModule_ProvideFeasibilityLocalServiceRepositoryFactory =
        AppModule_ProvideFeasibilityLocalServiceRepositoryFactory(feasibilityLocalServiceDaoProvider)

    // Delegates to the module method and rejects a null result.
    @JvmStatic
    fun provideFeasibilityLocalServiceRepository(feasibilityLocalServiceDao:
        FeasibilityLocalServiceDao): FeasibilityLocalServiceRepository =
        Preconditions.checkNotNullFromProvides(AppModule.provideFeasibilityLocalServiceRepository(feasibilityLocalServiceDao))
  }
}
