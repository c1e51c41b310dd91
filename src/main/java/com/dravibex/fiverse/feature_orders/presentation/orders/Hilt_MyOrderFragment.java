/*
 * Base class that lets Hilt inject MyOrderFragment when the fragment attaches. Each onAttach
 * builds a context wrapper bound to the fragment, but only the first time, and then calls inject.
 * inject fetches the component from the lazily created FragmentComponentManager and hands the
 * fragment to MyOrderFragment_GeneratedInjector. getContext and the layout inflater both expose
 * that wrapper, and the default ViewModel factory is routed through Hilt.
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

public abstract class Hilt_MyOrderFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first use; volatile so the double-checked lock in componentManager publishes a
   * fully built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * Read when the wrapper is first built; while it is false, getContext returns null whenever the
   * fragment is detached.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run at most once per instance, even when onAttach is called again.
   */
  private boolean injected = false;

  public Hilt_MyOrderFragment() {
  }

  public Hilt_MyOrderFragment(int contentLayoutId) {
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
    // The unlocked check skips the lock once the manager exists, and the locked check stops two
    // racing threads from each creating one.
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
    // Only the first call builds the wrapper, so a later attach reuses the wrapper made for the
    // first activity.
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
    // Fails if a stored wrapper points at a different activity than this attach, since the wrapper
    // and the injected members belong to the first one.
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
    // Returns null while detached, as the base fragment does, unless the fix flag was disabled; in
    // that case the stored wrapper is returned.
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
      ((MyOrderFragment_GeneratedInjector) this.generatedComponent())
          .injectMyOrderFragment(UnsafeCasts.<MyOrderFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
