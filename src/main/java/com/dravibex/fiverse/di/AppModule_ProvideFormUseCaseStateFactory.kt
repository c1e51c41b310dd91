/*
 * Supplies FormUseCaseStates to Dagger from three inputs, a PolygonRepository, a
 * PolygonRepositoryRemote and a PersistenceManager, each held behind its own provider. get()
 * fetches all three and hands them to AppModule.provideFormUseCaseState through the static helper,
 * which throws if the module returns null. No result is cached in this class, so each get() call
 * runs the module method again.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_polygon.domain.usecase.form.GetCompetitorOperatorListUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.form.GetFormUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.form.SaveFormUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.FormUseCaseStates
import com.dravibex.fiverse.utils.PersistenceManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
class AppModule_ProvideFormUseCaseStateFactory(
    private val polygonRepositoryProvider: Provider<PolygonRepository>,
    private val polygonRepositoryRemoteProvider: Provider<PolygonRepositoryRemote>,
    private val persistenceManagerProvider: Provider<PersistenceManager>
) : Factory<FormUseCaseStates> {
    /**
     * Each get() calls every provider once, so the three dependencies are resolved together at
     * call time and passed by position to the module method.
     */
    override fun get(): FormUseCaseStates = provideFormUseCaseState(
        polygonRepositoryProvider.get(),
        polygonRepositoryRemoteProvider.get(),
        persistenceManagerProvider.get()
    )

    public companion object {
        // create is the static way to build the factory, and its arguments must follow the
        // constructor order: repository, remote repository, persistence manager.
        @JvmStatic
        public fun create(
            polygonRepositoryProvider: Provider<PolygonRepository>,
            polygonRepositoryRemoteProvider: Provider<PolygonRepositoryRemote>,
            persistenceManagerProvider: Provider<PersistenceManager>
        ): AppModule_ProvideFormUseCaseStateFactory =
            AppModule_ProvideFormUseCaseStateFactory(polygonRepositoryProvider,
            polygonRepositoryRemoteProvider, persistenceManagerProvider)

        // Can be called with ready instances instead of providers; it reaches the same module
        // method and applies the same null check.
        @JvmStatic
        public fun provideFormUseCaseState(polygonRepository: PolygonRepository,
                polygonRepositoryRemote: PolygonRepositoryRemote,
                persistenceManager: PersistenceManager): FormUseCaseStates =
            Preconditions.checkNotNullFromProvides(AppModule.provideFormUseCaseState(polygonRepository, polygonRepositoryRemote, persistenceManager))
    }
}
