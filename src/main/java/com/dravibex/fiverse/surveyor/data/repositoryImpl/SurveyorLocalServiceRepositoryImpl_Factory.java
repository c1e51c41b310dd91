/*
 * Builds SurveyorLocalServiceRepositoryImpl from a SurveyorLocalServiceDao provider and a
 * UserRepository provider. get() resolves the DAO first and then the user repository, and passes
 * both to newInstance, which calls the constructor in the same order. The factory holds only the
 * two providers, so every get() yields a new repository object.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl;

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyorLocalServiceRepositoryImpl_Factory implements Factory<SurveyorLocalServiceRepositoryImpl> {
  private final Provider surveyorLocalServiceDaoProvider;

  private final Provider userRepositoryProvider;

  public SurveyorLocalServiceRepositoryImpl_Factory(
      Provider surveyorLocalServiceDaoProvider,
      Provider userRepositoryProvider) {
    this.surveyorLocalServiceDaoProvider = surveyorLocalServiceDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The casts turn the raw provider results into the constructor's types. A provider that returns
   * the wrong type fails with ClassCastException at this call.
   */
  @Override
  public SurveyorLocalServiceRepositoryImpl get() {
    return newInstance((SurveyorLocalServiceDao) surveyorLocalServiceDaoProvider.get(),
        (UserRepository) userRepositoryProvider.get());
  }

  public static SurveyorLocalServiceRepositoryImpl_Factory create(
      Provider surveyorLocalServiceDaoProvider,
      Provider userRepositoryProvider) {
    return new SurveyorLocalServiceRepositoryImpl_Factory(surveyorLocalServiceDaoProvider, userRepositoryProvider);
  }

  /**
   * This is a direct path for code that already holds both dependencies, with no provider lookup
   * involved.
   */
  public static SurveyorLocalServiceRepositoryImpl newInstance(
      SurveyorLocalServiceDao surveyorLocalServiceDao, UserRepository userRepository) {
    return new SurveyorLocalServiceRepositoryImpl(surveyorLocalServiceDao, userRepository);
  }
}
