/*
 * Base class that wires AssignLeadFragment into Hilt. On attach, it wraps the host context in a
 * component-aware ContextWrapper and then injects the fragment's fields once through the fragment
 * component. The component manager is created lazily under a lock and is shared by
 * generatedComponent and inject. getContext and the layout inflater both hand out wrapped
 * contexts, so lookups from views reach the fragment component. View models requested through the
 * default factory go through Hilt's fragment factory.
 */
package com.dravibex.fiverse.feature_home.presentation.assign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AssignLeadFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * volatile, together with the lock, makes the lazy creation double-checked, so threads racing on
   * the first call still share one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Read when the wrapper is first built; when true, getContext does not return null for a
   * detached fragment.
   */
  private boolean disableGetContextFix;

  /**
   * Makes inject fill fields only once, although both onAttach overloads call it.
   */
  private boolean injected = false;

  public Hilt_AssignLeadFragment() {
  }

  public Hilt_AssignLeadFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if the fragment is attached again to a different activity, because the existing
    // wrapper and the injected objects still point at the first activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Only the first attach builds the wrapper; later attaches reuse it, which is why the
      // activity check above is needed.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context (before attach or after detach), this returns null as a plain Fragment
    // would; with the fix disabled, it goes on to return the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapped context, so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so any re-entrant inject call does nothing.
      injected = true;
      ((AssignLeadFragment_GeneratedInjector) generatedComponent()).injectAssignLeadFragment(UnsafeCasts.<AssignLeadFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models registered in the Hilt map, such as
    // AssignLeadViewModel, come from Hilt, while other view models fall back to the default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
