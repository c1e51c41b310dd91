/*
 * Provides an UploadImagesManager built from the surveyor local-service repository and the
 * surveyor repository, both taken from providers on each get() and handed to
 * AppModule.provideUploadImagesManager.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.UploadImagesManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideUploadImagesManagerFactory(
    private val surveyorLocalServiceRepositoryProvider: Provider<*>,
    private val surveyorRepositoryProvider: Provider<*>
) : Factory<UploadImagesManager> {

  override fun get(): UploadImagesManager {
    // The local-service repository comes first and the surveyor repository second, mirroring the
    // constructor; swapping the providers would fail the casts with ClassCastException.
    return provideUploadImagesManager(surveyorLocalServiceRepositoryProvider.get() as SurveyorLocalServiceRepository, surveyorRepositoryProvider.get() as SurveyorRepository)
  }

  companion object {
    @JvmStatic
    fun create(
        surveyorLocalServiceRepositoryProvider: Provider<*>,
        surveyorRepositoryProvider: Provider<*>): AppModule_ProvideUploadImagesManagerFactory {
      return AppModule_ProvideUploadImagesManagerFactory(surveyorLocalServiceRepositoryProvider, surveyorRepositoryProvider)
    }

    @JvmStatic
    fun provideUploadImagesManager(
        repository: SurveyorLocalServiceRepository, surveyorRepository: SurveyorRepository): UploadImagesManager =
        Preconditions.checkNotNullFromProvides(AppModule.provideUploadImagesManager(repository, surveyorRepository))
  }
}
