/*
 * Assembles OrderDetailsUseCaseStates from three repositories: a HomeRepository, a UserRepository
 * and a PolygonRepositoryRemote. get pulls each one from its own provider and forwards them in
 * that order to AppModule.provideOrderDetailsCaseState, which decides how they are combined. The
 * result is null-checked before it is returned.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_home.domain.use_case_states.OrderDetailsUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_cases.ChildOrderUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetOrderHistoryUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdatePlanningApprovalUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UploadFileUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.ViewSummaryUseCase
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * All three providers are typed Provider<*>, so the casts in get carry all of the type checking.
 * Swapping two providers at construction would compile but fail at runtime.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideOrderDetailsCaseStateFactory(
    private val homeRepositoryProvider: Provider<*>,
    private val userRepositoryProvider: Provider<*>,
    private val polygonRepositoryRemoteProvider: Provider<*>,
) : Factory<OrderDetailsUseCaseStates> {
    /**
     * Arguments are evaluated in the order home, user, polygon. A failing home provider or cast
     * therefore stops the other two providers from being queried.
     */
    override fun get(): OrderDetailsUseCaseStates =
        provideOrderDetailsCaseState(homeRepositoryProvider.get() as HomeRepository,
        userRepositoryProvider.get() as UserRepository,
        polygonRepositoryRemoteProvider.get() as PolygonRepositoryRemote)

    public companion object {
        // create only stores the providers; no repository is requested until get runs.
        @JvmStatic
        public fun create(
            homeRepositoryProvider: Provider<*>,
            userRepositoryProvider: Provider<*>,
            polygonRepositoryRemoteProvider: Provider<*>,
        ): AppModule_ProvideOrderDetailsCaseStateFactory =
            AppModule_ProvideOrderDetailsCaseStateFactory(homeRepositoryProvider,
                userRepositoryProvider, polygonRepositoryRemoteProvider)

        // The parameter names differ from the factory's field names, but their order must match
        // AppModule.provideOrderDetailsCaseState.
        @JvmStatic
        public fun provideOrderDetailsCaseState(
            repository: HomeRepository,
            userRepository: UserRepository,
            remote: PolygonRepositoryRemote,
        ): OrderDetailsUseCaseStates =
            Preconditions.checkNotNullFromProvides(AppModule.provideOrderDetailsCaseState(repository, userRepository, remote))
    }
}
