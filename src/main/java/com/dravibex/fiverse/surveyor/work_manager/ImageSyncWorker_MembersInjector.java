/*
 * Fills the uploadImagesManager field of an ImageSyncWorker that was built elsewhere.
 * injectMembers takes one UploadImagesManager from the provider given at construction and passes
 * it to the static setter, which writes the field directly.
 */
package com.dravibex.fiverse.surveyor.work_manager;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ImageSyncWorker_MembersInjector implements MembersInjector<ImageSyncWorker> {
  private final Provider<UploadImagesManager> uploadImagesManagerProvider;

  public ImageSyncWorker_MembersInjector(Provider<UploadImagesManager> uploadImagesManagerProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
  }

  public static MembersInjector<ImageSyncWorker> create(
      Provider<UploadImagesManager> uploadImagesManagerProvider) {
    return new ImageSyncWorker_MembersInjector(uploadImagesManagerProvider);
  }

  @Override
  public void injectMembers(ImageSyncWorker instance) {
    // The provider is queried on every injectMembers call, so each injected worker gets whatever
    // that provider returns at that moment.
    injectUploadImagesManager(instance, uploadImagesManagerProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.work_manager.ImageSyncWorker.uploadImagesManager")
  public static void injectUploadImagesManager(ImageSyncWorker instance,
      UploadImagesManager uploadImagesManager) {
    // This is a direct write from another class, so the field cannot be private. A null from the
    // provider is stored as it is.
    instance.uploadImagesManager = uploadImagesManager;
  }
}
