/*
 * Base class for ProfileFragment that connects it to Hilt. When the fragment attaches, it wraps
 * the host context and injects the fragment once through the fragment component. getContext and
 * the layout inflater both hand out Hilt context wrappers, so views and lookups can reach that
 * component. The component manager is created lazily under a lock and is shared by
 * generatedComponent and inject.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen;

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

public abstract class Hilt_ProfileFragment extends Fragment implements GeneratedComponentManagerHolder{
  /**
   * Wrapper around the host context. It is null until the first attach, then built once and reused
   * by every later getContext call.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the platform flag when the wrapper is built. When true, getContext keeps returning
   * the wrapper even after the fragment's own context has become null.
   */
  private boolean disableGetContextFix;

  // Lazily initialized in componentManager().
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the fragment is injected at most once, even though onAttach can run several
   * times.
   */
  private boolean injected = false;

  public Hilt_ProfileFragment() {
  }

  public Hilt_ProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A repeated attach is allowed only to the activity the existing wrapper already points to;
    // attaching to any other activity fails this check.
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

  /**
   * Builds the wrapper and reads the flag only the first time; later calls keep both unchanged.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the fragment's own context is null, so this returns null unless the fix is
    // disabled, in which case the cached wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater onto a Hilt wrapper so that views inflated for this fragment see the
    // fragment component.
    LayoutInflater localInflater =  super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two threads from each creating a manager.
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
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Sets the flag before calling the injector, so a repeated call does nothing; the cast assumes
   * this instance is a ProfileFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ProfileFragment_GeneratedInjector) generatedComponent()).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's, so view models registered with Hilt are built from
    // the component and the others use the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
