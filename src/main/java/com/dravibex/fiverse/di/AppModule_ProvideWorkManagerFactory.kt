/*
 * Supplies a WorkManager for the Application taken from its provider, delegating to
 * AppModule.provideWorkManager and rejecting a null result.
 */
package com.dravibex.fiverse.di

import android.app.Application
import androidx.work.WorkManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Unlike the other AppModule factories here, no scope is recorded, so the result is not marked for
 * sharing and each get() call goes back to AppModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideWorkManagerFactory(
    private val applicationProvider: Provider<*>
) : Factory<WorkManager> {

  override fun get(): WorkManager {
    return provideWorkManager(applicationProvider.get() as Application)
  }

  companion object {
    @JvmStatic
    fun create(applicationProvider: Provider<*>): AppModule_ProvideWorkManagerFactory {
      return AppModule_ProvideWorkManagerFactory(applicationProvider)
    }

    @JvmStatic
    fun provideWorkManager(application: Application): WorkManager =
        Preconditions.checkNotNullFromProvides(AppModule.provideWorkManager(application))
  }
}
