/*
 * Sets FTTHApplication's hiltWorkerFactory and appController fields from two providers. Each
 * injectMembers call pulls one value from each provider and assigns it through the static helpers.
 * Those helpers can also be called directly with values that are already resolved.
 */
package com.dravibex.fiverse;

import androidx.hilt.work.HiltWorkerFactory;

import com.dravibex.fiverse.utils.AppController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FTTHApplication_MembersInjector implements MembersInjector<FTTHApplication> {
  /**
   * This is a raw Provider, and injectMembers casts its get() result to HiltWorkerFactory, so a
   * provider yielding another type fails there with ClassCastException.
   */
  private final Provider hiltWorkerFactoryProvider;

  private final Provider appControllerProvider;

  public FTTHApplication_MembersInjector(Provider hiltWorkerFactoryProvider,
      Provider appControllerProvider) {
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
    this.appControllerProvider = appControllerProvider;
  }

  public static MembersInjector<FTTHApplication> create(
      Provider hiltWorkerFactoryProvider,
      Provider appControllerProvider) {
    return new FTTHApplication_MembersInjector(hiltWorkerFactoryProvider, appControllerProvider);
  }

  @Override
  public void injectMembers(FTTHApplication instance) {
    // The worker factory is fetched and assigned before the app controller, and each get() runs
    // once per injectMembers call.
    injectHiltWorkerFactory(instance, (HiltWorkerFactory) hiltWorkerFactoryProvider.get());
    injectAppController(instance, (AppController) appControllerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.FTTHApplication.hiltWorkerFactory")
  public static void injectHiltWorkerFactory(FTTHApplication instance,
      HiltWorkerFactory hiltWorkerFactory) {
    // Writes the field directly, so the field must be accessible from this package.
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.FTTHApplication.appController")
  public static void injectAppController(FTTHApplication instance, AppController appController) {
    instance.appController = appController;
  }
}
