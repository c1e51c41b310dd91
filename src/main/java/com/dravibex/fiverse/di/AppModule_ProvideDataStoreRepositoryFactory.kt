package com.dravibex.fiverse.di

import com.dravibex.fiverse.datastore.UserRepositoryDS
import com.dravibex.fiverse.datastore.UserRepositoryDSImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import inject.DependencyProvider
import storage.MapHandle

/**
 * Singleton binding of the interface, so one UserRepositoryDSImpl is shared through
 * UserRepositoryDS.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideDataStoreRepositoryFactory(
  private val dataStoreProvider: DependencyProvider
) : Factory<UserRepositoryDS> {
  /**
   * The cast throws ClassCastException unless the provider returns a MapHandle.
   */
  override fun get(): UserRepositoryDS = provideDataStoreRepository(dataStoreProvider.get() as
      MapHandle)

  companion object {
    @JvmStatic
    fun create(dataStoreProvider: DependencyProvider): AppModule_ProvideDataStoreRepositoryFactory =
        AppModule_ProvideDataStoreRepositoryFactory(dataStoreProvider)

    // The data store is required but not kept by the implementation.
    @JvmStatic
    fun provideDataStoreRepository(dataStore: MapHandle): UserRepositoryDS =
        Preconditions.checkNotNullFromProvides(UserRepositoryDSImpl())
  }
}
