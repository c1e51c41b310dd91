/*
 * Fills the uploadImagesManager field of a CommercialBuildingFormFragment from a provider. The
 * create method wraps the provider in an injector. injectMembers then asks the provider for an
 * instance and passes it to the static injectUploadImagesManager, which writes the field directly,
 * so the field cannot be private.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CommercialBuildingFormFragment_MembersInjector implements MembersInjector<CommercialBuildingFormFragment> {
  private final Provider uploadImagesManagerProvider;

  public CommercialBuildingFormFragment_MembersInjector(
      Provider uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<CommercialBuildingFormFragment> create(
      Provider uploadImagesManagerProvider) {
    return new CommercialBuildingFormFragment_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(CommercialBuildingFormFragment instance) {
    // The base class's injected flag stops a second call for the same fragment, so one value is
    // fetched per fragment instance.
    injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment.uploadImagesManager")
  public static void injectUploadImagesManager(CommercialBuildingFormFragment instance,
      UploadImagesManager uploadImagesManager) {
    // Plain assignment with no check; the field holds whatever the provider returned.
    instance.uploadImagesManager = uploadImagesManager;
  }
}
