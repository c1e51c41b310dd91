/*
 * Base activity for MobileLoginActivity that hooks it into Hilt. A context listener added in each
 * constructor triggers inject(), which builds the ActivityComponentManager on first use and passes
 * this object to the component's injector method; the injected flag stops repeat passes. After
 * super.onCreate the SavedStateHandleHolder is linked when the application is a
 * GeneratedComponentManager, and it is cleared in onDestroy. The default view model factory is
 * Hilt's activity factory layered over the superclass one.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen;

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

public abstract class Hilt_MobileLoginActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Written at most once under componentManagerLock; volatile so the unlocked first check sees a
   * complete object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null unless initSavedStateHandleHolder found a Hilt application, so onDestroy guards against
   * null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_MobileLoginActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_MobileLoginActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Called from both constructors, so injection happens as soon as a context exists, whichever
   * constructor built the activity.
   */
  private void _initHiltInternal() {
    // Injects as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        Hilt_MobileLoginActivity.this.inject();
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
   * Skipped when the application holds no Hilt component. A holder reported invalid gets this
   * activity's default creation extras.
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
   * Guarded by the injected flag, so a second call is a no-op. The cast assumes the runtime object
   * is a MobileLoginActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MobileLoginActivity_GeneratedInjector) generatedComponent()).injectMobileLoginActivity((MobileLoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
