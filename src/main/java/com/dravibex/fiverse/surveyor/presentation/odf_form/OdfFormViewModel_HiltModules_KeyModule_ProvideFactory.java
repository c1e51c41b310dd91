/*
 * Supplies the true marker for OdfFormViewModel's key-set entry as a boxed Boolean, through one
 * shared factory instance.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OdfFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public abstract static class InstanceHolder {
        /**
         * The holder idiom creates INSTANCE when InstanceHolder is first touched, which happens in
         * create().
         */
        public static final OdfFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OdfFormViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        // Boxes the result of provide(); for true, valueOf returns the cached Boolean.TRUE.
        return Boolean.valueOf(provide());
    }

    public static OdfFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return OdfFormViewModel_HiltModules$KeyModule.provide();
    }
}
