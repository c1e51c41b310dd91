/*
 * Base bottom-sheet fragment that attaches a Hilt fragment component to FilterBottomSheet. On
 * attach it wraps the host context, then injects the subclass once by casting the component to
 * FilterBottomSheet_GeneratedInjector. The lazily created component manager is shared by
 * generatedComponent, inject, the inflater and the ViewModel factory. getContext and both onAttach
 * overloads share the componentContext, disableGetContextFix and injected fields.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked read in componentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Captured once, together with the wrapper. When it is true, getContext returns the wrapper
     * even after the host context has become null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that the two onAttach overloads, which both call it, inject only once.
     */
    private boolean injected = false;

    public Hilt_FilterBottomSheet() {
    }

    public Hilt_FilterBottomSheet(int layoutId) {
        super(layoutId);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is missing. The inner check keeps racing
        // threads from creating two managers.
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

    @Override // androidx.fragment.app.u_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper surviving from an earlier attach must resolve to this same activity, otherwise
        // the state check fails, because the cached wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext() to avoid recursing into the getContext override. Once the
            // wrapper is set, later calls leave it untouched.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.u_2
    public Context getContext() {
        // Returns null while the sheet is detached and the fix is on. In every other case it
        // returns the cached wrapper, creating it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.u_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Setting the flag before the injector call means a repeat call cannot inject twice. The
        // flag stays set even if injection fails.
        this.injected = true;
        ((FilterBottomSheet_GeneratedInjector) generatedComponent()).injectFilterBottomSheet((FilterBottomSheet) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.u_2
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component wrapper, so views inflated by this sheet can
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.u_2
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the ViewModels registered with it and defers all others to the
        // default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
