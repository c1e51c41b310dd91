/*
 * Prepares a DialogFragment for Hilt so that OtbFormFragment, its subclass, receives injected
 * members when it is attached. Attaching runs two steps in order. First,
 * initializeComponentContext wraps the host context once. Then inject() asks the lazily created
 * fragment component, cast to OtbFormFragment_GeneratedInjector, to fill this instance. The same
 * component can be reached through getContext, through the inflater returned by
 * onGetLayoutInflater, and through the wrapped default ViewModel factory.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details;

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

public abstract class Hilt_OtbFormFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile and null until componentManager() first runs, and the unlocked read there depends
     * on that.
     */
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    public Hilt_OtbFormFragment() {
    }

    public Hilt_OtbFormFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper already built for one activity must match the activity now attaching, or the
        // check throws with this message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads inject, and the injected flag turns repeat calls into no-ops.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Built at most once. Both super.getContext() reads happen here, so the fix flag reflects
        // the first context seen.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The check outside the lock skips synchronization once a manager exists. The check inside
        // it stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.DialogFragment
    public Context getContext() {
        // Returns null after detach unless the fix is disabled, in which case the stored wrapper
        // is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so if the component throws, the fragment stays marked as
            // injected and is not retried.
            this.injected = true;
            ((OtbFormFragment_GeneratedInjector) generatedComponent()).injectOtbFormFragment((OtbFormFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
