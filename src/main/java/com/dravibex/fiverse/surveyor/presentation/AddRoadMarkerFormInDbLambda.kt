/*
 * Stores a road marker form, already built by the caller, by casting the view model's repository
 * to its implementation and calling the generated DAO's insert.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

/**
 * No fields are filled in here; the entity is written as given.
 */
internal val addRoadMarkerFormInDb: suspend (SurveyorFragmentViewModel, AddMarkerFormEntity) -> Unit =
    { instance, entity ->
        // Inserts straight through the DAO held by the repository implementation
        ((instance.surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
            .insertRoadMarkerForm(entity)
    }
