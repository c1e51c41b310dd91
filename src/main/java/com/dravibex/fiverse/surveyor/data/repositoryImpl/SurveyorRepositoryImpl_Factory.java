/*
 * Produces SurveyorRepositoryImpl objects from one SurveyorApiService provider. get() resolves the
 * service and passes it to newInstance, and create builds the factory around a given provider.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl;

import com.dravibex.fiverse.surveyor.data.remote.SurveyorApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyorRepositoryImpl_Factory implements Factory<SurveyorRepositoryImpl> {
  private final Provider surveyorApiServiceProvider;

  public SurveyorRepositoryImpl_Factory(Provider surveyorApiServiceProvider) {
    this.surveyorApiServiceProvider = surveyorApiServiceProvider;
  }

  /**
   * A new repository is constructed on every call. Whether the service object is shared between
   * calls depends only on what the provider returns.
   */
  @Override
  public SurveyorRepositoryImpl get() {
    return newInstance((SurveyorApiService) surveyorApiServiceProvider.get());
  }

  public static SurveyorRepositoryImpl_Factory create(
      Provider surveyorApiServiceProvider) {
    return new SurveyorRepositoryImpl_Factory(surveyorApiServiceProvider);
  }

  public static SurveyorRepositoryImpl newInstance(SurveyorApiService surveyorApiService) {
    return new SurveyorRepositoryImpl(surveyorApiService);
  }
}
