/*
 * Builds a PolygonUseCaseState for dependency injection from three upstream bindings: a remote
 * polygon repository, a local polygon repository and a user repository. The injector can construct
 * the factory through create and call get, which pulls each dependency from its Provider and hands
 * it to providePolygonUseCaseState. It can also call that static method directly with instances it
 * already holds. Either way, AppModule does the actual construction, and the result is checked for
 * null before it is returned.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.core.domain.use_cases.direction.GetDirectionUseCase
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_polygon.domain.usecase.SaveUnSyncPolygonUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.CreateOrderUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.GetCircleUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.SubPolygonUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.UpdateOrderStatusUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.UpdateOrderUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvidePolygonUseCaseStateFactory(
  private val polygonRepositoryRemoteProvider: Provider<*>,
  private val polygonRepositoryProvider: Provider<*>,
  private val userRepositoryProvider: Provider<*>,
) : Factory<PolygonUseCaseState> {
  /**
   * Resolves the providers left to right on every call: remote, then local, then user. Each value
   * is cast, so a provider of the wrong type fails with ClassCastException.
   */
  override fun `get`(): PolygonUseCaseState =
      providePolygonUseCaseState(polygonRepositoryRemoteProvider.`get`() as
      PolygonRepositoryRemote, polygonRepositoryProvider.`get`() as
      PolygonRepository, userRepositoryProvider.`get`() as UserRepository)

  public companion object {
    @JvmStatic
    public fun create(
      polygonRepositoryRemoteProvider: Provider<*>,
      polygonRepositoryProvider: Provider<*>,
      userRepositoryProvider: Provider<*>,
    ): AppModule_ProvidePolygonUseCaseStateFactory =
        AppModule_ProvidePolygonUseCaseStateFactory(
          polygonRepositoryRemoteProvider,
          polygonRepositoryProvider, userRepositoryProvider
        )

    // Throws NullPointerException instead of passing on a null from
    // AppModule.providePolygonUseCaseState.
    @JvmStatic
    public fun providePolygonUseCaseState(polygonRepositoryRemote: PolygonRepositoryRemote,
        polygonRepository: PolygonRepository, userRepository: UserRepository):
        PolygonUseCaseState =
        Preconditions.checkNotNullFromProvides(AppModule.providePolygonUseCaseState(polygonRepositoryRemote, polygonRepository, userRepository))
  }
}
