/*
 * Base fragment that attaches the edit-polygon fragment to a Hilt fragment component. A single
 * component manager is created on first use under a lock, the host context is wrapped once, and
 * both onAttach overloads wrap the context and then inject, so the injector receives the wrapper.
 * getContext, the layout inflater and the default view model factory are overridden to return
 * Hilt-aware versions of the superclass values.
 */
package com.dravibex.fiverse.feature_polygon.presentation.edit_polygon;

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

public abstract class Hilt_EditPolygonFragment extends Fragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   /**
    * Volatile lets componentManager check for null without locking; the second check inside the
    * synchronized block keeps createComponentManager to one call.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Marked true ahead of the injector call, so no later attach injects again.
    */
   private boolean injected = false;

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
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
      // Null only when the host context is gone and the fix flag from first wrapping is not
      // disabled; in every other case the stored wrapper is returned.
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
         ((EditPolygonFragment_GeneratedInjector)this.generatedComponent()).injectEditPolygonFragment(UnsafeCasts.unsafeCast(this));
      }

   }

   public Hilt_EditPolygonFragment() {
   }

   public Hilt_EditPolygonFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // A wrapper kept from a previous attach has to belong to this activity, or the state check
      // below throws with the message shown.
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
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this clone get the Hilt wrapper as their context, so they can reach
      // the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // Built only when no wrapper exists yet; the wrapper and the fix flag read here are then
         // reused on every later attach.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
