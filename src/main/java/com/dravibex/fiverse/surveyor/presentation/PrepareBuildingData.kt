package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.toSurveyType
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.prepareBuildingData(buildingId: String,flag:Boolean){
  // Only the part before the first '@' is parsed, so "42@x" gives 42. A non-numeric prefix throws.
  buildingID = buildingId.split('@').first().toLong()
  (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).getBuildingFiberSplicesFromBuildingIdForClosure(getUserID(buildingId.toSurveyType())!!, getOrderID()!!.toInt(), buildingId.toSurveyType().typeCode(), buildingID ?: 0L)
    .collectLatest { state ->
      when(state) {
        is ResponseState.Success -> {
          val response = state.data
          if (response != null){
            // A response with no matching typeId still reports true, with a null model.
            val buildingModel = getBuildingTypeList().find { it.typeId==response }
            // The flag is passed back unchanged next to the result.
            _buildingDataStatus.m(Pair(flag,Pair(true,buildingModel)))
          }else {
            _buildingDataStatus.m(Pair(flag,Pair(false,null)))
          }
        }

        is ResponseState.Error -> Timber.e("prepareBuildingData Error: " + state.message)
        is ResponseState.Loading -> Unit
      }
    }
}
