/*
 * Injects dependencies into WebViewSSOActivity and gives it a dependency-injection-aware ViewModel
 * factory and saved-state holder. Both constructors register a listener that calls inject once the
 * activity's context becomes available. componentManager() builds the ActivityComponentManager
 * lazily, exactly once, and inject, generatedComponent and the saved-state setup all go through
 * it. onCreate sets up the SavedStateHandleHolder after super.onCreate, and onDestroy clears it
 * after super.onDestroy.
 */
package com.dravibex.fiverse.auth.sso;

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

public abstract class Hilt_WebViewSSOActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread reading outside the lock sees either null or a fully built
     * manager, which the double-checked locking below depends on.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the locked check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; componentManager() calls it once per instance, under the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_WebViewSSOActivity() {
        super();
        // Registering here, before the activity receives its context, makes injection run before
        // any subclass code that reads injected fields.
        _initHiltInternal();
    }

    public Hilt_WebViewSSOActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context owner) {
                Hilt_WebViewSSOActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModels registered for injection are built through the
        // component and all others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeat calls do nothing, so fields are injected at most once even if
        // inject is called again.
        if (!injected) {
            injected = true;
            ((WebViewSSOActivity_GeneratedInjector) generatedComponent()).injectWebViewSSOActivity(UnsafeCasts.<WebViewSSOActivity>unsafeCast(this));
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // Only when the Application holds a component; otherwise the holder stays null, and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it receives the activity's default
            // ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the Application check in initSavedStateHandleHolder failed.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
