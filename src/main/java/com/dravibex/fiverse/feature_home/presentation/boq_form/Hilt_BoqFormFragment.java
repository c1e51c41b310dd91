/*
 * Base class for BoqFormFragment that connects Hilt member injection to the Fragment lifecycle.
 * Attaching creates a component-aware ContextWrapper around the host context and then runs inject.
 * inject asks a lazily created FragmentComponentManager for the fragment component and passes this
 * fragment to BoqFormFragment_GeneratedInjector. The wrapped context is also returned from
 * getContext and used for inflation, and view model creation goes through Hilt's factory, so
 * injected members are only available from onAttach onward.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form;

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

public abstract class Hilt_BoqFormFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on first need and kept for the life of the instance; a later attach does not replace
     * it.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so a manager built under the lock in componentManager is fully visible to threads
     * that read it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context when the wrapper is first built. It decides whether getContext
     * may return the wrapper while the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second injection if onAttach runs again on the same instance.
     */
    private boolean injected = false;

    public Hilt_BoqFormFragment() {
    }

    public Hilt_BoqFormFragment(int i) {
        super(i);
    }

    /**
     * Idempotent: only the first call builds the wrapper and reads the flag.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: a fast path that takes no lock after the first build, and a
        // re-check under componentManagerLock so that exactly one manager is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment re-attached to a different activity fails here: if a wrapper exists, its
        // activity must match the one passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: the wrapper is prepared before injection, since
        // injection needs the component the manager resolves through this fragment.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Keeps the usual null result for a fragment without a context, unless the fix is
        // disabled; in every other case the wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        if (!this.injected) {
            // Marked before injecting, so nested calls reached during injection return at once.
            this.injected = true;
            ((BoqFormFragment_GeneratedInjector) generatedComponent()).injectBoqFormFragment((BoqFormFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines Hilt's view model factory with the default one, which still handles view models
        // Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a clone of the inflater bound to a component wrapper, so views created
        // for this fragment can reach its Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
