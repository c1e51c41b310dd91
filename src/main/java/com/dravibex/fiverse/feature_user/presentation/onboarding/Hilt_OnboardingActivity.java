/*
 * Base activity for OnboardingActivity that wires it into Hilt's activity component. The
 * subclass's fields are injected once, when the activity's context becomes available. A
 * SavedStateHandleHolder is tied to the activity's lifetime. The component manager is created
 * lazily under a lock and shared by inject(), generatedComponent() and the saved-state setup.
 * Injection runs from the context-available callback during super.onCreate, so fields are set
 * before the rest of the subclass's onCreate. onCreate then fetches the holder and onDestroy
 * clears it.
 */
package com.dravibex.fiverse.feature_user.presentation.onboarding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_OnboardingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() sees a fully built manager without
     * taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Monitor used only for creating componentManager; both constructors set it before registering
     * the listener that can reach componentManager().
     */
    private final Object componentManagerLock;

    /**
     * Makes inject() run the injector once, however many times it is called.
     */
    private boolean injected;

    /**
     * Stays null unless onCreate found a Hilt application, which is why onDestroy checks for null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_OnboardingActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    /**
     * Passes a layout resource id to the superclass; otherwise the setup matches the no-arg
     * constructor.
     */
    public Hilt_OnboardingActivity(int i2) {
        super(i2);
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context callback instead of running in the constructor, because
        // the component needs the application and activity.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OnboardingActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // With a non-Hilt application the holder is skipped and the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder is given this activity's default ViewModel creation extras before
            // any ViewModel is built from it.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager is built, and the
        // inner test stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-registered ViewModels come from the component and
        // all others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the injector call, so a reentrant call returns at once.
        this.injected = true;
        ((OnboardingActivity_GeneratedInjector) generatedComponent()).injectOnboardingActivity((OnboardingActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already called
        // inject().
        initSavedStateHandleHolder();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
