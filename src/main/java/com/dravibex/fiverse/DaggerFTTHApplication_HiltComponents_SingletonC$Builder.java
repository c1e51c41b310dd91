/*
 * Holds the ApplicationContextModule that Hilt_FTTHApplication sets before it constructs the
 * singleton component; the int constructor only delegates to the private one.
 */
package com.dravibex.fiverse;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class DaggerFTTHApplication_HiltComponents_SingletonC$Builder {
  public ApplicationContextModule applicationContextModule;

  public DaggerFTTHApplication_HiltComponents_SingletonC$Builder(int i) {
    this();
  }

  private DaggerFTTHApplication_HiltComponents_SingletonC$Builder() {
  }
}
