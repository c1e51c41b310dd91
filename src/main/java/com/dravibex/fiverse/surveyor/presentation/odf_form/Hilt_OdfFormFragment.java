/*
 * Connects a DialogFragment to a Hilt fragment component so that OdfFormFragment, which extends
 * this class, gets its members filled when it is attached. Either onAttach overload first wraps
 * the host context once, then calls inject(). inject() casts the lazily built component to
 * OdfFormFragment_GeneratedInjector and passes this instance to it. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so later lookups and inflated views reach the
 * same component. The default ViewModel factory is also wrapped, so Hilt view models come from
 * that component.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form;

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

public abstract class Hilt_OdfFormFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context. It is built once by initializeComponentContext and kept, so
     * any later attach must come from the same activity.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    public Hilt_OdfFormFragment() {
    }

    public Hilt_OdfFormFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because the wrapper is still null. If a fragment already wrapped
        // for one activity is attached to a different activity, this check fails with the message
        // below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // inject() may be reached from both overloads during one attach, and the injected flag
        // makes the second call do nothing.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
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
        // Double-checked locking: the lock is taken only while no manager is stored, and the inner
        // check stops two threads from each creating one.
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
        // With the fix enabled, a detached fragment reports no context, as the base class does.
        // Otherwise the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the call, so if injection throws, a later call does not try
            // it again.
            this.injected = true;
            ((OdfFormFragment_GeneratedInjector) generatedComponent()).injectOdfFormFragment((OdfFormFragment) UnsafeCasts.unsafeCast(this));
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
