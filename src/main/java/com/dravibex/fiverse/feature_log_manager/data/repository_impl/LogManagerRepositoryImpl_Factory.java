/*
 * Builds LogManagerRepositoryImpl from a LogDao. The factory keeps a LogDao provider, and get()
 * asks it for a DAO on every call and passes that DAO to newInstance, which calls the constructor.
 * create() is the static entry point for wrapping a provider.
 */
package com.dravibex.fiverse.feature_log_manager.data.repository_impl;

import com.dravibex.fiverse.feature_log_manager.data.local.LogDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogManagerRepositoryImpl_Factory implements Factory<LogManagerRepositoryImpl> {
  private final Provider logDaoProvider;

  public LogManagerRepositoryImpl_Factory(Provider logDaoProvider) {
    this.logDaoProvider = logDaoProvider;
  }

  @Override
  public LogManagerRepositoryImpl get() {
    // The raw provider result is cast to LogDao, and a fresh repository is built on each call.
    return newInstance((LogDao) logDaoProvider.get());
  }

  public static LogManagerRepositoryImpl_Factory create(Provider logDaoProvider) {
    return new LogManagerRepositoryImpl_Factory(logDaoProvider);
  }

  public static LogManagerRepositoryImpl newInstance(LogDao logDao) {
    return new LogManagerRepositoryImpl(logDao);
  }
}
