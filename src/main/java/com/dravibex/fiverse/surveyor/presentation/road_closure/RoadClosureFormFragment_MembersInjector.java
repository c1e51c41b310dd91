/*
 * Populates the uploadImagesManager field of RoadClosureFormFragment. injectMembers draws one
 * value from the provider and hands it to the static setter, which assigns the field directly.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RoadClosureFormFragment_MembersInjector implements MembersInjector<RoadClosureFormFragment> {
  /**
   * A raw Provider, so injectMembers casts what get returns to UploadImagesManager; whether that
   * is a fresh or a shared instance is decided by the binding behind it.
   */
  private final Provider uploadImagesManagerProvider;

  public RoadClosureFormFragment_MembersInjector(
      Provider uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<RoadClosureFormFragment> create(
      Provider uploadImagesManagerProvider) {
    return new RoadClosureFormFragment_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(RoadClosureFormFragment instance) {
    injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment.uploadImagesManager")
  public static void injectUploadImagesManager(RoadClosureFormFragment instance,
      UploadImagesManager uploadImagesManager) {
    // The field is assigned directly, so it must not be private; the static form also lets a
    // caller supply the value without a provider.
    instance.uploadImagesManager = uploadImagesManager;
  }
}
