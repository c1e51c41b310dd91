/*
 * Sets the uploadImagesManager field of an OdfFormFragment from a Provider that is passed in at
 * construction or through create().
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form;

import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills uploadImagesManager, calling get() on the held Provider once for each injectMembers call.
 */
@QualifierMetadata
@DaggerGenerated
public final class OdfFormFragment_MembersInjector implements MembersInjector<OdfFormFragment> {
    /**
     * Raw Provider, so each get() result is cast to UploadImagesManager before it is assigned.
     */
    private final Provider uploadImagesManagerProvider;

    public OdfFormFragment_MembersInjector(Provider dependencyProvider) {
        this.uploadImagesManagerProvider = dependencyProvider;
    }

    public static MembersInjector<OdfFormFragment> create(Provider dependencyProvider) {
        return new OdfFormFragment_MembersInjector(dependencyProvider);
    }

    @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment.uploadImagesManager")
    public static void injectUploadImagesManager(OdfFormFragment odfFormFragment, UploadImagesManager uploadImagesManager) {
        odfFormFragment.uploadImagesManager = uploadImagesManager;
    }

    @Override
    public void injectMembers(OdfFormFragment odfFormFragment) {
        // Whether each call gets a new manager or a shared one depends on how the Provider is
        // bound, not on this class.
        injectUploadImagesManager(odfFormFragment, (UploadImagesManager) this.uploadImagesManagerProvider.get());
    }
}
