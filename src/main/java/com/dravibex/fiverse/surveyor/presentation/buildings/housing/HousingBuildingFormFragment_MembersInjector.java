package com.dravibex.fiverse.surveyor.presentation.buildings.housing;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import x8.a_2;

@QualifierMetadata
@DaggerGenerated
public final class HousingBuildingFormFragment_MembersInjector implements MembersInjector<HousingBuildingFormFragment> {
  private final a_2 uploadImagesManagerProvider;

  public HousingBuildingFormFragment_MembersInjector(
      a_2 uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<HousingBuildingFormFragment> create(
      a_2 uploadImagesManagerProvider) {
    return new HousingBuildingFormFragment_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(HousingBuildingFormFragment instance) {
    injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment.uploadImagesManager")
  public static void injectUploadImagesManager(HousingBuildingFormFragment instance,
      UploadImagesManager uploadImagesManager) {
    // This is a direct field write, so the target field must not be private.
    instance.uploadImagesManager = uploadImagesManager;
  }
}
