/*
 * Fetches the competitor operator list, decrypts it and reports the outcome as a flow. The flow
 * emits Loading, then one Success or Error. A decoded status of exactly "Success" gives Success.
 * Any other status gives Error code 4 with the body, and every exception gives Error code 5.
 * Connect and host-lookup failures matched by message text become "No internet connection".
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.form

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_polygon.data.remote.response.Competitor
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryRemoteImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class GetCompetitorOperatorListUseCase constructor(
    private val polygonRepositoryRemote: PolygonRepositoryRemote
) {
    /**
     * Holds the last decoded body on the instance, so it outlives a single collection of the flow.
     */
    var response = CommonResponse<List<Competitor>>()

    operator fun invoke(): Flow<ResponseState<CommonResponse<List<Competitor>>>> = flow {
        try {
            emit(ResponseState.Loading())
            // The anonymous subclass keeps the full generic type at runtime, so Gson can build
            // typed Competitor items.
            val typeToken = object : TypeToken<CommonResponse<List<Competitor>>>() {}
            // The cast reaches the API service directly. Any other remote repository type throws
            // here and ends in the last catch.
            val encryptDto =
                (polygonRepositoryRemote as PolygonRepositoryRemoteImpl).apiService.fetchCompetitorOperators()
            response = encryptDto.decryptResponseGson(typeToken)
            // Only an exact, case-sensitive "Success" counts; anything else is emitted with code 4
            // with the decoded body.
            if (response.status == "Success") {
                emit(ResponseState.Success(data = response))
            } else {
                emit(ResponseState.Error(status = 4, data = response, message = response.message?:"Something went wrong"))
            }
        }catch (e: InvalidInputFieldException) {
            emit(ResponseState.Error(status = 5, message = e.message.toString()))
        } catch (e: ConnectException) {
            // The match is case-sensitive. Other connect failures pass on their own message.
            if (e.message?.contains("Failed to connect to", false) == true) {
                emit(ResponseState.Error(message = "No internet connection", status = 5))
            } else {
                emit(ResponseState.Error(message = e.message?:"No internet connection", status = 5))
            }
        } catch (e: IOException) {
            // This match is also case-sensitive. Other I/O failures keep their own text, or the
            // default when they have none.
            if (e.message?.contains("Unable to resolve host", ignoreCase = false) == true) {
                emit(ResponseState.Error(message = "No internet connection", status = 5))
            } else {
                emit(ResponseState.Error(message = e.message?:"No internet connection", status = 5))
            }
        } catch (e: Exception) {
            emit(ResponseState.Error(message = e.message?:"Something went wrong", status = 5))
        }
    }
}
