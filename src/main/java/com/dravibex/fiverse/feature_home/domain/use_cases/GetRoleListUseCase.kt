package com.dravibex.fiverse.feature_home.domain.use_cases

import Ba.c_2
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
     * Public and overwritten on every run, so it holds the last decoded response; flows collected
     * in parallel from the same instance share it.
     */
    var response: CommonResponse<ReassignmentResponse> = CommonResponse()


    operator fun invoke(
        circleId: String,
        roleId: String?,
        status: String?,
        searchQuery: String?,
        isActive: Boolean?,
        isArchived: Boolean?,
        limit: Int?,
        offset: Int?,
        pageNumber: Int?
    ): Flow<ResponseState<CommonResponse<ReassignmentResponse>>> = flow {

        try {


            // Emitted before the request is built, so collectors see Loading even when building
            // fails below.
            emit(ResponseState.Loading())
            c_2.a.l("GetRoleListUseCase")
            c_2.a.e("request: $circleId, $roleId, $status, $searchQuery, $isActive, $isArchived, $limit, $offset, $pageNumber")

            // searchQuery must be numeric or null; text like "abc" makes toInt() throw, which ends
            // in the generic Exception branch as error code 5.
            val request = PlanningLeadRequest(
                circleId = circleId,
                roleId = roleId,
                status = status,
                searchQuery = searchQuery?.toInt(),
                isActive = isActive,
                isArchived = isArchived,
                offset = offset,
                limit = limit,
                page = pageNumber
            )

            val encryptedRequest = encryptRequest(request)
            c_2.a.e("check the request: $encryptedRequest, ${encryptedRequest.param3}")
            // Null param1/param2 are sent as empty strings and a null param3 as a new
            // EncryptedRequest; a param3 of any other type fails the cast.
            response =
            decryptResponseGson<CommonResponse<ReassignmentResponse>>(
                homeRepository.getRoleList(
                    encryptedRequest.param1?: "",
                    encryptedRequest.param2?: "",
                    encryptedRequest.param3 as EncryptedRequest? ?: EncryptedRequest(""),

                    ),
                object : TypeToken<CommonResponse<ReassignmentResponse>>() {}
            )

            c_2.a.l("GetPlanningLead")
            c_2.a.c("invoke: $response")


            // Only an exact, case-sensitive "Success" counts; any other status becomes error code
            // 1, keeping server-side failures apart from the code 5 used for exceptions.
            if (response.status == "Success") {
                emit(ResponseState.Success(response))
            } else {
                emit(
                    ResponseState.Error(
                        1,
                        null,
                        response.message ?: "Something went wrong",
                        response.code.toString()
                    )
                )
            }

        } catch (e: ConnectException) {
            // ConnectException is an IOException, so this catch has to stay ahead of the
            // IOException one or it would never run.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(
                    ResponseState.Error(
                        5,
                        null,
                        "No internet connection",
                        null
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        5,
                        null,
                        e.message ?: "No internet connection",
                        null
                    )
                )
            }
        } catch (e: IOException) {
            // A host-resolution failure is shown as "No internet connection"; other I/O errors
            // keep their own message.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(
                    ResponseState.Error(
                        5,
                        null,
                        "No internet connection",
                        null
                    )
                )
            } else {
                emit(
                    ResponseState.Error(
                        5,
                        null,
                        e.message ?: "No internet connection",
                        null
                    )
                )
            }
        } catch (e: Exception) {
            c_2.a.l("GetPlanningLead")
            c_2.a.c("invoke: ${e.message}")
            emit(
                ResponseState.Error(
                    5,
                    null,
                    e.message ?: "Something went wrong",
                    null
                )
            )
        }
    }
}
