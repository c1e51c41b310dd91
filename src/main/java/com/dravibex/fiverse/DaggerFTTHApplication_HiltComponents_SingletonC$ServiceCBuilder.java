/*
 * Takes a Service and builds a ServiceCImpl tied to the singleton component this builder was
 * constructed with. service() must be given a non-null Service before build() is called.
 */
package com.dravibex.fiverse;

import android.app.Service;

import dagger.internal.Preconditions;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCBuilder implements FTTHApplication_HiltComponents$ServiceC.Builder {
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private Service service;

  public DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int i) {
    // The int argument is ignored, and construction delegates to the private constructor.
    this(singletonCImpl);
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCBuilder(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCBuilder service(Service service) {
    // A null service is rejected here, at the setter.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public FTTHApplication_HiltComponents$ServiceC build() {
    // Throws when service() has not been called yet.
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, service, 0);
  }
}
