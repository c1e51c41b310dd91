/*
 * Supplies the key-set boolean for ResetPasswordViewModel by delegating to the key module, through
 * a single shared factory instance.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Nested holder delays building INSTANCE until create() first touches it, relying on Java's
     * thread-safe class initialization.
     */
    public static abstract class InstanceHolder {
        public static final ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ResetPasswordViewModel_HiltModules$KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the cached TRUE, so no allocation happens per call.
        return Boolean.valueOf(provide());
    }
}
