/*
 * Looks up the stored building type for a parsed building ID and resolves it against
 * buildingTypeList. It then posts the result, paired with the caller's flag, to the building-data
 * LiveData.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.flow.flow
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.toSurveyType
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.prepareBuildingDataTask(buildingId: String,flag:Boolean){
  // The part after the last '@' is parsed, less a map key's "$<isFormFilled>" suffix, so
  // "building_missing_planning@42" and "building_vision_planning@42$false" both give 42.
  buildingID = buildingId.split('@').last().substringBefore('$').toLong()
  // The flow emits a single Success. The user ID comes from the survey type of the raw ID string,
  // and a null user or order ID throws through !! out of collectLatest.
  flow<ResponseState<Int?>> { emit(ResponseState.Success(surveyorLocalServiceRepository.surveyorLocalServiceDao.getVisionBuilding(buildingID ?: 0L, getUserID(buildingId.toSurveyType())!!, getOrderID()!!)?.buildingData?.building_type)) }
    .collectLatest { state ->
      when(state) {
        is ResponseState.Success -> {
          val response = state.data
          if (response != null){
            val buildingModel = buildingTypeList.find { it.id==response.toLong() }
            // The inner true marks that a type was stored, even when no entry in buildingTypeList
            // matches and the model is null.
            _buildingDataStatus.postValue(Pair(flag,Pair(true,buildingModel)))
          }else {
            _buildingDataStatus.postValue(Pair(flag,Pair(false,null)))
          }
        }

        is ResponseState.Error -> Timber.e("prepareBuildingData Error: " + state.message)
        is ResponseState.Loading -> Unit
      }
    }
}
