/*
 * Defines the per-service container, which SingletonC parents through ServiceBuilderModule. It
 * installs no modules, so its single inject method fills LocationService's @Inject fields from
 * singleton bindings and whatever service-scoped bindings exist.
 */
package com.dravibex.fiverse;

import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService;
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
@Subcomponent
public abstract class FTTHApplication_HiltComponents$ServiceC implements GeneratedComponent,LocationService_GeneratedInjector,ServiceComponent
     {
  @Override
  public abstract void injectLocationService(LocationService p0);

  @Subcomponent.Builder
  public interface Builder extends ServiceComponentBuilder {}
}
