/*
 * Dagger factory for LogHelper, which needs no dependencies. create() returns one shared factory
 * held by InstanceHolder. get() calls newInstance and builds a new LogHelper on every call.
 */
package com.dravibex.fiverse.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class LogHelper_Factory implements Factory<LogHelper> {
  @Override
  public LogHelper get() {
    return newInstance();
  }

  public static LogHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogHelper newInstance() {
    return new LogHelper();
  }

  /**
   * The holder defers creating the shared factory until INSTANCE is first read, and the JVM's
   * class initialization runs that creation only once.
   */
  public abstract static class InstanceHolder {
    public static final LogHelper_Factory INSTANCE = new LogHelper_Factory();
  }
}
