/*
 * Sets the uploadImagesManager field of a HandholeFormFragment. create wraps a provider, and
 * injectMembers asks that provider for an instance on every call and passes it to the static field
 * setter.
 */
package com.dravibex.fiverse.surveyor.presentation.hand_hole_details;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HandholeFormFragment_MembersInjector implements MembersInjector<HandholeFormFragment> {
  /**
   * Untyped provider, so its value is cast to UploadImagesManager only when injectMembers reads
   * it.
   */
  private final Provider uploadImagesManagerProvider;

  public HandholeFormFragment_MembersInjector(Provider uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<HandholeFormFragment> create(
      Provider uploadImagesManagerProvider) {
    return new HandholeFormFragment_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(HandholeFormFragment instance) {
    injectUploadImagesManager(instance, ((UploadImagesManager) uploadImagesManagerProvider.get()));
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment.uploadImagesManager")
  public static void injectUploadImagesManager(HandholeFormFragment instance,
      UploadImagesManager uploadImagesManager) {
    // Writes the field directly, so the field must be reachable from this package; the static form
    // lets a caller inject a ready instance without a provider.
    instance.uploadImagesManager = uploadImagesManager;
  }
}
