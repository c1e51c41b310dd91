/*
 * Holds the activity-retained level of the graph, between the singleton component and each
 * activity component. Its only own binding is the ActivityRetainedLifecycle, built once per
 * instance through a memoizing provider that the constructor sets up. activityComponentBuilder
 * hands out a new ActivityCBuilder linked to this instance and the singleton component.
 */
package com.dravibex.fiverse;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends FTTHApplication_HiltComponents$ActivityRetainedC {
    private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
    private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call yields a new builder. Every activity component built from it shares this
        // instance and the singleton as parents.
        return new DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same lifecycle object on every call, because the provider is a DoubleCheck
        // wrapper.
        return this.provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
        private final int id;
        private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

        public SwitchingProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.id = id;
        }

        @Override
        public T get() {
            if (this.id == 0) {
                // Each direct call creates a new lifecycle. Caching happens only in the
                // DoubleCheck wrapper made in initialize().
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
            // Only id 0 has a binding; any other id fails with an AssertionError carrying the id.
            throw new AssertionError(this.id);
        }
    }

    private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
        // Id 0 selects the lifecycle branch. The holder parameter is not read here.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, 0));
    }

    // The int parameter is unused; it only gives this entry point its own signature.
    public DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder, int i) {
        this(singletonCImpl, savedStateHandleHolder);
    }

    private DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
        // Must come before initialize(): the SwitchingProvider stores this.activityRetainedCImpl,
        // which would still be null if assigned afterward.
        this.activityRetainedCImpl = this;
        this.singletonCImpl = singletonCImpl;
        initialize(savedStateHandleHolder);
    }
}
