package com.dravibex.fiverse.di

import android.app.Application
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import x8.a_2

/**
 * No scope: every get() asks WorkManager again. That works because getInstance hands back the one
 * process-wide instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideWorkManagerFactory(
    private val applicationProvider: a_2<*>
) : Factory<WorkManager> {

  override fun get(): WorkManager {
    // Casts to Application, so any other Context fails with ClassCastException.
    return provideWorkManager(applicationProvider.get() as Application)
  }

  companion object {
    @JvmStatic
    fun create(applicationProvider: a_2<*>): AppModule_ProvideWorkManagerFactory {
      return AppModule_ProvideWorkManagerFactory(applicationProvider)
    }

    @JvmStatic
    fun provideWorkManager(application: Application): WorkManager {
      val workManager = WorkManagerImpl.getInstance(application)
      return Preconditions.checkNotNullFromProvides(workManager)
    }
  }
}
