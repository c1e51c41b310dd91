/*
 * A service-level component that keeps only a reference to the singleton component and does not
 * store the Service it is given.
 */
package com.dravibex.fiverse;

import android.app.Service;

import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCImpl extends FTTHApplication_HiltComponents$ServiceC {
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  public DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam, int i) {
    // The int argument is ignored; ServiceCBuilder always passes 0.
    this(singletonCImpl, serviceParam);
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam) {
    this.singletonCImpl = singletonCImpl;
  }

  /**
   * The body assigns nothing, so a LocationService passed here receives no injected members from
   * this component.
   */
  @Override
  public void injectLocationService(LocationService locationService) {
  }
}
