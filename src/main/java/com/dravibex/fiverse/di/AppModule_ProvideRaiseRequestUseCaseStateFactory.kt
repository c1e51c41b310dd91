/*
 * Supplies a RaiseRequestUseCaseState built by AppModule from the remote polygon repository alone.
 * create wraps a provider of that repository, and get resolves it on each call, casts it and
 * passes it to the static provideRaiseRequestUseCaseState. That method can also be called directly
 * with a repository instance.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_polygon.domain.usecase.raiseRequest.RaiseRequestUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.RaiseRequestUseCaseState
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideRaiseRequestUseCaseStateFactory(
  private val polygonRepositoryRemoteProvider: Provider<*>,
) : Factory<RaiseRequestUseCaseState> {
  override fun `get`(): RaiseRequestUseCaseState =
      provideRaiseRequestUseCaseState(polygonRepositoryRemoteProvider.`get`() as
      PolygonRepositoryRemote)

  public companion object {
    @JvmStatic
    public fun create(polygonRepositoryRemoteProvider: Provider<*>):
        AppModule_ProvideRaiseRequestUseCaseStateFactory =
        AppModule_ProvideRaiseRequestUseCaseStateFactory(polygonRepositoryRemoteProvider)

    // Guards the AppModule result with checkNotNullFromProvides, so a null from the module fails
    // here with NullPointerException rather than reaching consumers of the use case state.
    @JvmStatic
    public fun provideRaiseRequestUseCaseState(polygonRepositoryRemote:
        PolygonRepositoryRemote): RaiseRequestUseCaseState =
        Preconditions.checkNotNullFromProvides(AppModule.provideRaiseRequestUseCaseState(polygonRepositoryRemote))
  }
}
