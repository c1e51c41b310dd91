/*
 * Runs one place search as a cold Flow that reports progress and outcome as ResponseState values.
 * Each collection first emits Loading, then calls the repository once; a caught exception becomes
 * a single Error with a readable message, and otherwise the response status decides between
 * Success and Error. Connection failures and host lookup failures are reported as "No internet
 * connection", and any other exception falls back to its own message or a generic one.
 */
package com.dravibex.fiverse.feature_search.domain.use_cases

import com.dravibex.fiverse.feature_search.data.response.SearchPlaceResponse
import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class GetSearchPlaceUseCase(
    private val searchRepository: SearchRepository
) {

    operator fun invoke(query: String): Flow<ResponseState<SearchPlaceResponse>> {
        return flow {
            emit(ResponseState.Loading())

            // This stays null when the call throws, so the status check below is skipped and the
            // catch's Error is the only result.
            var response: SearchPlaceResponse? = null
            try {
                response = searchRepository.searchPlaces(query)
            } catch (e: InvalidInputFieldException) {
                emit(
                    ResponseState.Error(
                        message = e.message.toString()
                    )
                )
            } catch (e: ConnectException) {
                // ConnectException is a subclass of IOException, so this catch must stay above the
                // IOException catch or it would never be reached.
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "No internet connection"
                        )
                    )
                }
            } catch (e: IOException) {
                if (e.message?.contains("Unable to resolve host") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "No internet connection"
                        )
                    )
                }
            } catch (e: Exception) {
                emit(
                    ResponseState.Error(
                        message = e.message ?: "Something went wrong"
                    )
                )
            }

            if (response != null) {
                // Only an exact "OK" status counts as success; any other status text becomes the
                // error message, and a null status gets the generic text.
                if (response.status == "OK") {
                    emit(ResponseState.Success(response))
                } else {
                    emit(
                        ResponseState.Error(
                            message = response.status ?: "Something went wrong"
                        )
                    )
                }
            }
        }
    }
}
