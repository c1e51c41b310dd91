/*
 * Fills the uploadImagesManager and logHelper fields of FormPicturesFragment from two providers.
 * injectMembers reads each provider once per call, in that order, and hands the values to static
 * setters. The setters assign the fields directly, so those fields must be visible to this
 * package.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import com.dravibex.fiverse.utils.LogHelper;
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
public final class FormPicturesFragment_MembersInjector implements MembersInjector<FormPicturesFragment> {
  // Held as a raw Provider, so the casts in injectMembers are unchecked; a provider that yields
  // another type fails with ClassCastException.
  private final Provider uploadImagesManagerProvider;

  private final Provider logHelperProvider;

  public FormPicturesFragment_MembersInjector(
      Provider uploadImagesManagerProvider,
      Provider logHelperProvider) {
    this.uploadImagesManagerProvider = uploadImagesManagerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  public static MembersInjector<FormPicturesFragment> create(
      Provider uploadImagesManagerProvider,
      Provider logHelperProvider) {
    return new FormPicturesFragment_MembersInjector(uploadImagesManagerProvider, logHelperProvider);
  }

  @Override
  public void injectMembers(FormPicturesFragment instance) {
    injectUploadImagesManager(instance, (UploadImagesManager) uploadImagesManagerProvider.get());
    injectLogHelper(instance, (LogHelper) logHelperProvider.get());
  }

  // Static, so a caller that already holds a value can set this one field without a provider. The
  // annotation records the full name of the target field.
  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment.uploadImagesManager")
  public static void injectUploadImagesManager(FormPicturesFragment instance,
      UploadImagesManager uploadImagesManager) {
    instance.uploadImagesManager = uploadImagesManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment.logHelper")
  public static void injectLogHelper(FormPicturesFragment instance,
      LogHelper logHelper) {
    instance.logHelper = logHelper;
  }
}
