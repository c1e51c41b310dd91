/*
 * Dagger factory for CircleKMLManager: get() pulls the application context, UserRepository and
 * PolygonUseCaseState from three providers, casts each, and delegates to
 * AppModule.provideCircleLManagerInstance, checking for null. Asking the state provider may first
 * build the whole polygon chain.
 */
package com.dravibex.fiverse.di

import android.content.Context
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.network.CircleKMLManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The ApplicationContext qualifier applies to the context provider; the Singleton scope is
 * recorded, not enforced here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
class AppModule_ProvideCircleLManagerInstanceFactory(
  private val contextProvider: Provider<*>,
  private val userRepositoryProvider: Provider<*>,
  private val polygonUseCaseStateProvider: Provider<*>
) : Factory<CircleKMLManager> {
  /**
   * Each provider is asked once per call in parameter order, and any wrong type throws
   * ClassCastException.
   */
  override fun get(): CircleKMLManager = provideCircleLManagerInstance(contextProvider.get() as
      Context, userRepositoryProvider.get() as UserRepository, polygonUseCaseStateProvider.get() as
      PolygonUseCaseState)

  companion object {
    @JvmStatic
    fun create(
      contextProvider: Provider<*>,
      userRepositoryProvider: Provider<*>,
      polygonUseCaseStateProvider: Provider<*>
    ): AppModule_ProvideCircleLManagerInstanceFactory =
        AppModule_ProvideCircleLManagerInstanceFactory(contextProvider, userRepositoryProvider,
        polygonUseCaseStateProvider)

    // Arguments must stay in context, repository, state order to match the module method.
    @JvmStatic
    fun provideCircleLManagerInstance(
      context: Context,
      repository: UserRepository,
      stateProvider: PolygonUseCaseState
    ): CircleKMLManager =
        Preconditions.checkNotNullFromProvides(AppModule.provideCircleLManagerInstance(context, repository, stateProvider))
  }
}
