/*
 * Sets the form fragment's UploadImagesManager field from a provider. injectMembers fetches one
 * instance per call and passes it to the static setter, which writes the field directly, so that
 * field must stay non-private.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ResidentialBuildingFormFragment_MembersInjector implements MembersInjector<ResidentialBuildingFormFragment> {
  /**
   * Raw Provider; its result is cast to UploadImagesManager on each get.
   */
  private final Provider uploadImagesManagerProvider;

  public ResidentialBuildingFormFragment_MembersInjector(
      Provider uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<ResidentialBuildingFormFragment> create(
      Provider uploadImagesManagerProvider) {
    return new ResidentialBuildingFormFragment_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(ResidentialBuildingFormFragment instance) {
    // Calls get every time, so whether instances are shared depends on the provider's binding
    // scope.
    injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingFormFragment.uploadImagesManager")
  public static void injectUploadImagesManager(ResidentialBuildingFormFragment instance,
      UploadImagesManager uploadImagesManager) {
    instance.uploadImagesManager = uploadImagesManager;
  }
}
