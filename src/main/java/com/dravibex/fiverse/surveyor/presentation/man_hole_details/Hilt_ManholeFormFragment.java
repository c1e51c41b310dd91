/*
 * Base class for the manhole form dialog that connects it to Hilt's fragment component. Attaching
 * wraps the host context once and injects ManholeFormFragment's members once, through the fragment
 * component entry point. A lazily built component manager backs generatedComponent and therefore
 * inject. The wrapped context is returned by getContext and used by the layout inflater, and
 * view-model creation goes through Hilt's fragment factory.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details;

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

public abstract class Hilt_ManholeFormFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first use and kept for the fragment's lifetime; onAttach(Activity) compares later
     * hosts against it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the lock-free first check in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the component injects this fragment at most once.
     */
    private boolean injected = false;

    public Hilt_ManholeFormFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: after the first build, callers skip the lock; the second check
        // stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public Hilt_ManholeFormFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Because the wrapper outlives detach, attaching this instance to another activity trips
        // this check instead of reusing a component from the previous one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    private void initializeComponentContext() {
        // Does nothing once a wrapper exists, so the flag reflects the context seen on the first
        // call.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fix is active, a detached fragment returns null; when it is disabled, the old
        // wrapper is still handed out after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default so Hilt can supply registered view models and defer to the
        // default for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Marking before injecting means a failed injection is not attempted again, and the
            // second onAttach overload skips injection.
            this.injected = true;
            ((ManholeFormFragment_GeneratedInjector)this.generatedComponent()).injectManholeFormFragment(UnsafeCasts.<ManholeFormFragment>unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the component-wrapped context, so views inflated for this
        // dialog can reach the fragment component.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }
}
