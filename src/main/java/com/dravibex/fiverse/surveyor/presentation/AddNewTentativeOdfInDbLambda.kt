/*
 * Records a tentative ODF at a map position through the repository and logs each result the
 * returned flow emits, suspending until the flow ends.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.createTentativeOdfNew
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Order ID is the first argument and user ID the second, the reverse of the FAT box builder; if
 * either is null, !! throws before the insert. Log lines use the addNewOdfInVision prefix.
 */
internal val addNewTentativeOdfInDb: suspend (SurveyorFragmentViewModel, Long, LatLng) -> Unit =
    { instance, odfNo, latLng ->

        val uid = instance.currentUserID!!
        val resultOdf = createTentativeOdfNew(
            instance.orderID!!,
            uid,
            odfNo,
            latLng,
            instance.currentUserSurveyType.value
        )

        val result = instance.surveyorLocalServiceRepository.insertTentativeOdf(resultOdf)

        result.collectLatest { response: ResponseState<String> ->
            when(response){
                is ResponseState.Error -> Timber.e("addNewOdfInVision Error: ${response.message}")
                is ResponseState.Loading -> Unit
                is ResponseState.Success -> Timber.e("addNewOdfInVision Success: ${response.data}")
            }
        }
    }
