/*
 * Gives PermissionBaseFragment a dependency-injection component tied to its host. On attach it
 * wraps the host context so lookups reach the fragment component, then injects the fragment once.
 * getContext and the layout inflater both hand out the wrapped context. componentManager builds
 * its FragmentComponentManager lazily under a lock. inject casts generatedComponent to
 * PermissionBaseFragment_GeneratedInjector. The default view-model factory goes through the same
 * component.
 */
package com.dravibex.fiverse.utils.permission_handler;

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

/**
 * Hilt base of PermissionBaseFragment: wraps the fragment's context for its component and injects on
 * attach.
 */
public abstract class Hilt_PermissionBaseFragment extends Fragment implements GeneratedComponentManagerHolder{
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public Hilt_PermissionBaseFragment() {
  }

  public Hilt_PermissionBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // If the fragment is re-attached to a different activity, the wrapper would still hold the old
    // one. That case fails here instead.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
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
    // The wrapper and the flag are set on the first attach only, and later attaches reuse them.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null, and callers get null rather than a wrapper,
    // unless disableGetContextFix was set from the host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater =  super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper, so views this fragment inflates see the fragment's
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read skip the lock once it is
    // set. The second check inside the lock stops two threads from both creating a manager.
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
    // Both onAttach overloads call inject, and this flag keeps injection to one run per instance.
    if (!injected) {
      injected = true;
      ((PermissionBaseFragment_GeneratedInjector) generatedComponent()).injectPermissionBaseFragment(UnsafeCasts.<PermissionBaseFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
