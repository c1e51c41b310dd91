package com.dravibex.fiverse.datastore

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import inject.DependencyProvider
import storage.MapHandle

/**
 * Unscoped, so every get() builds a new UserRepositoryDSImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UserRepositoryDSImpl_Factory(
  private val dataStoreProvider: DependencyProvider
) : Factory<UserRepositoryDSImpl> {
  /**
   * The cast throws ClassCastException if the provider returns anything other than a MapHandle.
   */
  override fun get(): UserRepositoryDSImpl = newInstance(dataStoreProvider.get() as MapHandle)

  companion object {
    @JvmStatic
    fun create(dataStoreProvider: DependencyProvider): UserRepositoryDSImpl_Factory =
        UserRepositoryDSImpl_Factory(dataStoreProvider)

    // The data store is required but not kept by the implementation.
    @JvmStatic
    fun newInstance(dataStore: MapHandle): UserRepositoryDSImpl =
        UserRepositoryDSImpl()
  }
}
