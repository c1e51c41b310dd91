/*
 * Produces the home summary as a stream of loading, success and error states for callers to
 * collect. Each collection reads the user's role code and picks one of three summary fetches on
 * the home repository by that code. It then turns the returned data into a typed CommonResponse
 * through decryptResponseGson and stores it in the public response field. A status of exactly
 * "Success" yields a success state, while any other status or thrown exception yields an error
 * state.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.data.remote.response.SummaryData
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class GetSummaryUseCase(
    private val homeRepository: HomeRepository,
    private val userRepository: UserRepository,
) {

    /**
     * Holds the most recently parsed response. It starts as an empty CommonResponse and is
     * replaced on every parse, including parses whose status is a failure.
     */
    var response: CommonResponse<List<SummaryData>> = CommonResponse()
    operator fun invoke(): Flow<ResponseState<CommonResponse<List<SummaryData>>>> =
        flow {
            try {
                // Loading is emitted before any repository call, so a collector sees progress even
                // when the role lookup fails.
                emit(ResponseState.Loading())
                val role = userRepository.getRoleCodeById()

                // The summary endpoint depends on the user's role code
                val encryptedData = when (role) {
                    "CFH", "CDSL", "CRFH" -> homeRepository.fetchFieldSummary()


                    "CRPL", "CRPH", "SRVR" -> homeRepository.fetchPartnerSummary()


                    else -> homeRepository.fetchDefaultSummary()
                }

                // The anonymous TypeToken keeps the generic List<SummaryData> type, which a plain
                // class reference would lose at runtime.
                response = decryptResponseGson(
                    encryptedData,
                    object : TypeToken<CommonResponse<List<SummaryData>>>() {}
                )

                // The comparison is exact and case-sensitive, so a status such as "success" takes
                // the error branch.
                if (response.status == "Success") {

                    Timber.i("response 123")
                    Timber.d("$response")

                    emit(
                        ResponseState.Success(
                            response

                        )
                    )

                } else {
                    Timber.i("response 123 fail")

                    Timber.d("$response")

                    emit(
                        ResponseState.Error(
                            message = response.message ?: "Something went wrong",
                            code = response.code.toString()
                        )
                    )
                }
            } catch (e: InvalidInputFieldException) {


                // A null message becomes the text "null" here, because toString is called on the
                // nullable message.
                emit(ResponseState.Error(message = e.message.toString()))

            } catch (e: ConnectException) {
                // Check if it's specifically a "no internet" issue
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    // Handle other ConnectException cases
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "No internet connection"
                        )
                    )
                }

            } catch (e: IOException) {
                // Check for common no internet scenarios
                if (e.message?.contains("Unable to resolve host") == true) {
                    // ConnectException is itself an IOException, so its catch must stay before
                    // this one to keep its own message check.
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    // Handle other IO exceptions
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "No internet connection"
                        )
                    )
                }

            } catch (e: Exception) {
                Timber.i("response 123 fail")

                Timber.d("$e")
                // Any other exception ends up here, and a generic message is used when it has
                // none.
                emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
            }


        }

}
