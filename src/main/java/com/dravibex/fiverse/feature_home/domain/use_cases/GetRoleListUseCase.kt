/*
 * Fetches a filtered role list as a cold flow of ResponseState. The caller's filters go into a
 * PlanningLeadRequest, which is encrypted, sent to HomeRepository.getRoleList as three parts, and
 * decrypted with Gson into CommonResponse<ReassignmentResponse>. Loading is emitted first, then a
 * Success or an Error. Network and other exceptions become Error states instead of reaching the
 * collector. The decoded reply is also stored in a public mutable field that all calls on the same
 * instance share.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.request.PlanningLeadRequest
import com.dravibex.fiverse.feature_home.data.remote.response.ReassignmentResponse
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRoleListUseCase (private val homeRepository: HomeRepository) {

    /**
     * Holds the most recent decoded reply and starts as an empty CommonResponse. It is overwritten
     * only after a decrypt succeeds, so a failed call leaves the previous value in place, and
     * overlapping collections on one instance write to the same field.
     */
    var response: CommonResponse<ReassignmentResponse> = CommonResponse()


    /**
     * Each call builds a new cold flow, so no request is sent until it is collected. Every
     * argument is copied into the request unchanged, including nulls.
     */
    operator fun invoke(
        circleId: String,
        searchKeyword: String?,
        roleCode: String?,
        userId: String?,
        isReassign: Boolean?,
        isPaginationRequired: Boolean?,
        pageNumber: Int?,
        tier: Int?,
        reporteesOf: Int?
    ): Flow<ResponseState<CommonResponse<ReassignmentResponse>>> = flow {

        try {


            emit(ResponseState.Loading())
            // Timber.tag applies only to the next log call on this thread, so it is repeated
            // before each log that needs the tag.
            Timber.tag("GetRoleListUseCase")
            Timber.e("request: $circleId, $searchKeyword, $roleCode, $userId, $isReassign, $isPaginationRequired, $pageNumber, $tier, $reporteesOf")

            val request = PlanningLeadRequest(
                circleId = circleId,
                searchKeyword = searchKeyword,
                roleCode = roleCode,
                userId = userId,
                isReassign = isReassign,
                isPaginationRequired = isPaginationRequired,
                tier = tier,
                pageNumber = pageNumber,
                reporteesOf = reporteesOf
            )

            // The encrypted request is split into param1, param2 and param3, which are passed
            // separately to the repository below.
            val encryptedRequest = encryptRequest(request)
            Timber.e("check the request: $encryptedRequest, ${encryptedRequest.param3}")
            // Null param1/param2 are sent as empty strings and a null param3 as a new
            // EncryptedRequest.
            response =
            decryptResponseGson<CommonResponse<ReassignmentResponse>>(
                homeRepository.getRoleList(
                    encryptedRequest.param1?: "",
                    encryptedRequest.param2?: "",
                    encryptedRequest.param3 ?: EncryptedRequest(""),

                    ),
                object : TypeToken<CommonResponse<ReassignmentResponse>>() {}
            )

            Timber.tag("GetPlanningLead")
            Timber.d("invoke: $response")


            // Only an exact, case-sensitive "Success" counts; any other status becomes an error
            // carrying the server's code, while exceptions carry none.
            if (response.status == "Success") {
                emit(ResponseState.Success(response))
            } else {
                emit(
                    ResponseState.Error(
                        null,
                        response.message ?: "Something went wrong",
                        response.code.toString()
                    )
                )
            }

        } catch (e: ConnectException) {
            // ConnectException is a subclass of IOException, so it has to be caught before the
            // IOException branch or this handler would never run. A message containing "Failed to
            // connect to" is replaced with a fixed offline text.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(
                    ResponseState.Error(
                        null,
                        "No internet connection",
                        null
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        null,
                        e.message ?: "No internet connection",
                        null
                    )
                )
            }
        } catch (e: IOException) {
            // A failed DNS lookup, such as when the device is offline, reports "Unable to resolve
            // host" and gets the offline text. Other I/O errors keep their own message.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(
                    ResponseState.Error(
                        null,
                        "No internet connection",
                        null
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        null,
                        e.message ?: "No internet connection",
                        null
                    )
                )
            }
        } catch (e: Exception) {
            // This catches anything else, including failures during encryption or decryption. The
            // exception's message is passed on, or a generic one if it has none, with a null code.
            Timber.tag("GetPlanningLead")
            Timber.d("invoke: ${e.message}")
            emit(
                ResponseState.Error(
                    null,
                    e.message ?: "Something went wrong",
                    null
                )
            )
        }
    }
}
