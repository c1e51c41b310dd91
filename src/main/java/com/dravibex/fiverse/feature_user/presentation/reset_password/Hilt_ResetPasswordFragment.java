/*
 * Base activity for ResetPasswordFragment that connects it to Hilt's activity component. Subclass
 * fields are injected exactly once from the context-available callback, before the subclass's own
 * onCreate code runs. A SavedStateHandleHolder is attached during onCreate and cleared during
 * onDestroy. The lazily built component manager is guarded by a lock and is shared by injection,
 * generatedComponent() and the saved-state setup.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password;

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

public abstract class Hilt_ResetPasswordFragment extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so componentManager() can read it outside the lock and still see a completely
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Lock object for creating componentManager only; each constructor sets it before the listener
     * that might use it is registered.
     */
    private final Object componentManagerLock;

    /**
     * Keeps inject() idempotent: the injector runs once per activity instance.
     */
    private boolean injected;

    /**
     * Null when the application is not a Hilt component holder; onDestroy guards against that.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ResetPasswordFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    /**
     * Forwards a layout resource id to the superclass and otherwise repeats the no-arg setup.
     */
    public Hilt_ResetPasswordFragment(int i2) {
        super(i2);
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Defers injection to the point where a context exists, since the component is reached
        // through the application.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ResetPasswordFragment.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Non-Hilt applications skip the holder entirely, leaving the field null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // When the holder reports invalid, it receives this activity's default ViewModel
            // creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // First check avoids locking after creation; the second, under the lock, prevents two
        // threads from each building a manager.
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
        // Hilt ViewModels resolve through the component, and any other ViewModel falls back to the
        // wrapped superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Flag flips before injecting, so a nested call exits immediately.
        this.injected = true;
        ((ResetPasswordFragment_GeneratedInjector) generatedComponent()).injectResetPasswordFragment((ResetPasswordFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // By now super.onCreate has fired the context listener, so injection is complete.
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
