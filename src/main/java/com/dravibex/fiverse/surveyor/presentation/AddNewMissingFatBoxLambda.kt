/*
 * Records a missing FAT box at a map position through the repository, then collects the returned
 * flow of ResponseState values and logs the outcome. The lambda suspends until that flow
 * completes, because collectLatest does not return earlier.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.createNewMissingFatNew
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Unlike the ODF builder, user ID comes before order ID here, and fatNo stays a Long. Loading
 * states are ignored, while success and error both log at error level.
 */
internal val addNewMissingFatBox: suspend (SurveyorFragmentViewModel, Long, LatLng) -> Unit =
    { instance: SurveyorFragmentViewModel, fatNo: Long, latLng: LatLng ->

        val resultOdf = createNewMissingFatNew(
            instance.currentUserID!!,
            instance.orderID!!,
            fatNo,
            latLng,
            instance.currentUserSurveyType.value
        )

        val result = instance.surveyorLocalServiceRepository.insertMissingFat(resultOdf)

        result.collectLatest { response: ResponseState<String> ->
            when(response){
                is ResponseState.Error -> Timber.e("addNewMissingFatBox Error: ${response.message}")
                is ResponseState.Loading -> Unit
                is ResponseState.Success -> Timber.e("addNewMissingFatBox Success: ${response.data}")
            }
        }
    }
