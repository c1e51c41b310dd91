/*
 * Supplies the map layer manager for fragment-level injection, building it from the surveyor
 * use-case states and the application context.
 */
package com.dravibex.fiverse.feature_map_filters.di

import android.content.Context
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
object MapLayerModule {
    /**
     * Fragment scope gives one manager per fragment component, so everything injected into the
     * same fragment shares that instance.
     */
    @Provides
    @FragmentScoped
    fun provideMapLayerManager(
        surveyorUseCaseStates: SurveyorUseCaseStates,
        @ApplicationContext context: Context,
    ): MapLayerManager {
        return MapLayerManager(
            surveyorUseCaseStates = surveyorUseCaseStates,
            context = context,
        )
    }

}
