package com.dravibex.fiverse;

import com.dravibex.fiverse.utils.AppController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FTTHApplication_MembersInjector implements MembersInjector<FTTHApplication> {
  /**
   * Both fields are read on every injectMembers call, not once at construction.
   */
  private final x8.a_2 hiltWorkerFactoryProvider;

  private final x8.a_2 appControllerProvider;

  public FTTHApplication_MembersInjector(x8.a_2 hiltWorkerFactoryProvider,
      x8.a_2 appControllerProvider) {
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
    this.appControllerProvider = appControllerProvider;
  }

  public static MembersInjector<FTTHApplication> create(
      x8.a_2 hiltWorkerFactoryProvider,
      x8.a_2 appControllerProvider) {
    return new FTTHApplication_MembersInjector(hiltWorkerFactoryProvider, appControllerProvider);
  }

  @Override
  public void injectMembers(FTTHApplication instance) {
    // The worker factory is set before the app controller. Each get() result is cast, so a value
    // of the wrong type fails with ClassCastException here.
    injectHiltWorkerFactory(instance, (V1.b_2) hiltWorkerFactoryProvider.get());
    injectAppController(instance, (AppController) appControllerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.FTTHApplication.hiltWorkerFactory")
  public static void injectHiltWorkerFactory(FTTHApplication instance,
      V1.b_2 hiltWorkerFactory) {
    // Writes the field directly, so this field in FTTHApplication must stay visible to this class
    // and cannot be private.
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.FTTHApplication.appController")
  public static void injectAppController(FTTHApplication instance, AppController appController) {
    instance.appController = appController;
  }
}
