/*
 * Connects AddMissingElementsFragment to its Hilt fragment component. Each onAttach overload first
 * builds the context wrapper and then calls inject. inject gets the component through
 * componentManager, which creates it on first use. getContext and onGetLayoutInflater both return
 * contexts wrapped around this fragment, so views and lookups made from them reach the same
 * component.
 */
package com.dravibex.fiverse.surveyor.presentation.bottomsheet;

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

/**
 * Base for the add-element sheet that adds Hilt injection; the component, context wrapper
 * and field injection are each created once per instance.
 */
public abstract class Hilt_AddMissingElementsFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Built once from the first base context and never cleared. onAttach(Activity) compares its
    * activity with each newly attached one.
    */
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   /**
    * Volatile, so the unlocked first check in componentManager sees a manager that another thread
    * has fully published.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked: the lock is taken only while no manager exists. The second check stops two
      // threads that both saw null from creating two managers.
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
      // A missing base context means the fragment is detached. Unless the fix is disabled, callers
      // get null instead of the wrapper kept from the earlier attach.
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
      // The flag is set before the call, so each instance is injected at most once even though
      // both onAttach overloads call this.
      if (!this.injected) {
         this.injected = true;
         ((AddMissingElementsFragment_GeneratedInjector)this.generatedComponent()).injectAddMissingElementsFragment(UnsafeCasts.unsafeCast(this));
      }

   }

   public Hilt_AddMissingElementsFragment() {
   }

   public Hilt_AddMissingElementsFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // A wrapper already tied to a different activity means the fragment outlived its first
      // activity. checkState then fails instead of injecting with the old context.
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
      // Builds a new wrapper on each call, so views inflated for this fragment get a context that
      // leads to its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
