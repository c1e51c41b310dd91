/*
 * Dagger factory for UploadImagesManager. It keeps providers for SurveyorLocalServiceRepository
 * and SurveyorRepository. get() takes one value from each and passes them, in that order, to
 * newInstance, which calls the constructor. The Singleton scope appears only as metadata, and
 * get() itself builds a new manager on each call.
 */
package com.dravibex.fiverse.utils;

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class UploadImagesManager_Factory implements Factory<UploadImagesManager> {
  private final Provider surveyorLocalServiceRepositoryProvider;

  private final Provider surveyorRepositoryProvider;

  public UploadImagesManager_Factory(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider surveyorRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    this.surveyorRepositoryProvider = surveyorRepositoryProvider;
  }

  @Override
  public UploadImagesManager get() {
    // The providers are raw, so each value is cast, and the local-service provider is queried
    // first. A provider bound to another type throws ClassCastException here.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get(), (SurveyorRepository) surveyorRepositoryProvider.get());
  }

  public static UploadImagesManager_Factory create(
      Provider surveyorLocalServiceRepositoryProvider,
      Provider surveyorRepositoryProvider) {
    return new UploadImagesManager_Factory(surveyorLocalServiceRepositoryProvider, surveyorRepositoryProvider);
  }

  public static UploadImagesManager newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository,
      SurveyorRepository surveyorRepository) {
    // The argument order matches the constructor: the local-service repository comes first, then
    // SurveyorRepository.
    return new UploadImagesManager(surveyorLocalServiceRepository, surveyorRepository);
  }
}
