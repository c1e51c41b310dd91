/*
 * Fetches XFE filter values as a cold Flow: each collection emits Loading, encrypts a five-item
 * request, and unpacks the encrypted payload into the arguments of fetchUniqueValues. It then
 * decrypts the reply into lastResponse and emits Success or Error. Exceptions become Error states
 * with user-facing messages, except coroutine cancellation, which is rethrown. The repository must
 * be a FeasibilityModuleRepositoryImpl, because its apiService is reached directly.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feasibility_module.data.repositoryimpl.FeasibilityModuleRepositoryImpl
import com.dravibex.fiverse.feasibility_module.data.requests.XfeFilterApiRequest
import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponse
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.io.IOException
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetXfeFilterDataUseCase @Inject constructor(
    val repository: FeasibilityModuleRepository
) {

    /**
     * Every call that reaches decryption overwrites this, and it is shared across all collections
     * of this instance; until then it is a default CommonResponse.
     */
    var lastResponse: CommonResponse<XfeFilterResponse> = CommonResponse()

    operator fun invoke(
        xfeFilterApiRequest: XfeFilterApiRequest,
        portType: Boolean,
        customerOrNetworkMap: Boolean,
        angularMap: Boolean,
        splitterType: Boolean
    ): Flow<ResponseState<CommonResponse<XfeFilterResponse>>> =
        flow {
            try {
                Timber.e("invoke: $xfeFilterApiRequest")
                emit(ResponseState.Loading())

                val requestBody = arrayListOf<Any>(
                    xfeFilterApiRequest,
                    portType,
                    customerOrNetworkMap,
                    angularMap,
                    splitterType
                )
                val body = encryptRequest(requestBody)
                // The inner param3 is turned into a string, stripped of one pair of surrounding
                // brackets and split on commas, so "[a, b, c, d, e]" gives "a", " b", " c", " d",
                // " e"; a null value becomes "null", a single item, so indexing past 0 below
                // throws IndexOutOfBoundsException and ends in the generic catch.
                val list = body.param3?.param3.toString().removeSurrounding(
                    "[",
                    "]"
                ).split(',')
                // Elements 1 to 4 are trimmed and passed as separate arguments, while element 0 is
                // sent untrimmed as the body's param3; any other repository type makes this cast
                // throw ClassCastException.
                val fetchUniqueValues = (repository as FeasibilityModuleRepositoryImpl).apiService.fetchUniqueValues(
                    body.param1.orEmpty(),
                    body.param2.orEmpty(),
                    list[1].trim(),
                    list[2].trim(),
                    list[3].trim(),
                    list[4].trim(),
                    EncryptedRequest(
                        param3 = list[0]
                    )
                )
                lastResponse = decryptResponseGson(
                    fetchUniqueValues,
                    object :
                        TypeToken<CommonResponse<XfeFilterResponse>>() {}
                )
                // Only the exact, case-sensitive status "Success" counts; any other value, null
                // included, yields an Error carrying the server message or a fallback.
                if (lastResponse.status == "Success") {
                    emit(ResponseState.Success(lastResponse))
                } else {
                    emit(
                        ResponseState.Error(
                            message = lastResponse.message ?: "Something went wrong",
                            code = lastResponse.code.toString()
                        )
                    )
                }
            } catch (e: InvalidInputFieldException) {
                Timber.d(e)
                emit(ResponseState.Error(message = e.message.toString()))
            } catch (e: ConnectException) {
                Timber.d(e)
                // This handler must stay above the IOException one, because ConnectException is a
                // subclass of IOException and would otherwise be handled there.
                if (e.message?.contains(
                        "Failed to connect to", ignoreCase = false
                    ) == true
                ) {
                    emit(
                        ResponseState.Error(
                            message = "No internet connection"
                        )
                    )
                } else {
                    emit(
                        ResponseState.Error(
                            message = e.message ?: "No internet connection"
                        )
                    )
                }
            } catch (e: IOException) {
                Timber.d(e)
                // A failed host lookup is reported as no connection, while other I/O errors pass
                // their own message through.
                if (e.message?.contains("Unable to resolve host", ignoreCase = false) == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(ResponseState.Error(message = e.message ?: "No internet connection"))
                }
            } catch (e: Exception) {
                // Rethrowing lets the collector's cancellation propagate instead of turning it
                // into an Error emission.
                if (e is CancellationException) throw e
                Timber.d(e)
                emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
            }
        }
}
