/*
 * Builds OrderViewModel instances for Dagger. get takes an OrderUseCaseStates and a
 * PolygonRepository from the two stored providers and passes them to newInstance. create wraps a
 * pair of providers, and newInstance lets a caller build the view model from values it already
 * holds.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;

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
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider orderUseCaseStatesProvider;

  private final Provider polygonRepositoryProvider;

  public OrderViewModel_Factory(Provider orderUseCaseStatesProvider,
      Provider polygonRepositoryProvider) {
    this.orderUseCaseStatesProvider = orderUseCaseStatesProvider;
    this.polygonRepositoryProvider = polygonRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    // Both providers are queried on each call, and newInstance constructs a new view model each
    // time.
    return newInstance((OrderUseCaseStates) orderUseCaseStatesProvider.get(),
        (PolygonRepository) polygonRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(Provider orderUseCaseStatesProvider,
      Provider polygonRepositoryProvider) {
    return new OrderViewModel_Factory(orderUseCaseStatesProvider, polygonRepositoryProvider);
  }

  public static OrderViewModel newInstance(OrderUseCaseStates orderUseCaseStates,
      PolygonRepository polygonRepository) {
    return new OrderViewModel(orderUseCaseStates, polygonRepository);
  }
}
