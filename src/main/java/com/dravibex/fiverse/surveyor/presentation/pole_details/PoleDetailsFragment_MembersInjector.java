/*
 * Fills the uploadImagesManager field of PoleDetailsFragment. injectMembers takes one value from
 * the provider and passes it to the static setter, which writes the field directly.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PoleDetailsFragment_MembersInjector implements MembersInjector<PoleDetailsFragment> {
  /**
   * A raw Provider, so injectMembers casts each result to UploadImagesManager; whether get returns
   * a new or a shared instance depends on the binding behind it.
   */
  private final Provider uploadImagesManagerProvider;

  public PoleDetailsFragment_MembersInjector(
      Provider uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<PoleDetailsFragment> create(
      Provider uploadImagesManagerProvider) {
    return new PoleDetailsFragment_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(PoleDetailsFragment instance) {
    injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment.uploadImagesManager")
  public static void injectUploadImagesManager(PoleDetailsFragment instance,
      UploadImagesManager uploadImagesManager) {
    // The field is written directly, so it cannot be private; this static method also lets a
    // caller set the value without a provider.
    instance.uploadImagesManager = uploadImagesManager;
  }
}
