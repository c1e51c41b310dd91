/*
 * Sets the form fragment's UploadImagesManager field from a provider. injectMembers fetches one
 * instance per call and passes it to the static setter, which writes the field directly, so that
 * field must stay non-private.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HousingBuildingFormFragment_MembersInjector implements MembersInjector<HousingBuildingFormFragment> {
  /**
   * Raw Provider; its result is cast to UploadImagesManager on each get.
   */
  private final Provider uploadImagesManagerProvider;

  public HousingBuildingFormFragment_MembersInjector(
      Provider uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<HousingBuildingFormFragment> create(
      Provider uploadImagesManagerProvider) {
    return new HousingBuildingFormFragment_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(HousingBuildingFormFragment instance) {
    // Calls get every time, so whether instances are shared depends on the provider's binding
    // scope.
    injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment.uploadImagesManager")
  public static void injectUploadImagesManager(HousingBuildingFormFragment instance,
      UploadImagesManager uploadImagesManager) {
    instance.uploadImagesManager = uploadImagesManager;
  }
}
