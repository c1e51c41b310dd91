/*
 * Base class for OrderDetailsFragment that connects it to Hilt dependency injection. On attach it
 * wraps the host context in a component-aware wrapper, then injects the fragment once through a
 * lazily built FragmentComponentManager. getContext and the layout inflater both hand out wrapped
 * contexts so that lookups see this fragment's component. ViewModel creation is routed through
 * Hilt's factory.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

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

public abstract class Hilt_OrderDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first initializeComponentContext call, from the host context; later calls
   * keep the existing wrapper.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile together with the lock below gives double-checked lazy creation, so concurrent
   * callers share one fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag limits field injection to once per
   * instance.
   */
  private boolean injected = false;

  public Hilt_OrderDetailsFragment() {
  }

  public Hilt_OrderDetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject runs, because the component used for injection comes
    // from this fragment.
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles ViewModel creation, with the superclass factory passed along as its
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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

  @Override
  public Context getContext() {
    // Once detached this returns null, unless the flag read at init disabled that behaviour, in
    // which case the old wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentContext;
    // A wrapper left from an earlier attach must belong to the same activity, so reattaching to a
    // different activity fails here.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapped context so that inflated views can resolve this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // The flag is set before the injection call, so re-entry during injection cannot inject twice.
    if (!injected) {
      injected = true;
      ((OrderDetailsFragment_GeneratedInjector) this.generatedComponent()).injectOrderDetailsFragment(UnsafeCasts.<OrderDetailsFragment>unsafeCast(this));
    }
  }
}
