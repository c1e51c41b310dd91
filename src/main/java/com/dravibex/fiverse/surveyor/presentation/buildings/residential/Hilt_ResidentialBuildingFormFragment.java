/*
 * Adds Hilt field injection to a dialog fragment. On attach it wraps the host context once, lazily
 * builds a FragmentComponentManager, and casts the component to the fragment's injector interface,
 * which fills the subclass's fields. getContext and inflated views both use that wrapped context.
 * Default ViewModel creation goes through Hilt's fragment factory.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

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

public abstract class Hilt_ResidentialBuildingFormFragment extends DialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Host context wrapped for this fragment's component; set once and then reused, and also used to
   * check later attaches against the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Built lazily under componentManagerLock; volatile so the unlocked first null check in
   * componentManager sees a fully published instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context when componentContext is first set; when true, getContext keeps
   * returning the wrapper after super.getContext() is null.
   */
  private boolean disableGetContextFix;

  /**
   * Keeps field injection to at most once per instance, since both onAttach overloads call inject.
   */
  private boolean injected = false;

  public Hilt_ResidentialBuildingFormFragment() {
  }

  public Hilt_ResidentialBuildingFormFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A context wrapped earlier must resolve to this same activity, otherwise checkState throws
    // before anything is re-wrapped or injected.
    ContextWrapper wrappedContext = componentContext;    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");    initializeComponentContext();    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call wraps; later calls keep the existing wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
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
    // Double-checked locking: the second null check inside the lock stops two threads from each
    // creating a manager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, so null is returned instead of the old wrapper
    // unless the fix is disabled for this host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Covers calls that arrive before onAttach has wrapped the context.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so Hilt-built ViewModels come from the component and others fall back
    // to it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the call, so a nested inject during injection does nothing.
      injected = true;
      ((ResidentialBuildingFormFragment_GeneratedInjector) generatedComponent()).injectResidentialBuildingFormFragment(UnsafeCasts.<ResidentialBuildingFormFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment rather than only the host's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }
}
