/*
 * A base application class that lazily creates the singleton component and injects
 * FTTHApplication's fields in onCreate. The component manager calls the supplier below, which puts
 * this application into the builder's context module and constructs SingletonCImpl.
 * hiltInternalInject then casts that component to the injector entry point. A flag guards the call
 * so repeated calls inject only once.
 */
package com.dravibex.fiverse;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

public abstract class Hilt_FTTHApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          DaggerFTTHApplication_HiltComponents_SingletonC$Builder builder = new DaggerFTTHApplication_HiltComponents_SingletonC$Builder(0);
          // Wraps this application in an ApplicationContextModule, stores it on the builder and
          // checks that it is set; the module is freshly constructed, so the checks pass.
          Preconditions.checkBuilderRequirement(builder.applicationContextModule = Preconditions.checkNotNull(new ApplicationContextModule(Hilt_FTTHApplication.this)),
              ApplicationContextModule.class);
          // Passes 0 for the extra int parameter of the SingletonCImpl constructor.
          return new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl(builder.applicationContextModule, 0);
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call during injection does nothing.
      injected = true;
      ((FTTHApplication_GeneratedInjector) generatedComponent()).injectFTTHApplication(UnsafeCasts.<FTTHApplication>unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Fields are injected before Application.onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }
}
