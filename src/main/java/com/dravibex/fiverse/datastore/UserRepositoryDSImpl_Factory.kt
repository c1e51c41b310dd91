package com.dravibex.fiverse.datastore

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import javax.inject.Provider

/**
 * Unscoped, so every get() builds a new UserRepositoryDSImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UserRepositoryDSImpl_Factory(
  private val dataStoreProvider: Provider<*>
) : Factory<UserRepositoryDSImpl> {
  /**
   * The cast throws ClassCastException if the provider returns anything other than a DataStore.
   */
  override fun get(): UserRepositoryDSImpl = newInstance(dataStoreProvider.get() as DataStore<Preferences>)

  companion object {
    @JvmStatic
    fun create(dataStoreProvider: Provider<*>): UserRepositoryDSImpl_Factory =
        UserRepositoryDSImpl_Factory(dataStoreProvider)

    // The data store is required but not kept by the implementation.
    @JvmStatic
    fun newInstance(dataStore: DataStore<Preferences>): UserRepositoryDSImpl =
        UserRepositoryDSImpl()
  }
}
