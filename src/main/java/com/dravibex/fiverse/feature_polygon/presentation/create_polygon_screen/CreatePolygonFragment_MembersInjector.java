/*
 * Fills the four injected fields of a CreatePolygonFragment from four providers. create or the
 * constructor stores the providers. injectMembers then asks each one for an instance and hands it
 * to the matching static inject method, which writes the field directly. The static methods can
 * also be called one at a time to set a single field.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.network.CircleKMLManager;
import com.dravibex.fiverse.utils.PersistenceManager;
import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreatePolygonFragment_MembersInjector implements MembersInjector<CreatePolygonFragment> {
  // The providers are raw types, so the casts in injectMembers are what check the types; a
  // provider returning another type fails there with a ClassCastException.
  private final Provider polygonRepositoryProvider;

  private final Provider circleKMLManagerProvider;

  private final Provider persistenceManagerProvider;

  private final Provider mapLayerManagerProvider;

  public CreatePolygonFragment_MembersInjector(
      Provider polygonRepositoryProvider,
      Provider circleKMLManagerProvider,
      Provider persistenceManagerProvider,
      Provider mapLayerManagerProvider) {
    this.polygonRepositoryProvider = polygonRepositoryProvider;
    this.circleKMLManagerProvider = circleKMLManagerProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.mapLayerManagerProvider = mapLayerManagerProvider;
  }

  public static MembersInjector<CreatePolygonFragment> create(
      Provider polygonRepositoryProvider,
      Provider circleKMLManagerProvider,
      Provider persistenceManagerProvider,
      Provider mapLayerManagerProvider) {
    // Returns a new injector on each call; it holds no state beyond the four providers.
    return new CreatePolygonFragment_MembersInjector(polygonRepositoryProvider, circleKMLManagerProvider, persistenceManagerProvider, mapLayerManagerProvider);
  }

  @Override
  public void injectMembers(CreatePolygonFragment instance) {
    // Each call asks every provider again, so whether two fragments share an instance depends on
    // how that dependency is scoped where it is bound, not on this class. The fields are written
    // in the order polygonRepository, circleKMLManager, persistenceManager, mapLayerManager.
    injectPolygonRepository(instance, (PolygonRepository) polygonRepositoryProvider.get());
    injectCircleKMLManager(instance, (CircleKMLManager) circleKMLManagerProvider.get());
    injectPersistenceManager(instance, (PersistenceManager) persistenceManagerProvider.get());
    injectMapLayerManager(instance, (MapLayerManager) mapLayerManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment.circleKMLManager")
  public static void injectCircleKMLManager(CreatePolygonFragment instance,
      CircleKMLManager circleKMLManager) {
    // Assigns the field directly, so the field must be visible from this package; the annotation
    // records the full name of the field it targets.
    instance.circleKMLManager = circleKMLManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment.mapLayerManager")
  public static void injectMapLayerManager(CreatePolygonFragment instance,
      MapLayerManager mapLayerManager) {
    instance.mapLayerManager = mapLayerManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment.persistenceManager")
  public static void injectPersistenceManager(CreatePolygonFragment instance,
      PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment.polygonRepository")
  public static void injectPolygonRepository(CreatePolygonFragment instance,
      PolygonRepository polygonRepository) {
    instance.polygonRepository = polygonRepository;
  }
}
