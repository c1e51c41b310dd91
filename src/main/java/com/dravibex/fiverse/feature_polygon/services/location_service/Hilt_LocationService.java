/*
 * Gives LocationService a lazily built Hilt service component and injects the service from it.
 * componentManager creates the manager on first use, generatedComponent asks that manager for the
 * component, and inject casts the component to LocationService_GeneratedInjector to inject this
 * service.
 */
package com.dravibex.fiverse.feature_polygon.services.location_service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the location service that adds Hilt injection; the service is injected once, in
 * onCreate, before the service's own onCreate runs.
 */
public abstract class Hilt_LocationService extends LifecycleService implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the second null check inside the lock stops two threads that both
    // saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag makes any later inject call do nothing, so the service is never injected twice.
    if (!injected) {
      injected = true;
      ((LocationService_GeneratedInjector) this.generatedComponent()).injectLocationService(UnsafeCasts.<LocationService>unsafeCast(this));
    }
  }
}
