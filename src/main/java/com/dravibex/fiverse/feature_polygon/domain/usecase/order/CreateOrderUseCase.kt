/*
 * Validates an order request's locality name, sends the request encrypted to the remote
 * repository, decrypts the reply, logs the call and stores the returned order locally, reporting
 * each stage as a ResponseState in a flow. Loading is emitted only after validation passes, so a
 * bad locality name yields a single Error with no Loading before it. The reply is logged before
 * its status is checked, so failed replies are logged too. Every exception is turned into an Error
 * state instead of reaching the collector.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_polygon.data.remote.request.CreateOrderRequest
import com.dravibex.fiverse.feature_polygon.data.remote.response.CreateOrderResponse
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.utils.InvalidInputFieldException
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

class CreateOrderUseCase(
    private val polygonRepositoryRemote: PolygonRepositoryRemote,
    private val polygonRepository: PolygonRepository,
    private val userRepository: UserRepository
) {
    /**
     * The flow is cold, so each collection repeats validation, the network call, logging and the
     * local insert.
     */
    operator fun invoke(createOrderRequest: CreateOrderRequest): Flow<ResponseState<CommonResponse<CreateOrderResponse?>>> =
        flow {
            try {
                validateLocalityName(createOrderRequest)
                emit(ResponseState.Loading())
                val encryptedRequest = encryptRequest(createOrderRequest)
                // Missing parameters become empty strings or an empty EncryptedRequest. If param3
                // holds some other type, the cast throws and the generic Exception branch emits
                // its message.
                val encryptedResponse =
                    polygonRepositoryRemote.createOrder(
                        encryptedRequest.param1 ?: "",
                        encryptedRequest.param2 ?: "",
                        encryptedRequest.param3 as EncryptedRequest? ?: EncryptedRequest("")
                    )

                // The anonymous TypeToken subclass keeps the nested generic type at runtime, so
                // Gson can build CreateOrderResponse inside CommonResponse.
                val decryptedResponse = decryptResponseGson(
                    encryptedResponse,
                    object : TypeToken<CommonResponse<CreateOrderResponse?>>() {
                    })
                val user = userRepository.getUserById()
                val reqBody = Gson().toJson(createOrderRequest)
                // The value logged as statusCode is the whole decrypted response serialized to
                // JSON.
                val statusCode = Gson().toJson(decryptedResponse)
                // Without a stored profile, the user id of a default entity is logged
                LogManager.logApi(null,(user ?: UserEntity()).userId,"CreateOrderUseCase","createOrder","POST",
                    reqBody,statusCode,"create order",
                    Utility.formatCurrentTime(Date().time.toString()))

                // The comparison is exact and case-sensitive. Any other status, null included,
                // emits an Error carrying the server code and skips the local insert.
                if (decryptedResponse.status != "Success") {
                    emit(
                        ResponseState.Error(
                            message = decryptedResponse.message ?: "Something went wrong",
                            statusCode = decryptedResponse.code.toString()
                        )
                    )
                    return@flow
                }

                // toString on a null requestUniqueCode yields the text "null".
                val data = decryptedResponse.data?.toOrderDetail(createOrderRequest.requestUniqueCode.toString())

                // With no data, nothing is stored, but Success is still emitted.
                data?.let {
                    polygonRepository.insertOrder(
                        it
                    )
                }


                emit(ResponseState.Success(decryptedResponse))
            } catch (e: InvalidInputFieldException) {
                emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
            } catch (e: ConnectException) {
                // ConnectException is a subclass of IOException, so this branch must come before
                // the IOException branch or it would never run.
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
                // A failed host lookup is reported as having no internet connection.
                if (e.message?.contains(
                        "Unable to resolve host"
                    ) == true
                ) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "No internet connection"
                        )
                    )
                }
            } catch (e: Exception) {
                emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
                // Only unexpected exceptions reach the log. Validation and network errors are
                // just emitted.
                Timber.e(e)
            }
        }

    /**
     * The rules are checked in order, and the first one that fails throws, which invoke turns into
     * an Error state.
     */
    private fun validateLocalityName(createOrderRequest: CreateOrderRequest) {
        // A null locality name becomes "null", which is four characters long, so it fails the
        // length rule, not the empty rule.
        val localityName = createOrderRequest.localityName.toString()
        when {
            localityName.isEmpty() -> throw InvalidInputFieldException("Locality name can't be empty")
            localityName.length < 5 -> throw InvalidInputFieldException("Locality name should be at least 5 characters long")
            // Only ASCII letters, digits, comma, hyphen, underscore and space are allowed, so
            // "Main St." fails because of its period.
            !localityName.matches(Regex("^[a-zA-Z0-9,\\-_ ]+\$")) -> throw InvalidInputFieldException(
                "Locality name can contain Numbers, Alphabets, (,), (_), (-) only"
            )

            else -> {
                // For example, "12345 A" passes the length and character rules but has one letter,
                // so it is rejected here.
                var letterCount = 0
                for (char in localityName) {
                    if (char.isLetter()) letterCount++
                }
                if (letterCount < 2) throw InvalidInputFieldException("Locality name should contain at least 2 Alphabets")
            }
        }
    }
}
