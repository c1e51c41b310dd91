/*
 * Supplies the preferences DataStore to the dependency graph, built by AppModule from an
 * application-qualified Context. get resolves the context on each call and delegates to the static
 * providePreferenceDataStore, which rejects a null result.
 */
package com.dravibex.fiverse.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The singleton scope is only recorded here as metadata, and get does no caching itself, so
 * AppModule is called again on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvidePreferenceDataStoreFactory(
  private val contextProvider: Provider<*>,
) : Factory<DataStore<Preferences>> {
  override fun `get`(): DataStore<Preferences> = providePreferenceDataStore(contextProvider.`get`() as
      Context)

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<*>):
        AppModule_ProvidePreferenceDataStoreFactory =
        AppModule_ProvidePreferenceDataStoreFactory(contextProvider)

    @JvmStatic
    public fun providePreferenceDataStore(context: Context): DataStore<Preferences> =
        Preconditions.checkNotNullFromProvides(AppModule.providePreferenceDataStore(context))
  }
}
