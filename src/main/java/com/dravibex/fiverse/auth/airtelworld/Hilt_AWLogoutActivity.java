/*
 * Base activity that attaches a Hilt activity component to AWLogoutActivity. Both constructors
 * register a listener, and once a context is available it runs inject. inject creates the
 * ActivityComponentManager on demand and, only on its first call, hands the cast instance to
 * AWLogoutActivity_GeneratedInjector. The SavedStateHandleHolder is fetched from the same manager
 * in onCreate and cleared in onDestroy.
 */
package com.dravibex.fiverse.auth.airtelworld;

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

public abstract class Hilt_AWLogoutActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile because componentManager reads it outside the lock on the fast path.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true just before injection and never cleared, so later inject calls do nothing.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_AWLogoutActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_AWLogoutActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is only fetched when the application is a Hilt component manager; otherwise it
    // remains null.
    if(getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The creation extras are supplied only when the holder reports itself invalid.
      if(savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads that both saw
    // null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity factory from DefaultViewModelFactories wraps the superclass default factory,
    // which is passed in as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AWLogoutActivity_GeneratedInjector) generatedComponent()).injectAWLogoutActivity(UnsafeCasts.<AWLogoutActivity>unsafeCast(this));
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
    // The null check covers the case where initSavedStateHandleHolder skipped the holder because
    // the application was not a component manager.
    if(savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
