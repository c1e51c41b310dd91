/*
 * Base activity for ForgotPasswordFragment that wires it into Hilt. The constructors register a
 * context listener that calls inject(), which gets the activity component through a lazily built
 * ActivityComponentManager and hands it this object, with an injected flag limiting that to one
 * pass. onCreate links the SavedStateHandleHolder when the application hosts a Hilt component, and
 * onDestroy clears it. View models come from Hilt's activity factory, which wraps the superclass
 * factory.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password;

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

public abstract class Hilt_ForgotPasswordFragment extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_ForgotPasswordFragment() {
    super();
    _initHiltInternal();
  }

  public Hilt_ForgotPasswordFragment(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors call this, so every instance injects itself as soon as its context is
   * attached.
   */
  private void _initHiltInternal() {
    // Injects as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        Hilt_ForgotPasswordFragment.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
   * Creates the ActivityComponentManager. This method can be overridden if the
   * ComponentManager needs to be customized.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  /**
   * Only runs when the application holds a Hilt component. An invalid holder is seeded again with
   * this activity's default creation extras.
   */
  private void initSavedStateHandleHolder() {
    if ((getApplication() instanceof GeneratedComponentManager)) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Once the flag is set, further calls do nothing. The cast assumes the runtime object is a
   * ForgotPasswordFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ForgotPasswordFragment_GeneratedInjector) generatedComponent()).injectForgotPasswordFragment((ForgotPasswordFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
