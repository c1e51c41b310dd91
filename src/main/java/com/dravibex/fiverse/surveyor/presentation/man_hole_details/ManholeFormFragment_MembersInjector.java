/*
 * Fills ManholeFormFragment's uploadImagesManager field from a provider. injectMembers takes one
 * value from the provider on each call and passes it to the static injectUploadImagesManager,
 * which writes the field directly, so that field must stay visible within this package.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ManholeFormFragment_MembersInjector implements MembersInjector<ManholeFormFragment> {
    /**
     * Raw Provider type; injectMembers casts its result to UploadImagesManager, so a wrong binding
     * fails with a ClassCastException.
     */
    private final Provider uploadImagesManagerProvider;

    public ManholeFormFragment_MembersInjector(Provider uploadImagesManagerProvider) {
        this.uploadImagesManagerProvider = uploadImagesManagerProvider;
    }

    public static MembersInjector<ManholeFormFragment> create(Provider uploadImagesManagerProvider) {
        return new ManholeFormFragment_MembersInjector(uploadImagesManagerProvider);
    }

    @Override
    public void injectMembers(ManholeFormFragment instance) {
        injectUploadImagesManager(instance, (UploadImagesManager)this.uploadImagesManagerProvider.get());
    }

    /**
     * The annotation names the fully qualified field that this method assigns.
     */
    @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment.uploadImagesManager")
    public static void injectUploadImagesManager(ManholeFormFragment instance, UploadImagesManager uploadImagesManager) {
        instance.uploadImagesManager = uploadImagesManager;
    }
}
