/*
 * Base dialog fragment that attaches a Hilt fragment component to MapLayerBottomFragment. On
 * attach it wraps the host context, then injects the subclass once by casting the component to
 * MapLayerBottomFragment_GeneratedInjector. The component manager is created lazily and shared by
 * generatedComponent, inject, the layout inflater and the ViewModel factory. getContext and both
 * onAttach overloads share the componentContext, disableGetContextFix and injected fields.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.ui;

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

public abstract class Hilt_MapLayerBottomFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked read in componentManager sees a fully built manager published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read once, when the wrapper is created. When it is true, getContext keeps returning the
     * wrapper after the host context has gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set by the first inject call, so later calls, such as from the second onAttach overload, do
     * nothing.
     */
    private boolean injected = false;

    public Hilt_MapLayerBottomFragment() {
    }

    public Hilt_MapLayerBottomFragment(int layoutId) {
        super(layoutId);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips locking once the manager exists. The recheck under the lock
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must resolve to this same activity, otherwise the state
        // check fails, because the cached wrapper would still point at the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext() to get the raw host context without recursing into the
            // override below. The null check makes repeat calls no-ops, so the first attach fixes
            // the wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Context getContext() {
        // When the fragment is detached and the fix is enabled, this returns null like a plain
        // fragment. In every other case it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector runs, so a repeated call never injects twice. The
        // flag also stays set if injection throws.
        this.injected = true;
        ((MapLayerBottomFragment_GeneratedInjector) generatedComponent()).injectMapLayerBottomFragment((MapLayerBottomFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.DialogFragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone bound to the component wrapper lets views created here reach
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.DialogFragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the ViewModels it knows about and hands any others to the default
        // factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
