/*
 * Fills the four injected fields of a FeasibilityModuleFragment from Dagger providers. The
 * constructor or create stores one provider per field, and injectMembers then takes one value from
 * each provider and passes it to the matching static setter. Each static setter writes its field
 * directly, so it can also be called on its own to set a single field without touching the
 * providers. The class itself holds no state beyond the four providers.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map;

import com.dravibex.fiverse.core.NavigationAuthenticator;
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager;
import com.dravibex.fiverse.utils.AppController;
import com.dravibex.fiverse.utils.PersistenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class FeasibilityModuleFragment_MembersInjector implements MembersInjector<FeasibilityModuleFragment> {
  // Each provider is asked for a value on every injectMembers call, so whether fragments share one
  // instance depends on how that provider is scoped, not on this class.
  private final Provider mapLayerManagerProvider;

  private final Provider appControllerProvider;

  private final Provider navigationAuthenticatorProvider;

  private final Provider persistenceManagerProvider;

  // Arguments come in a fixed order: map layer manager, app controller, navigation authenticator,
  // persistence manager. The parameters are raw Provider, so passing two of them in swapped order
  // still compiles.
  public FeasibilityModuleFragment_MembersInjector(
      Provider mapLayerManagerProvider, Provider appControllerProvider,
      Provider navigationAuthenticatorProvider,
      Provider persistenceManagerProvider) {
    this.mapLayerManagerProvider = mapLayerManagerProvider;
    this.appControllerProvider = appControllerProvider;
    this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  // Takes the same arguments in the same order as the constructor and does no caching, so each
  // call returns a new injector.
  public static MembersInjector<FeasibilityModuleFragment> create(
      Provider mapLayerManagerProvider, Provider appControllerProvider,
      Provider navigationAuthenticatorProvider,
      Provider persistenceManagerProvider) {
    return new FeasibilityModuleFragment_MembersInjector(mapLayerManagerProvider, appControllerProvider, navigationAuthenticatorProvider, persistenceManagerProvider);
  }

  @Override
  public void injectMembers(FeasibilityModuleFragment instance) {
    // Fields are set in this fixed order. If a provider throws, the fields after it stay unset.
    // The casts are needed because Provider is untyped here, so a wrongly bound type
    // only fails at injection time, with a ClassCastException.
    injectMapLayerManager(instance, (MapLayerManager) mapLayerManagerProvider.get());
    injectAppController(instance, (AppController) appControllerProvider.get());
    injectNavigationAuthenticator(instance, (NavigationAuthenticator) navigationAuthenticatorProvider.get());
    injectPersistenceManager(instance, (PersistenceManager) persistenceManagerProvider.get());
  }

  // Assigns the field directly, so the field must be visible from this package; the annotation
  // names the field this setter targets.
  @InjectedFieldSignature("com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment.appController")
  public static void injectAppController(FeasibilityModuleFragment instance,
      AppController appController) {
    instance.appController = appController;
  }

  // injectMembers calls this setter first; a null value is stored as is, with no check here.
  @InjectedFieldSignature("com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment.mapLayerManager")
  public static void injectMapLayerManager(FeasibilityModuleFragment instance,
      MapLayerManager mapLayerManager) {
    instance.mapLayerManager = mapLayerManager;
  }

  // Like the other setters, it overwrites whatever value the field already held.
  @InjectedFieldSignature("com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment.navigationAuthenticator")
  public static void injectNavigationAuthenticator(FeasibilityModuleFragment instance,
      NavigationAuthenticator navigationAuthenticator) {
    instance.navigationAuthenticator = navigationAuthenticator;
  }

  // injectMembers calls this setter last, so it runs only if the three providers before it
  // returned without throwing.
  @InjectedFieldSignature("com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment.persistenceManager")
  public static void injectPersistenceManager(FeasibilityModuleFragment instance,
      PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }
}
