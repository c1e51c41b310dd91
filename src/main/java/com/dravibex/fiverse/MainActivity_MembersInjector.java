/*
 * Dagger members injector for MainActivity. It holds six providers, and on each injectMembers call
 * it takes one value from each provider in a fixed order and stores it through a matching static
 * setter. The setters assign fields directly, so those MainActivity fields cannot be private.
 * create is the factory entry point the component calls, and the static setters can also be called
 * alone to set one field.
 */
package com.dravibex.fiverse;

import com.dravibex.fiverse.core.NavigationAuthenticator;
import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates;
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema;
import com.dravibex.fiverse.network.CircleKMLManager;
import com.dravibex.fiverse.surveyor.presentation.sync.OrderSyncManager;
import com.dravibex.fiverse.utils.AppController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The providers are raw, so get returns Object and each value is cast at the point of use; a
   * binding of the wrong type fails with ClassCastException during injection, not at construction.
   */
  private final Provider circleKMLManagerProvider;

  private final Provider navigationAuthenticatorProvider;

  private final Provider orderSyncManagerProvider;

  private final Provider homeUseCaseStatesProvider;

  private final Provider appControllerProvider;

  private final Provider databaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public MainActivity_MembersInjector(
      Provider circleKMLManagerProvider,
      Provider navigationAuthenticatorProvider,
      Provider orderSyncManagerProvider,
      Provider homeUseCaseStatesProvider,
      Provider appControllerProvider,
      Provider databaseProvider) {
    this.circleKMLManagerProvider = circleKMLManagerProvider;
    this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
    this.orderSyncManagerProvider = orderSyncManagerProvider;
    this.homeUseCaseStatesProvider = homeUseCaseStatesProvider;
    this.appControllerProvider = appControllerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Takes its parameters in the same order as the constructor; passing two providers in swapped
   * positions would show up later as a cast failure in injectMembers.
   */
  public static MembersInjector<MainActivity> create(
      Provider circleKMLManagerProvider,
      Provider navigationAuthenticatorProvider,
      Provider orderSyncManagerProvider,
      Provider homeUseCaseStatesProvider,
      Provider appControllerProvider,
      Provider databaseProvider) {
    return new MainActivity_MembersInjector(circleKMLManagerProvider, navigationAuthenticatorProvider, orderSyncManagerProvider, homeUseCaseStatesProvider, appControllerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calls get on each provider once per injectMembers call; whether the same instance comes back
    // each time depends on the scope of that binding.
    injectCircleKMLManager(instance, (CircleKMLManager) circleKMLManagerProvider.get());
    injectNavigationAuthenticator(instance, (NavigationAuthenticator) navigationAuthenticatorProvider.get());
    injectOrderSyncManager(instance, (OrderSyncManager) orderSyncManagerProvider.get());
    injectHomeUseCaseStates(instance, (HomeUseCaseStates) homeUseCaseStatesProvider.get());
    injectAppController(instance, (AppController) appControllerProvider.get());
    // The fields are filled in declaration order, so if one get throws, the fields listed before
    // it are already set and the later ones are not.
    injectDatabase(instance, (AirtelFtthDbSchema) databaseProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, tying the setter to
   * MainActivity.circleKMLManager.
   */
  @InjectedFieldSignature("com.dravibex.fiverse.MainActivity.circleKMLManager")
  public static void injectCircleKMLManager(MainActivity instance,
      CircleKMLManager circleKMLManager) {
    instance.circleKMLManager = circleKMLManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.MainActivity.navigationAuthenticator")
  public static void injectNavigationAuthenticator(MainActivity instance,
      NavigationAuthenticator navigationAuthenticator) {
    instance.navigationAuthenticator = navigationAuthenticator;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.MainActivity.orderSyncManager")
  public static void injectOrderSyncManager(MainActivity instance, OrderSyncManager orderSyncManager
      ) {
    instance.orderSyncManager = orderSyncManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.MainActivity.homeUseCaseStates")
  public static void injectHomeUseCaseStates(MainActivity instance,
      HomeUseCaseStates homeUseCaseStates) {
    instance.homeUseCaseStates = homeUseCaseStates;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.MainActivity.appController")
  public static void injectAppController(MainActivity instance, AppController appController) {
    instance.appController = appController;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.MainActivity.database")
  public static void injectDatabase(MainActivity instance, AirtelFtthDbSchema database) {
    instance.database = database;
  }
}
