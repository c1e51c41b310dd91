/*
 * Sets the uploadImagesManager field of SurveyorFragmentViewModel. injectMembers takes a value
 * from the provider and passes it to the static injectUploadImagesManager, which
 * SurveyorFragmentViewModel_Factory also calls straight after construction.
 */
package com.dravibex.fiverse.surveyor.presentation;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SurveyorFragmentViewModel_MembersInjector implements MembersInjector<SurveyorFragmentViewModel> {
  private final Provider uploadImagesManagerProvider;

  public SurveyorFragmentViewModel_MembersInjector(
      Provider uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<SurveyorFragmentViewModel> create(
      Provider uploadImagesManagerProvider) {
    return new SurveyorFragmentViewModel_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(SurveyorFragmentViewModel instance) {
    // Each call asks the provider again, so injecting the same instance twice may replace the
    // field with a different object.
    injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel.uploadImagesManager")
  public static void injectUploadImagesManager(SurveyorFragmentViewModel instance,
      UploadImagesManager uploadImagesManager) {
    // A direct assignment, which needs the field to be visible within this package; no null check
    // is made.
    instance.uploadImagesManager = uploadImagesManager;
  }
}
