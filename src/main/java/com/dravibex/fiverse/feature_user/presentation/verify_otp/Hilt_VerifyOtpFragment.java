/*
 * Base activity for VerifyOtpFragment that hooks it into Hilt's activity component. A
 * context-available listener injects the subclass's fields once, during super.onCreate. onCreate
 * then obtains a SavedStateHandleHolder, which onDestroy clears. The component manager is created
 * lazily under a private lock and is used by injection, generatedComponent() and the saved-state
 * setup.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp;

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

public abstract class Hilt_VerifyOtpFragment extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the lock-free read in componentManager() observes a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Used solely to serialize creation of componentManager; it is assigned before the listener is
     * registered.
     */
    private final Object componentManagerLock;

    /**
     * Ensures the injector is invoked once per instance.
     */
    private boolean injected;

    /**
     * Remains null with a non-Hilt application; onDestroy checks for this.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_VerifyOtpFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    /**
     * Accepts a layout resource id for the superclass and otherwise matches the no-arg
     * constructor.
     */
    public Hilt_VerifyOtpFragment(int i2) {
        super(i2);
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is deferred until a context exists, because the component is obtained via the
        // application.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VerifyOtpFragment.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a Hilt application the holder is not fetched.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Invalid holders are given this activity's default ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking keeps later calls lock-free and stops duplicate managers when
        // threads race.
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
        // Routes Hilt ViewModels through the component and leaves all others to the wrapped
        // default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set first, so any reentrant call returns without injecting twice.
        this.injected = true;
        ((VerifyOtpFragment_GeneratedInjector) generatedComponent()).injectVerifyOtpFragment((VerifyOtpFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has already happened through the listener by the time this runs.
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
