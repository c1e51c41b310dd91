/*
 * Adapts a single-method callback to FormPicturesFragment and routes each received value to one of
 * two static handlers.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import d.c_2;

// Forwards a boolean result to the fragment; callbackId selects the handler.
public final class FormPicturesCallback implements c_2 {
    public final int callbackId;
    public final FormPicturesFragment fragment;

    public FormPicturesCallback(FormPicturesFragment formPicturesFragment, int i) {
        this.callbackId = i;
        this.fragment = formPicturesFragment;
    }

    @Override
    public final void c(Object obj) {
        switch (this.callbackId) {
            case 0:
                FormPicturesFragment.onCameraPermissionResult(this.fragment, (Boolean) obj);
                return;
            default:
                // Any callbackId other than 0 lands here. Unboxing throws NullPointerException if
                // obj is null, while case 0 passes the Boolean on unchanged.
                boolean success = (Boolean) obj;
                FormPicturesFragment.onImageCaptureResult(this.fragment, success);
                return;
        }
    }
}
