/*
 * Builds SurveyorFragmentViewModel for Dagger from five providers. Four supply constructor
 * arguments, and the fifth supplies uploadImagesManager, which is assigned by field injection
 * after construction. create only wraps the providers; each get call asks every provider for a
 * value and returns a new ViewModel.
 */
package com.dravibex.fiverse.surveyor.presentation;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates;
import com.dravibex.fiverse.utils.UploadImagesManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SurveyorFragmentViewModel_Factory implements Factory<SurveyorFragmentViewModel> {
  // Raw Provider fields; get casts each value to the type the constructor or the field needs.
  private final Provider surveyorUseCaseStatesProvider;

  private final Provider surveyorLocalServiceRepositoryProvider;

  private final Provider polygonRepositoryProvider;

  private final Provider userRepositoryProvider;

  private final Provider uploadImagesManagerProvider;

  public SurveyorFragmentViewModel_Factory(
      Provider surveyorUseCaseStatesProvider,
      Provider surveyorLocalServiceRepositoryProvider,
      Provider polygonRepositoryProvider,
      Provider userRepositoryProvider,
      Provider uploadImagesManagerProvider) {
    this.surveyorUseCaseStatesProvider = surveyorUseCaseStatesProvider;
    this.surveyorLocalServiceRepositoryProvider = surveyorLocalServiceRepositoryProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  @Override
  public SurveyorFragmentViewModel get() {
    // The constructor runs before uploadImagesManager is set, so code inside the constructor sees
    // that field still unassigned; it is assigned on the next line.
    SurveyorFragmentViewModel instance = newInstance((SurveyorUseCaseStates) surveyorUseCaseStatesProvider.get(), (SurveyorLocalServiceRepository) surveyorLocalServiceRepositoryProvider.get(), (PolygonRepository) polygonRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
    SurveyorFragmentViewModel_MembersInjector.injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
    return instance;
  }

  // Only stores the providers; no provider is asked for a value until get runs.
  public static SurveyorFragmentViewModel_Factory create(
      Provider surveyorUseCaseStatesProvider,
      Provider surveyorLocalServiceRepositoryProvider,
      Provider polygonRepositoryProvider,
      Provider userRepositoryProvider,
      Provider uploadImagesManagerProvider) {
    return new SurveyorFragmentViewModel_Factory(surveyorUseCaseStatesProvider, surveyorLocalServiceRepositoryProvider, polygonRepositoryProvider, userRepositoryProvider, uploadImagesManagerProvider);
  }

  // Constructs without field injection. Callers using this directly must set uploadImagesManager
  // themselves, for example through
  // SurveyorFragmentViewModel_MembersInjector.injectUploadImagesManager.
  public static SurveyorFragmentViewModel newInstance(
      SurveyorUseCaseStates surveyorUseCaseStates,
      SurveyorLocalServiceRepository surveyorLocalServiceRepository,
      PolygonRepository polygonRepository, UserRepository userRepository) {
    return new SurveyorFragmentViewModel(surveyorUseCaseStates, surveyorLocalServiceRepository, polygonRepository, userRepository);
  }
}
