/*
 * Base class that lets Hilt inject OrderFragment as it attaches. Attaching creates a
 * component-bound context wrapper once and then runs inject, which gets the fragment component
 * from a lazily built FragmentComponentManager and passes the fragment to
 * OrderFragment_GeneratedInjector. The same wrapper is returned from getContext and installed in
 * the layout inflater, and ViewModels come from a factory that Hilt wraps around the default one.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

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

public abstract class Hilt_OrderFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager assigned inside the lock is seen fully built by threads that read
   * it without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * Set from the flag when the wrapper is built; while it is false, detached calls to getContext
   * yield null.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Stops inject from injecting members twice if the fragment is attached more than once.
   */
  private boolean injected = false;

  public Hilt_OrderFragment() {
  }

  public Hilt_OrderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the outer test avoids locking on every call, and the inner test keeps a
    // second thread from replacing a manager that was just made.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    // A wrapper, once built, is kept across attaches; onAttach(Activity) therefore verifies that
    // the activity has not changed.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects a reattach to another activity, because the kept wrapper and the already injected
    // members still refer to the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports null unless the fix was disabled, in which case the kept wrapper
    // is handed back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  // Wraps the inflater so inflated views see the fragment's component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((OrderFragment_GeneratedInjector) this.generatedComponent())
          .injectOrderFragment(UnsafeCasts.<OrderFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
