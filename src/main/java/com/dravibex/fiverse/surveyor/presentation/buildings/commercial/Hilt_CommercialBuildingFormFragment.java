/*
 * Makes one FragmentComponentManager per instance, on first use. inject casts its component to
 * CommercialBuildingFormFragment_GeneratedInjector to fill the subclass's fields. The
 * component-carrying context is built on the first attach or getContext call and reused
 * afterwards, and onAttach(Activity) checks that it still belongs to the activity being attached.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for CommercialBuildingFormFragment. It injects fields on attach and gives the fragment a
 * context that carries its component.
 */
public abstract class Hilt_CommercialBuildingFormFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read from the base context when the wrapper is built. When true, getContext returns the
   * wrapper even after the base context is gone.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards only the first creation in componentManager. Later calls read the volatile field
   * without taking the lock.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CommercialBuildingFormFragment() {
  }

  @ContentView
  public Hilt_CommercialBuildingFormFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A null wrapper means this is the first attach. Otherwise the wrapper must belong to this
    // same activity, because a fragment moved to a new activity would keep a wrapper for the old
    // one.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper before injecting, as the other overload does. The injected flag keeps a
    // second attach from injecting again.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No base context means the fragment is detached. Unless the fix is disabled, callers get null
    // rather than the wrapper kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check, inside the lock, stops two threads that both saw null from each
        // creating a manager.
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
      // Set first, so a repeated call skips injection.
      injected = true;
      CommercialBuildingFormFragment_GeneratedInjector _injector = (CommercialBuildingFormFragment_GeneratedInjector) generatedComponent();
      CommercialBuildingFormFragment _commercialBuildingFormFragment =
          (CommercialBuildingFormFragment) UnsafeCasts.unsafeCast(this);
      _injector.injectCommercialBuildingFormFragment(_commercialBuildingFormFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested from this fragment come from a factory that DefaultViewModelFactories
    // builds around the framework default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
