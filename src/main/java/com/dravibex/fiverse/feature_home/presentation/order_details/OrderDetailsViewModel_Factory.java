/*
 * Builds OrderDetailsViewModel instances for dependency injection from two providers, one for
 * OrderDetailsUseCaseStates and one for PermissionTrackerRepository. Each get call asks both
 * providers and passes their results to newInstance, which calls the constructor. create is the
 * static entry point that wraps the providers in a new factory.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import com.dravibex.fiverse.feature_home.domain.use_case_states.OrderDetailsUseCaseStates;
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  /**
   * Raw Provider types: the values are cast in get, so a mismatched binding fails at that cast
   * rather than when the factory is built.
   */
  private final Provider orderDetailsUseCaseStatesProvider;

  private final Provider permissionTrackerRepositoryProvider;

  public OrderDetailsViewModel_Factory(Provider orderDetailsUseCaseStatesProvider,
      Provider permissionTrackerRepositoryProvider) {
    this.orderDetailsUseCaseStatesProvider = orderDetailsUseCaseStatesProvider;
    this.permissionTrackerRepositoryProvider = permissionTrackerRepositoryProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    // The argument order matches the ViewModel constructor, with the use-case states first and the
    // repository second.
    return newInstance((OrderDetailsUseCaseStates) orderDetailsUseCaseStatesProvider.get(), (PermissionTrackerRepository) permissionTrackerRepositoryProvider.get());
  }

  public static OrderDetailsViewModel_Factory create(
      Provider orderDetailsUseCaseStatesProvider,
      Provider permissionTrackerRepositoryProvider) {
    return new OrderDetailsViewModel_Factory(orderDetailsUseCaseStatesProvider, permissionTrackerRepositoryProvider);
  }

  public static OrderDetailsViewModel newInstance(
      OrderDetailsUseCaseStates orderDetailsUseCaseStates,
      PermissionTrackerRepository permissionTrackerRepository) {
    return new OrderDetailsViewModel(orderDetailsUseCaseStates, permissionTrackerRepository);
  }
}
