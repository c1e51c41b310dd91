/*
 * Supplies AssignPlanningLeadUseCase objects to Dagger. On each get() it reads one HomeRepository
 * from the stored provider and passes it to the use case's constructor through newInstance;
 * create() wraps the factory constructor.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssignPlanningLeadUseCase_Factory implements Factory<AssignPlanningLeadUseCase> {
  private final Provider homeRepositoryProvider;

  public AssignPlanningLeadUseCase_Factory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public AssignPlanningLeadUseCase get() {
    // The cast checks the raw provider's result at run time, so anything that is not a
    // HomeRepository throws ClassCastException before the use case is built.
    return newInstance((HomeRepository) homeRepositoryProvider.get());
  }

  public static AssignPlanningLeadUseCase_Factory create(
      Provider homeRepositoryProvider) {
    return new AssignPlanningLeadUseCase_Factory(homeRepositoryProvider);
  }

  public static AssignPlanningLeadUseCase newInstance(HomeRepository homeRepository) {
    return new AssignPlanningLeadUseCase(homeRepository);
  }
}
