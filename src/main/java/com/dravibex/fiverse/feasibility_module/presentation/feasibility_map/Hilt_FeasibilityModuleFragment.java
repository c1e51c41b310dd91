package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map;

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

/**
 * Base for FeasibilityModuleFragment that wraps the fragment's context and injects its members on
 * attach, so Hilt can resolve fragment-scoped bindings.
 */
public abstract class Hilt_FeasibilityModuleFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in componentManager() hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject(), and this flag keeps injection to at most once per
     * instance.
     */
    private boolean injected = false;

    public Hilt_FeasibilityModuleFragment() {
        super();
    }

    public Hilt_FeasibilityModuleFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Called when the fragment is attached to a {@link Context}.
     * <p>
     * This is where Hilt injection for fragments occurs.
     *
     * @param context The {@link Context} that the fragment is
     *                being attached to.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Called when the fragment is attached to an {@link Activity}.
     * <p>
     * This is where Hilt injection for fragments occurs. Attaching again
     * to a different activity fails the state check.
     *
     * @param activity The {@link Activity} that the fragment
     *                 is being attached to.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The first attach sets componentContext. A later attach must resolve to the same
        // activity, or the state check throws.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Built only once. Later attaches reuse the wrapper made on the first one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the component manager for this Fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the manager exists, the unlocked read skips the lock.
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment so they can reach its
        // component.
        return fragmentLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(fragmentLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // This point is reached while detached only when the fix is disabled. The wrapper from the
        // first attach is then returned, since nothing clears it.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels without an explicit factory go through Hilt's factory, with the inherited
        // factory passed as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so if injection throws, later calls will not
            // retry.
            injected = true;
            ((FeasibilityModuleFragment_GeneratedInjector) this.generatedComponent()).injectFeasibilityModuleFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
