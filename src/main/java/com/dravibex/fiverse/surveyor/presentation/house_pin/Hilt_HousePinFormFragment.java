/*
 * Base for HousePinFormFragment, a dialog fragment, that hooks it into Hilt. Each onAttach
 * overload wraps the host context and injects members a single time through the fragment
 * component, whose manager is created lazily under a lock. getContext hands out that wrapper, view
 * models are resolved through Hilt's default factory, and layout inflaters are cloned over a Hilt
 * wrapper so views reach the same component.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin;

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

/**
 * A fragment that inherits from this one will have Hilt injection for its members injected too.
 */
public abstract class Hilt_HousePinFormFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /** The FragmentComponentManager, created lazily. */
  private volatile FragmentComponentManager componentManager;

  /** An object for locking when initializing the {@link #componentManager}. */
  private final Object componentManagerLock = new Object();

  /**
   * Hilt wrapper over the host context, created on the first attach or getContext call and reused
   * after that.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is built; if true, getContext still returns the
   * wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Makes inject a one-time step, since both onAttach overloads call it.
   */
  private boolean injected = false;

  public Hilt_HousePinFormFragment() {
    super();
  }

  public Hilt_HousePinFormFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, then injection; each step does nothing if the Activity overload already ran
    // it.
    initializeComponentContext();
    inject();
  }

  /** Returns the FragmentComponentManager, creating it on first use. */
  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read avoids locking once the manager exists; the repeated check under the lock
    // makes sure only one manager is created.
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
   * Create a new component manager to be stored in componentManager. Override to provide a custom
   * component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext for the raw host context; the overridden getContext would re-enter
      // this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach the host context is null, so by default this returns null rather than a wrapper
    // over a gone host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Creates the wrapper if nothing has yet, so every caller gets the same instance.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt takes the fragment's own default factory as the fallback for view models it does not
    // know.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Wrapper from any earlier attach, compared with the activity now attaching.
    ContextWrapper wrappedContext = componentContext;
    // Fails fast if the fragment is attached to a second activity, because the wrapper and
    // injected members are tied to the first one.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // Casts the component to the entry-point interface and treats this object as
    // HousePinFormFragment, which extends this class.
    if (!injected) {
      // Set before injecting, so a failed injection is not repeated on a later attach.
      injected = true;
      ((HousePinFormFragment_GeneratedInjector) generatedComponent()).injectHousePinFormFragment(UnsafeCasts.<HousePinFormFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the fragment, letting them reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
