/*
 * Hands out the true marker for OtbDetailsViewModel's key-set entry as a Boolean, through a single
 * shared factory.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OtbDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public abstract static class InstanceHolder {
        /**
         * INSTANCE is created the first time InstanceHolder is loaded, which the first create()
         * call triggers.
         */
        public static final OtbDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtbDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        // Wraps the primitive from provide() in a Boolean; valueOf(true) returns the cached
        // Boolean.TRUE.
        return Boolean.valueOf(provide());
    }

    public static OtbDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return OtbDetailsViewModel_HiltModules$KeyModule.provide();
    }
}
