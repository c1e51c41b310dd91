/*
 * Gives a plain dialog fragment Hilt field injection. On attach, it builds a fragment-bound
 * context wrapper once and injects once, through a component manager created lazily under a lock.
 * getContext returns that wrapper, the inflater is cloned onto a fresh wrapper, and ViewModels
 * come from a factory that wraps the default one.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup;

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

/**
 * Base for ToolSetupFragment that adds Hilt injection; the component, its context wrapper and field
 * injection are each set up once per instance.
 */
public abstract class Hilt_ToolSetupFragment extends DialogFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private volatile FragmentComponentManager componentManager;
   /**
    * A private lock object used only by componentManager, so no outside code can hold or contend
    * for it.
    */
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // The second null check, made inside the lock, keeps a second thread from replacing a
            // manager that the first thread has already set.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * componentManager calls this at most once per instance, inside its lock; the returned manager
    * is bound to this fragment.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // A null base context returns null unless the flag has been set to true, which happens only
      // after a wrapper already exists; in that case the cached wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ToolSetupFragment_GeneratedInjector)this.generatedComponent()).injectToolSetupFragment(UnsafeCasts.unsafeCast(this));
      }

   }

   public Hilt_ToolSetupFragment() {
   }

   public Hilt_ToolSetupFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // The check passes when no wrapper exists yet or when the wrapper resolves to this same
      // activity.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both steps are guarded, so calls repeated from either overload are harmless.
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater afresh; the result is not cached the way componentContext is.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
