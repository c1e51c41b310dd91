/*
 * Creates FormPicturesViewModel from a single repository provider. create stores the provider, get
 * reads it and casts the value, and newInstance calls the constructor.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormPicturesViewModel_Factory implements Factory<FormPicturesViewModel> {
  private final Provider surveyorLocalServiceRepositoryProvider;

  public FormPicturesViewModel_Factory(
      Provider surveyorLocalServiceRepositoryProvider) {
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
  }

  @Override
  public FormPicturesViewModel get() {
    // Each call builds a new view model with a fresh read from the provider. Because the Provider
    // is raw, the cast is unchecked, and a value of the wrong type fails here with
    // ClassCastException.
    return newInstance((SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get());
  }

  public static FormPicturesViewModel_Factory create(
      Provider surveyorLocalServiceRepositoryProvider) {
    return new FormPicturesViewModel_Factory(surveyorLocalServiceRepositoryProvider);
  }

  public static FormPicturesViewModel newInstance(
      SurveyorLocalServiceRepository surveyorLocalServiceRepository) {
    return new FormPicturesViewModel(surveyorLocalServiceRepository);
  }
}
