/*
 * Provides the key-set boolean for VerifyOtpViewModel by delegating to the key module, using one
 * shared factory instance.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Holder idiom: INSTANCE is built on the first call to create(), with thread safety from class
     * initialization.
     */
    public static abstract class InstanceHolder {
        public static final VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static VerifyOtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return VerifyOtpViewModel_HiltModules$KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxing through Boolean.valueOf reuses the cached TRUE, so no new object is created.
        return Boolean.valueOf(provide());
    }
}
