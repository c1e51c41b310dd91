/*
 * Asks the surveyor repository to snap a path of points to roads and wraps the result in a flow of
 * ResponseState. The request URL and key come from app settings. The caller's onPaused flag is
 * copied onto both the success result and the error payload, so collectors see it whatever the
 * outcome.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases

import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.utilities.Utility
import timber.log.Timber
import com.dravibex.fiverse.surveyor.data.remote.response.SnappedCoordinates
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException

class GetSnappedToRoadPointsUseCase(
    private val surveyorRepository: SurveyorRepository
) {
    fun execute(
        query: String?,
        onPaused: Boolean
    ): Flow<ResponseState<SnappedCoordinates>> {
        return flow {
            try {
                // Timber.tag applies only to the next log call on this thread, so it labels the
                // query log that follows.
                Timber.tag("SnappedCoordinates")
                Timber.i(query)

                // A null or empty path is rejected before any network request is made.
                if (query.isNullOrEmpty()) {
                    throw InvalidInputFieldException(message = "path cant be empty or null")
                }

                // The endpoint is appended directly to the stored base URL, and interpolation is
                // turned off.
                val response = surveyorRepository.getSnappedToRoadPoints(
                    url = Utility.getSetting(FTTHApplication.appContext, R.string.base_url) + "v1/snapToRoads",
                    path = query, `interpolate` = false, key = Utility.getSetting(FTTHApplication.appContext, R.string.maps_api_key)
                )

                response.onPaused = onPaused

                emit(ResponseState.Success(response))
            } catch (e: IOException) {
                emit(
                    ResponseState.Error(
                        message = "Something went wrong",
                        data = SnappedCoordinates(null, "", onPaused)
                    )
                )
                e.printStackTrace()
            } catch (e: Exception) {
                Timber.e(e)
                emit(
                    ResponseState.Error(
                        message = "No internet connection",
                        data = SnappedCoordinates(null, "", onPaused)
                    )
                )
            }
        }
    }
}
