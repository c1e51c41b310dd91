/*
 * Fills five fields of SurveyorFragment from providers. injectMembers asks each provider for a
 * value and hands it to a static setter that assigns the field directly. The static setters can
 * also be called alone to set a single field.
 */
package com.dravibex.fiverse.surveyor.presentation;

import com.dravibex.fiverse.core.NavigationAuthenticator;
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager;
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository;
import com.dravibex.fiverse.network.CircleKMLManager;
import com.dravibex.fiverse.utils.PersistenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SurveyorFragment_MembersInjector implements MembersInjector<SurveyorFragment> {
  // Providers are stored raw and cast to the field type only when injection happens.
  private final Provider circleKMLManagerProvider;

  private final Provider persistenceManagerProvider;

  // Supplies the PermissionTrackerRepository assigned to the fragment's repository field.
  private final Provider repositoryProvider;

  private final Provider navigationAuthenticatorProvider;

  private final Provider mapLayerManagerProvider;

  public SurveyorFragment_MembersInjector(Provider circleKMLManagerProvider,
      Provider persistenceManagerProvider,
      Provider repositoryProvider,
      Provider navigationAuthenticatorProvider,
      Provider mapLayerManagerProvider) {
    this.circleKMLManagerProvider = circleKMLManagerProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
    this.mapLayerManagerProvider = mapLayerManagerProvider;
  }

  // Only stores the providers; no value is requested until injectMembers runs.
  public static MembersInjector<SurveyorFragment> create(
      Provider circleKMLManagerProvider,
      Provider persistenceManagerProvider,
      Provider repositoryProvider,
      Provider navigationAuthenticatorProvider,
      Provider mapLayerManagerProvider) {
    return new SurveyorFragment_MembersInjector(circleKMLManagerProvider, persistenceManagerProvider, repositoryProvider, navigationAuthenticatorProvider, mapLayerManagerProvider);
  }

  // Each call fetches fresh values from all five providers, so calling it again on the same
  // fragment reassigns every field.
  @Override
  public void injectMembers(SurveyorFragment instance) {
    // Fields are assigned in this order. If a provider throws, fields set earlier keep their new
    // values and later ones stay unassigned.
    injectCircleKMLManager(instance, (CircleKMLManager) circleKMLManagerProvider.get());
    injectPersistenceManager(instance, (PersistenceManager) persistenceManagerProvider.get());
    injectRepository(instance, (PermissionTrackerRepository) repositoryProvider.get());
    injectNavigationAuthenticator(instance, (NavigationAuthenticator) navigationAuthenticatorProvider.get());
    injectMapLayerManager(instance, (MapLayerManager) mapLayerManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.SurveyorFragment.circleKMLManager")
  public static void injectCircleKMLManager(SurveyorFragment instance,
      CircleKMLManager circleKMLManager) {
    // A plain field write with no null check, relying on the field being visible inside this
    // package.
    instance.circleKMLManager = circleKMLManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.SurveyorFragment.persistenceManager")
  public static void injectPersistenceManager(SurveyorFragment instance,
      PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.SurveyorFragment.repository")
  public static void injectRepository(SurveyorFragment instance,
      PermissionTrackerRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.SurveyorFragment.navigationAuthenticator")
  public static void injectNavigationAuthenticator(SurveyorFragment instance,
      NavigationAuthenticator navigationAuthenticator) {
    instance.navigationAuthenticator = navigationAuthenticator;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.SurveyorFragment.mapLayerManager")
  public static void injectMapLayerManager(SurveyorFragment instance,
      MapLayerManager mapLayerManager) {
    instance.mapLayerManager = mapLayerManager;
  }
}
