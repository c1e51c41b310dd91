/*
 * Sends an encrypted payload to the remote polygon API's circle endpoint, decrypts the reply and
 * reports progress as a flow of ResponseState values. invoke returns a cold flow, so nothing runs
 * until it is collected. Each collection emits Loading first, then either Success or Error. Along
 * the way, the decrypted reply is kept in circleResponse and logged together with the stored
 * user's id. Network and other failures become Error states with status 5 instead of being thrown
 * to the collector.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryRemoteImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException
import java.util.Date
import timber.log.Timber

/**
 * Both dependencies are cast to their concrete implementations inside invoke. A different
 * implementation therefore makes the cast throw, and the catch-all branch turns that into an Error
 * state.
 */
class GetCircleUseCase(
    private val polygonRepositoryRemote: PolygonRepositoryRemote,
    private val userRepository: UserRepository
) {
    // Last decrypted response of the circle call
    var circleResponse: CommonResponse<String> = CommonResponse()

    /**
     * Each collection repeats the whole request, so two collectors cause two API calls and two log
     * entries.
     */
    operator fun invoke(
       encryptedPayload: String
    ): Flow<ResponseState<CommonResponse<String>>> =
        flow {
            try {
                // Loading is emitted inside the try so that a collector always sees it before any
                // result or error.
                emit(ResponseState.Loading())
                val request = encryptRequest(encryptedPayload)
                // Missing request fields are sent as empty strings rather than aborting the call.
                val param1Val = request.param1 ?: ""
                val param2Val = request.param2 ?: ""
                val param3Val = (request.param3 as EncryptedRequest?)?.param3 ?: ""

                // Call API from your repository
                val response = (polygonRepositoryRemote as PolygonRepositoryRemoteImpl).apiService.getCircleUrl(param1Val,param2Val,param3Val)

                // The anonymous TypeToken keeps the generic String type so Gson can rebuild
                // CommonResponse<String>.
                val decrypted: CommonResponse<String> = decryptResponseGson(
                    response,
                    object : TypeToken<CommonResponse<String>>() {},

                    )
                // This is updated whenever decryption succeeds, even when the status is not
                // Success. A later failure leaves the previous value in place.
                circleResponse = decrypted

                // If no user row exists, a default UserEntity supplies the user id for the log.
                val userManagement = (userRepository as UserRepositoryImpl).userDao.getUserById() ?: UserEntity()
                val logger = LogManager
                val strResponse = Gson().toJson(decrypted)

                // The current time in epoch milliseconds, passed as text for
                // Utility.formatCurrentTime to format.
                val stringDate = Date().time.toString()
                logger.logApi(null,userManagement.userId,"GetCircleUseCase","updateOrder","GET",encryptedPayload,strResponse,"create order", Utility.formatCurrentTime(
                    stringDate
                ))
                // The match is exact and case-sensitive, so any other status text, including null,
                // emits Error.
                when (decrypted.status) {
                    "Success" -> emit(ResponseState.Success(decrypted))

                    else -> emit(
                        ResponseState.Error(
                            message = decrypted.message ?: "Something went wrong",
                            code = decrypted.code.toString(),
                        )
                    )
                }
            } catch (e: ConnectException) {
                // ConnectException is a subclass of IOException, so this catch must stay before
                // the IOException one or it would never run.
                val message = e.message
                if (message != null && message.contains("Failed to connect to", false)) {
                    emit(
                        ResponseState.Error(
                            status = 5,
                            message = "No internet connection",
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            status = 5,
                            message = e.message ?: "No internet connection",
                        )
                    )
                }

            } catch (e: IOException) {
                val message = e.message
                // A host lookup failure is reported with the same offline message as a refused
                // connection.
                if (message != null && message.contains("Unable to resolve host", false)) {
                    emit(
                        ResponseState.Error(
                            status = 5,
                            message = "No internet connection",
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            status = 5,
                            message = e.message ?: "No internet connection",
                        )
                    )
                }
            } catch (e: Exception) {
                // Anything not caught above, including cast or decryption failures, ends here and
                // is then logged through Timber.
                emit(
                    ResponseState.Error(
                        status = 5,
                        message = e.message ?: "Something went wrong",
                    )
                )
                Timber.e(e)
            }
        }
}
