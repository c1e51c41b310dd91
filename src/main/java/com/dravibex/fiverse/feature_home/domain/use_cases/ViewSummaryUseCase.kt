/*
 * Fetches an order summary as a cold flow. Each collection first emits Loading, then encrypts the
 * order id and action code into four request parts and calls the order-summary endpoint. The reply
 * is decoded through ViewSummaryTypeToken and emitted as Success or Error. Exceptions raised
 * during the request become Error emissions instead of being thrown.
 */
package com.dravibex.fiverse.feature_home.domain.use_cases

import timber.log.Timber
import com.dravibex.fiverse.feature_home.data.remote.response.ViewSummaryResponse
import com.dravibex.fiverse.feature_home.data.repositoryimpl.HomeRepositoryImpl
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class ViewSummaryUseCase(
    private val homeRepository: HomeRepository
) {
    /**
     * Holds the most recent decoded response. It is overwritten on every run and shared by all
     * flows that this instance creates.
     */
    var summaryResponse : CommonResponse<ViewSummaryResponse> = CommonResponse()

    operator fun invoke(orderId: String, actionCode: String) = flow<ResponseState<CommonResponse<ViewSummaryResponse>>> {
        try {
            Timber.e("check the $orderId and $actionCode")
            emit(ResponseState.Loading())
            val body = encryptRequest(arrayListOf(orderId,actionCode))

            // Now extract fields
            val alpha = body.param1 ?: ""
            val beta = body.param2 ?: ""
            val iv = body.param3?.param3.toString().removeSurrounding("[","]").split(',')
            val gamma = iv.get(0).trim()
            val t = iv.get(1).trim()

            // This requires the repository to be a HomeRepositoryImpl. Any other implementation
            // throws ClassCastException, which the final catch reports as an Error.
            val orderSummaryResponseBody = (homeRepository as HomeRepositoryImpl).apiService.getOrderSummary(alpha,beta,gamma,t)
            summaryResponse = decryptResponseGson(orderSummaryResponseBody, ViewSummaryTypeToken())
            Timber.d("invoke:  $summaryResponse")
            // Only the exact, case-sensitive status "Success" counts as success. Any other status,
            // including null, becomes an Error carrying the code as a string, so a null code
            // becomes "null".
            if (summaryResponse.status == "Success") {
                emit(ResponseState.Success(summaryResponse))
            } else {
                emit(
                    ResponseState.Error(
                        message = summaryResponse.message ?: "Something went wrong",
                        statusCode = summaryResponse.code.toString()
                    )
                )
            }
        }
        catch (e: ConnectException){
            // ConnectException is a subclass of IOException, so this catch has to come before the
            // IOException catch for this branch to be reached.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        }
        catch (e: IOException) {
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }

        }
        catch (e: Exception) {
            e.printStackTrace()
            Timber.tag("ViewSummaryUseCase")
            Timber.d("invoke: ${e.message}")
            emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
        }
    }
}
