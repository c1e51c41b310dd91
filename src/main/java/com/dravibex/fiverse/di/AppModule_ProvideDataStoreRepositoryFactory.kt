/*
 * Dagger factory for UserRepositoryDS: get() takes the DataStore from its provider and passes it
 * to AppModule.provideDataStoreRepository through a non-null check, so the DataStore is always
 * created before the repository.
 */
package com.dravibex.fiverse.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.dravibex.fiverse.datastore.UserRepositoryDS
import com.dravibex.fiverse.datastore.UserRepositoryDSImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The Singleton scope is only recorded here; this factory does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideDataStoreRepositoryFactory(
  private val dataStoreProvider: Provider<*>
) : Factory<UserRepositoryDS> {
  /**
   * The cast throws ClassCastException unless the provider returns a DataStore.
   */
  override fun get(): UserRepositoryDS = provideDataStoreRepository(dataStoreProvider.get() as
      DataStore<Preferences>)

  companion object {
    // Wraps the given provider without calling it; the DataStore is fetched only when get() runs.
    @JvmStatic
    fun create(dataStoreProvider: Provider<*>): AppModule_ProvideDataStoreRepositoryFactory =
        AppModule_ProvideDataStoreRepositoryFactory(dataStoreProvider)

    // The data store is required but not kept by the implementation.
    @JvmStatic
    fun provideDataStoreRepository(dataStore: DataStore<Preferences>): UserRepositoryDS =
        Preconditions.checkNotNullFromProvides(AppModule.provideDataStoreRepository(dataStore))
  }
}
