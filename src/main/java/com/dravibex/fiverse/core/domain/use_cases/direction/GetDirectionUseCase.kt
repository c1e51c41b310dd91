/*
 * Fetches a route between two places in the given mode and hands it out as a flow. The request
 * goes to the API service behind the injected repository, at the configured maps base URL plus the
 * directions JSON path, with region, mode and an empty final argument.
 */
package com.dravibex.fiverse.core.domain.use_cases.direction

import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.utilities.Utility
import com.dravibex.fiverse.feature_polygon.data.remote.response.DirectionResponse
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryRemoteImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.utils.InvalidInputFieldException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import timber.log.Timber
import javax.inject.Inject

class GetDirectionUseCase @Inject constructor(private val polygonRepositoryRemote: PolygonRepositoryRemote) {

    /**
     * The flow is cold: nothing is requested until it is collected, and each collection repeats
     * the request and emits one response.
     */
    fun getDirection(
        origin: String, destination: String, mode: String, region: String?
    ): Flow<DirectionResponse> = flow {
        // The route is emitted after the try, so a collector's exception passes through; a failure
        // comes back as a route without the "OK" status.
        var response: DirectionResponse? = null
        try {
            if (origin.isEmpty() || destination.isEmpty()) {
                // Thrown only to be caught below, so an empty origin or destination sends no
                // request and still ends in the fallback route; a blank string such as " " passes
                // this check.
                throw InvalidInputFieldException("origin and destination cant be empty")
            }
            (polygonRepositoryRemote as PolygonRepositoryRemoteImpl).apiService.getDirections(
                Utility.getSetting(FTTHApplication.appContext, R.string.maps_url) + "maps/api/directions/json",
                origin,
                destination,
                region,
                mode,
                ""
            ).also {
                response = it
            }
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: Exception) {
            Timber.e(e)
        }
        emit(response ?: DirectionResponse(emptyList(), emptyList(), "UNKNOWN_ERROR"))
    }

}
