/*
 * Base dialog fragment that connects UnSyncSurveyorDialog to Hilt's fragment component. Either
 * onAttach overload builds a component-aware context wrapper once and then injects the dialog's
 * fields once. getContext and the layout inflater hand out that wrapper, so view inflation and
 * lookups see the fragment component. componentManager() creates the FragmentComponentManager
 * lazily under a lock. inject() casts that manager's component to
 * UnSyncSurveyorDialog_GeneratedInjector and asks it to fill the dialog.
 */
package com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UnSyncSurveyorDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set once, by initializeComponentContext, and never cleared in this class.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so the unlocked null check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  public Hilt_UnSyncSurveyorDialog() {}

  public Hilt_UnSyncSurveyorDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A repeated attach must come from the same activity that the stored wrapper was built on.
    // Attaching to a different activity fails this check, because the wrapper and component from
    // the first activity would otherwise be reused.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs only while the field is null, so the first attach decides the wrapper that every
      // later getContext call returns.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper, so getContext has the flag by the time it needs it.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment is detached and the fix is enabled, null is returned instead of the old
    // wrapper. With the fix disabled, control falls through and the stored wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component wrapper, so views inflated through it can reach the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. Only the first caller that gets past the lock creates the manager,
    // and the others reuse it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // Both onAttach overloads call inject(). Setting the flag before injecting keeps the fields
      // from being filled twice when both overloads run.
      injected = true;
      ((UnSyncSurveyorDialog_GeneratedInjector) generatedComponent()).injectUnSyncSurveyorDialog(UnsafeCasts.unsafeCast(this));
    }
  }
}
