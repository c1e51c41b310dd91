/*
 * Collects the one activity an activity-level component needs, then builds that component on top
 * of the singleton and activity-retained components given at construction. Both parents are fixed
 * when the builder is made. activity(...) must be called before build(), and each build() returns
 * a new component.
 */
package com.dravibex.fiverse;

import android.app.Activity;

import dagger.internal.Preconditions;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCBuilder implements FTTHApplication_HiltComponents$ActivityC.Builder {
    private Activity activity;
    private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    // The int parameter is unused; it only gives this entry point its own signature.
    public DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCBuilder(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, int i) {
        this(singletonCImpl, activityRetainedCImpl);
    }

    private DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCBuilder(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCBuilder activity(Activity activity) {
        // Rejects null at once with a NullPointerException, so the check in build() only fails
        // when activity(...) was never called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public FTTHApplication_HiltComponents$ActivityC build() {
        // Throws IllegalStateException naming Activity when no activity was set.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activity, 0);
    }
}
