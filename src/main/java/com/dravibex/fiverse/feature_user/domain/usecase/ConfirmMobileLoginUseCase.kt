/*
 * Confirms a mobile login as a Flow. It emits Loading, encrypts the request, calls confirmLogin on
 * the API service, decrypts the reply and emits Success or Error. Any Exception inside the block
 * becomes an Error with a readable message.
 */
package com.dravibex.fiverse.feature_user.domain.usecase

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.ConfirmLoginRequest
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.ConfirmLoginResponse
import com.dravibex.fiverse.feature_user.data.repository_impl.LoginRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException

class ConfirmMobileLoginUseCase(
    private val loginRepository: LoginRepository
    ) {
    /**
     * Holds the last decrypted reply. It is shared by every invocation of this instance, so each
     * run overwrites it.
     */
    var commonResponse = CommonResponse<ConfirmLoginResponse>()
    operator fun invoke(loginRequest: ConfirmLoginRequest):Flow<ResponseState<CommonResponse<ConfirmLoginResponse>>> = flow{
        try {
            emit(ResponseState.Loading())
            val encryptedRequest= encryptRequest(loginRequest)
            // confirmLogin is not declared on LoginRepository, so the repository must be a
            // LoginRepositoryImpl. Any other type fails this cast, and the generic catch turns
            // that into an Error.
            val response =  (loginRepository as LoginRepositoryImpl).loginApiService.confirmLogin(
                param1 = encryptedRequest.param1 ?:"",
                param2 = encryptedRequest.param2 ?:"",
                encryptedRequest = encryptedRequest.param3 ?:EncryptedRequest("")
            )
            // If the reply has no param1, nothing more is emitted and the flow ends after Loading.
            response.param1?.let {
                commonResponse = decryptResponseGson(response,object :
                    TypeToken<CommonResponse<ConfirmLoginResponse>>() {})
                // Only the exact status "Success" counts. Any other status, null included, becomes
                // an Error with the server message or a fallback.
                if(commonResponse.status == "Success"){
                    emit(ResponseState.Success(commonResponse))
                }
                else {
                    emit(ResponseState.Error(data = null,message = commonResponse.message ?:"Something went wrong"))
                }
            }

        }catch (e: InvalidInputFieldException) {
            emit(ResponseState.Error(data = null,message = e.message.toString()))
        } catch (e: ConnectException) {
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(data = null,message = "No internet connection"))
            } else {
                emit(ResponseState.Error(data = null,message = e.message ?: "No internet connection"))
            }
        } catch (e: IOException) {
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(data = null,message = "No internet connection"))
            } else {
                emit(ResponseState.Error(data = null,message = e.message ?: "No internet connection"))
            }
        } catch (e:Exception) {
            emit(ResponseState.Error(data = null,message = e.message ?: "Something went wrong"))
        }
    }

}
