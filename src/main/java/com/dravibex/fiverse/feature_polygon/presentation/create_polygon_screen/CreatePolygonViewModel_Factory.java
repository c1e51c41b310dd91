/*
 * Builds CreatePolygonViewModel instances from three providers. get asks each provider for its
 * dependency and passes the results to newInstance, which calls the constructor; create only wraps
 * the providers.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreatePolygonViewModel_Factory implements Factory<CreatePolygonViewModel> {
  private final Provider polygonUseCaseStateProvider;

  private final Provider polygonRepositoryProvider;

  private final Provider userRepositoryProvider;

  public CreatePolygonViewModel_Factory(
      Provider polygonUseCaseStateProvider,
      Provider polygonRepositoryProvider,
      Provider userRepositoryProvider) {
    this.polygonUseCaseStateProvider = polygonUseCaseStateProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreatePolygonViewModel get() {
    // Asks all three providers on every call and returns a new view model each time. The casts
    // check the raw-typed providers and throw a ClassCastException on a wrong type.
    return newInstance((PolygonUseCaseState) polygonUseCaseStateProvider.get(), (PolygonRepository) polygonRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static CreatePolygonViewModel_Factory create(
      Provider polygonUseCaseStateProvider,
      Provider polygonRepositoryProvider,
      Provider userRepositoryProvider) {
    // Stores the providers without calling them; nothing is fetched until get runs.
    return new CreatePolygonViewModel_Factory(polygonUseCaseStateProvider, polygonRepositoryProvider, userRepositoryProvider);
  }

  // Lets a caller that already holds the three dependencies build the view model without
  // providers; the argument order matches the constructor.
  public static CreatePolygonViewModel newInstance(PolygonUseCaseState polygonUseCaseState,
      PolygonRepository polygonRepository, UserRepository userRepository) {
    return new CreatePolygonViewModel(polygonUseCaseState, polygonRepository, userRepository);
  }
}
