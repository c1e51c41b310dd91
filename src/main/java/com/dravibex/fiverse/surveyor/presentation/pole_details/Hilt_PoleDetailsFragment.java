/*
 * Base dialog fragment that wires the fragment into its Hilt component. On attach it builds a
 * wrapped host context once, then injects the fields of the concrete PoleDetailsFragment once
 * through the component's entry point. The component manager is created lazily and is shared by
 * generatedComponent and inject. The wrapped context also backs getContext and the layout
 * inflater, and the view model factory is wrapped so that Hilt view models resolve.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details;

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

public abstract class Hilt_PoleDetailsFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and kept afterwards; onAttach(Activity) checks that a later attach comes
   * from the same activity as this wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read together with componentContext; when true, getContext returns the wrapper even after the
   * host context has gone.
   */
  private boolean disableGetContextFix;

  /**
   * Marked volatile so that the double-checked locking in componentManager makes a fully built
   * manager visible to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so the two onAttach overloads, or a repeated attach, inject the
   * fields only once.
   */
  private boolean injected = false;

  public Hilt_PoleDetailsFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids taking the lock once the manager exists; the second stops two
    // threads that both passed the first check from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_PoleDetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity, because the cached wrapper and the injected
    // fields would still belong to the first one.
    Preconditions.checkState(componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the host context so that lookups through it reach this fragment's component; the fix
      // flag is read once from the same host context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
     return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the host context is null, for example before attach, this returns null instead of the
    // cached wrapper unless the fix flag disables that behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models with a Hilt binding are built from the
    // component, and other view models still go through the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The cast assumes that the component behind generatedComponent implements the injector
      // interface for this fragment.
      PoleDetailsFragment_GeneratedInjector appComponent = (PoleDetailsFragment_GeneratedInjector) generatedComponent();
      // Assumes the runtime object is a PoleDetailsFragment, meaning a subclass of this abstract
      // class; the injector method takes only that type.
      PoleDetailsFragment fragment = UnsafeCasts.unsafeCast(this);
      appComponent.injectPoleDetailsFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so views inflated through it can
    // also reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }
}
