/*
 * Injects dependencies into a FormPicturesFragment. When the fragment attaches, it wraps the host
 * context once and then injects fields through the component of a lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory
 * return the wrapped context or a Hilt-aware factory, so views and view models created later can
 * reach that component.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FormPicturesFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initializeComponentContext and reused on later attaches; onAttach(Activity)
   * compares it against the new activity.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_FormPicturesFragment() {
  }

  @ContentView
  public Hilt_FormPicturesFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If a wrapper already exists, it must belong to the activity now attaching; otherwise
    // IllegalStateException is thrown, so one fragment instance is never moved between activities.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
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
      // Runs only while no wrapper exists; a later attach keeps the first wrapper and the first
      // value of the fix flag.
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context, meaning the fragment is detached, this returns null unless the fix is
    // disabled, in which case the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone receive a wrapped context, which lets them look up the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets later calls skip the lock, and the second null check stops two
    // racing threads from each building a manager.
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
    // Setting the flag first makes every later call, from either onAttach overload or a repeated
    // attach, a no-op.
    if (!injected) {
      injected = true;
      FormPicturesFragment_GeneratedInjector _injector = (FormPicturesFragment_GeneratedInjector) generatedComponent();
      FormPicturesFragment _lociFragment =
          (FormPicturesFragment) UnsafeCasts.unsafeCast(this);
      _injector.injectFormPicturesFragment(_lociFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
