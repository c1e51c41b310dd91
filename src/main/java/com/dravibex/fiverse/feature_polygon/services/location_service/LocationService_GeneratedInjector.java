/*
 * Hilt entry point installed in the service component; Hilt_LocationService.inject casts its
 * component to this interface and calls injectLocationService on the service.
 */
package com.dravibex.fiverse.feature_polygon.services.location_service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
