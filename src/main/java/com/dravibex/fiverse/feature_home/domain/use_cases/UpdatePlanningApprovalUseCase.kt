/*
 * Sends a planning approval status update to the server and reports the outcome as a flow of
 * response states. The request is validated first, then encrypted, then sent through one of three
 * repository calls chosen by the user's role code. The encrypted reply is decrypted into a
 * CommonResponse, stored in the shared commonResponse field and turned into Success or Error.
 * Validation, network and any other failures are caught and emitted as Error, so collectors get a
 * state rather than an exception.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.request.ApprovalStatusRequest
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class UpdatePlanningApprovalUseCase(
    val homeRepository: HomeRepository,
    private val userRepository: UserRepository,
    private val polygonRepositoryRemote: PolygonRepositoryRemote,
) {

    /**
     * Public and mutable, so it keeps the last decrypted reply after an invocation ends and is
     * overwritten by each one that gets that far.
     */
    var commonResponse: CommonResponse<OrderResponse> = CommonResponse()

    private fun validateApprovalRequest(request: ApprovalStatusRequest) {
        // Only the status code "CPHREJ" requires remarks; for any other code the request passes
        // unchecked.
        if ( request.statusCode == "CPHREJ") {
            // Null and empty remarks both fail; the thrown exception's message becomes the Error
            // message in invoke.
            if (request.remarks.isNullOrEmpty()) {
                throw InvalidInputFieldException("Please enter remarks")
            }
        }

    }

    /**
     * A cold flow that does nothing until collected; each collection emits Loading and then one
     * Success or Error.
     */
    operator fun invoke(approvalStatusRequest: ApprovalStatusRequest) = flow<ResponseState<CommonResponse<OrderResponse>>> {
        try {
            emit(ResponseState.Loading())

            //Validate input fields if any error is found it will throw exception
            validateApprovalRequest(approvalStatusRequest)

            // encrypt approvalStatusRequest
            val encryptedDto = encryptRequest(approvalStatusRequest)

            // The repository that receives the request depends on the user's role code
            val response : CommonEncryptedDto<String> = if (userRepository.getRoleCodeById() == "CRPH"
                || userRepository.getRoleCodeById() == "CRPL"
                || userRepository.getRoleCodeById() == "SRVR")
                // Roles CRPH, CRPL and SRVR go to fetchOrderDetails, six other roles go to
                // the marketing approval, and any unlisted role falls through to fetchHomeData. A
                // missing param1 or param2 is sent as an empty string.
                homeRepository.fetchOrderDetails(encryptedDto.param1.orEmpty(),encryptedDto.param2.orEmpty(),encryptedDto.param3 ?: EncryptedRequest(""))
            else if (userRepository.getRoleCodeById() == "CRML"
                || userRepository.getRoleCodeById() == "MRPT"
                || userRepository.getRoleCodeById() == "BLPE"
                || userRepository.getRoleCodeById() == "CRMH"
                || userRepository.getRoleCodeById() == "CRDH"
                || userRepository.getRoleCodeById() == "CRBH")
                // getRoleCodeById is called again for each comparison in this chain, up to nine
                // times, rather than once.
                polygonRepositoryRemote.postEncryptedRequest(encryptedDto.param1.orEmpty(),encryptedDto.param2.orEmpty(),encryptedDto.param3 ?: EncryptedRequest(""))
            else
                homeRepository.fetchHomeData(encryptedDto.param1.orEmpty(),encryptedDto.param2.orEmpty(),encryptedDto.param3 ?: EncryptedRequest(""))

            //Decrypt response
            commonResponse = response.decryptResponseGson(object :  TypeToken<CommonResponse<OrderResponse>>() {})


            // Timber.tag applies only to the next log call, so it must come immediately before the
            // debug line.
            Timber.tag("response")
            Timber.d(commonResponse.toString())

            // Only an exact, case-sensitive "Success" counts; any other status, including null, is
            // emitted as Error.
            if(commonResponse.status == "Success"){
                emit(ResponseState.Success(commonResponse))
            } else{
                emit(ResponseState.Error(message = commonResponse.message ?: "Something went wrong", code = commonResponse.code.toString()))
            }

        }catch (e: InvalidInputFieldException){
            emit(ResponseState.Error(message = e.message.toString()))
        }catch (e: ConnectException){
            // Messages containing this text are replaced by a fixed message; other connect
            // failures keep their own message.
            if (e.message?.contains("Failed to connect to") == true)
                emit(ResponseState.Error(message = "No internet connection"))
            else
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
        }catch (e: IOException){
            if (e.message?.contains("Unable to resolve host") == true){
                emit(ResponseState.Error(message = "No internet connection"))
            }else{
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        }catch (e: Exception){
            // Catches everything else, for example a failure while encrypting, sending or
            // decrypting.
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        }
    }
}
