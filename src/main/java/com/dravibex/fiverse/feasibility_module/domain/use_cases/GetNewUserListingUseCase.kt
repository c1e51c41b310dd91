/*
 * Encrypts a user-listing request together with its endpoint, sends it through the repository's
 * callApi, and decrypts the reply with Gson. The reply is returned only when its status is
 * "Success"; otherwise an exception is thrown.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feasibility_module.data.requests.NewXfeUserListingRequest
import com.dravibex.fiverse.feasibility_module.data.response.XfeUserListingResponse
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest

class GetNewUserListingUseCase(
    private val feasibilityModuleRepository: FeasibilityModuleRepository
) {
    suspend operator fun invoke(request: NewXfeUserListingRequest,endpoint:String):CommonResponse<XfeUserListingResponse>{
        val encryptedRequest = encryptRequest(arrayListOf(request,endpoint))
        val stringList = encryptedRequest.param3?.param3.toString().removeSurrounding("[","]").split(',')
        val param1 = encryptedRequest.param1 ?:""
        val param2 = encryptedRequest.param2 ?:""
        // The second encrypted element is passed as param3, and the first is wrapped in an
        // EncryptedRequest as param4.
        val param3 = stringList[1].trim()
        val param4 = EncryptedRequest(stringList[0])
        val encryptedResponse = feasibilityModuleRepository.callApi(param1, param2, param3, param4)
        // An anonymous TypeToken subclass keeps the generic type argument available at runtime for
        // Gson.
        val typeToken = object : TypeToken<CommonResponse<XfeUserListingResponse>>(){}
        val response = decryptResponseGson(encryptedResponse,typeToken)
        return if(response.status=="Success"){
            response
        }else{
            // On 401, the exception message starts with the code and a comma, for example
            // "401,<message>", which lets it be told apart from other failures.
            if(response.code==401){
                throw Exception("${response.code},${response.message}"?:"Something went wrong")
            }else{
                throw Exception(response.message?:"Something went wrong")
            }
        }
    }
}
