package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun SurveyorLocalServiceRepositoryImpl.updateUserMarkerLocation(
    locationId: Int,
    locationName: String,
    markerLocationName: String,
    markerLocationBase64: String
): Flow<ResponseState<String>> =
    flow {
        // Loading is emitted first, so collectors can show progress before the database write.
        emit(ResponseState.Loading())
        try {
            dao.updateUserMarkerLocation(
                locationId,
                locationName,
                markerLocationName,
                markerLocationBase64
            )
            emit(ResponseState.Success("Marker location updated successfully"))
        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message becomes the text "null" here.
            emit(ResponseState.Error(message = e.message.toString()))
        }
    }
