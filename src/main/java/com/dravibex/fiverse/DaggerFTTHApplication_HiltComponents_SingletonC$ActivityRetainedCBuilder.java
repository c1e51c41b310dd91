/*
 * Builds the activity-retained component from one SavedStateHandleHolder and the singleton
 * component fixed at construction. savedStateHandleHolder(...) must be called before build(), and
 * each build() makes a new component.
 */
package com.dravibex.fiverse;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder implements FTTHApplication_HiltComponents$ActivityRetainedC.Builder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    // The int parameter is unused; it only gives this entry point its own signature.
    public DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int i) {
        this(singletonCImpl);
    }

    private DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // Null is rejected at once with a NullPointerException.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public FTTHApplication_HiltComponents$ActivityRetainedC build() {
        // Throws IllegalStateException naming SavedStateHandleHolder if the setter was never
        // called.
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(this.singletonCImpl, this.savedStateHandleHolder, 0);
    }
}
