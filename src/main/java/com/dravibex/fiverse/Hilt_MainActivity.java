/*
 * A base activity that injects MainActivity once its context becomes available and routes
 * ViewModel creation through Hilt's default factories. The activity component manager is created
 * lazily on first use with double-checked locking. The same manager supplies the
 * SavedStateHandleHolder, which is set up in onCreate and cleared in onDestroy. Both constructors
 * register the injection listener, so injection happens whichever constructor is used.
 */
package com.dravibex.fiverse;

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

public abstract class Hilt_MainActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  private void _initHiltInternal() {
    // Injection is triggered by this listener's onContextAvailable() callback, not by the constructor. It runs at
    // most once because of the injected flag.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * volatile, so the double-checked read in componentManager() sees a fully constructed manager
   * when other threads access it.
   */
  private volatile ActivityComponentManager componentManager;
  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager is set. The second check, inside the lock,
    // stops two threads from each creating a manager.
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
   * Public and non-final, so a subclass can supply a different manager; componentManager() calls
   * it only while the field is null.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is obtained only when the application is a Hilt component holder; otherwise the
    // field stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default ViewModel creation extras, and a valid
      // one is left unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory helper, which uses it as the
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private boolean injected = false;
  public void inject() {
    if (!injected) {
      // The flag is set before the cast and injection, so a second onContextAvailable callback or
      // a direct inject() call does nothing.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which dispatches the context-available listeners, so injection
    // has already happened by this point.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This field is null when the application is not a component holder, as
    // initSavedStateHandleHolder leaves it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
