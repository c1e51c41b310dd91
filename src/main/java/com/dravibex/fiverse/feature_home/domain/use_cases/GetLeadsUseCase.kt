/*
 * Fetches a list of leads for a circle as a cold Flow. It emits Loading, then builds a
 * PlanningLeadRequest and passes it through encryptRequest, whose result supplies the auth token,
 * the user id and the encrypted body for one of two HomeRepository calls, picked by isPlanning.
 * The encrypted reply is decrypted into a CommonResponse of LeadsListResponse, and its status
 * decides between a Success and an Error state. Connection, I/O and other exceptions become Error
 * states with a readable message, so a collector sees Loading followed by one result state.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.request.PlanningLeadRequest
import com.dravibex.fiverse.feature_home.data.remote.response.LeadsListResponse
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.IOException
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLeadsUseCase @Inject constructor(
    private val repository: HomeRepository
) {
    /**
     * Public and replaced on every successful decrypt, so it holds the last decoded response from
     * any collection of any flow this instance returned.
     */
    var response: CommonResponse<List<LeadsListResponse>> =
        CommonResponse()
    operator fun invoke(
        circleId: String,
        fromDate: String,
        toDate: String,
        isPlanning : Boolean,
        status:String?
    ): Flow<ResponseState<CommonResponse<List<LeadsListResponse>>>> {
        return flow {
            emit(ResponseState.Loading())
            // The result is kept here and emitted only after the try/catch; it stays null when an
            // exception is caught, because the catch blocks emit their own error, which prevents a
            // second emission.
            var state: ResponseState<CommonResponse<List<LeadsListResponse>>>? = null
            try {


                // Timber.tag applies only to the next log call on the same thread, so each tag is
                // set right before its log line.
                Timber.tag("GetLeadsUseCase")
                Timber.e(" data: $circleId, ")
                // When status is null, requestType is left to the PlanningLeadRequest default
                // instead of being passed.
                val request = if(status == null){
                    encryptRequest(
                        request = PlanningLeadRequest(
                            circleId = circleId,
                            searchKeyword = fromDate,
                            roleCode = toDate
                        )
                    )
                }else{
                    encryptRequest(
                        request = PlanningLeadRequest(
                            circleId = circleId,
                            searchKeyword = fromDate,
                            roleCode = toDate,
                            requestType = status
                        )
                    )
                }


                // If the encrypted payload is missing or null, a fallback EncryptedRequest is sent
                // instead of failing the cast.
                val encryptedRequest = request.param3 as EncryptedRequest? ?: EncryptedRequest("")
                // isPlanning true goes to getAssignableSurveyors and false goes to
                // getPlanningLead; both take the same token, user id and body.
                val encryptedResponse = if(isPlanning){
                    Timber.tag("GetPlanningLead1")
                    Timber.d("invoke: $circleId -> $isPlanning")
                    repository.getAssignableSurveyors(
                        authToken = request.param1 ?: "",
                        userId = request.param2 ?: "",
                        request = encryptedRequest
                    )
                }else {
                    Timber.tag("GetPlanningLead")
                    Timber.d("invoke: $circleId -> $isPlanning")
                    repository.getPlanningLead(
                        authToken = request.param1 ?: "",
                        userId = request.param2 ?: "",
                        request = encryptedRequest
                    )
                }

                // The anonymous TypeToken keeps the generic List element type at runtime, so Gson
                // can build LeadsListResponse items rather than untyped maps.
                response = decryptResponseGson<CommonResponse<List<LeadsListResponse>>>(
                    encryptedResponse,
                    object : TypeToken<CommonResponse<List<LeadsListResponse>>>() {}
                )

                Timber.tag(
                    "GetPlanningLead"
                )
                Timber.d("invoke: $response")

                // Only the exact string "Success" counts as success; any other status, including
                // null, becomes an Error carrying the server message or a default.
                if(response.status == "Success") {
                    state =
                        ResponseState.Success(
                            response
                        )
                } else {

                    state = ResponseState.Error(
                        message = response.message ?: "Something went wrong",
                        code = response.code.toString()
                    )
                }

            } catch (e: ConnectException) {
                // ConnectException is a subclass of IOException, so it must be caught before the
                // IOException block or that block would handle it.
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(ResponseState.Error(message = e.message ?: "No internet connection"))
                }
            }
            catch (e: IOException) {
                // A host lookup failure usually means there is no network, so it is shown as a
                // connection message rather than the raw text.
                if (e.message?.contains("Unable to resolve host") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(ResponseState.Error(message = e.message ?: "No internet connection"))
                }
            }
            catch (e: Exception) {
                Timber.tag("GetPlanningLead")
                Timber.d("invoke: ${e.message}")
                emit(ResponseState.Error(
                    message = e.message ?: "Something went wrong"
                ))
            }
            // Reached only when the try block finished without an exception, so the Success or
            // server Error is emitted once, here.
            state?.let { emit(it) }
        }
    }

}
