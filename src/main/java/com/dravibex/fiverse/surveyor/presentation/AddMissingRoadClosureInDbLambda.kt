/*
 * Creates a road closure form for the current order at a given map position and stores it locally,
 * in the same way as the pole insert. The form's fields come from the view model plus the closure
 * number, and the insert reaches the DAO by casting the repository down to its implementation.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.createNewRoadClosureFormEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

/**
 * Both casts must succeed, or ClassCastException is thrown and nothing is written.
 */
internal val addMissingRoadClosureInDb:
        suspend (SurveyorFragmentViewModel, Long, LatLng) -> Unit =
    { instance, closureNo, latLng ->
        val id = instance.currentUserID.toString()
        val instanceForID = instance.orderID!!
        val instanceForSurvey = instance.currentUserSurveyType.value
        val newRoadClosureFormEntity = createNewRoadClosureFormEntity(
            id,
            instanceForID,
            closureNo.toString(),
            instanceForSurvey,
            latLng
        )
        // Inserts straight through the DAO held by the repository implementation
        ((instance.surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
            .insertRoadClosureForm(newRoadClosureFormEntity)
    }
