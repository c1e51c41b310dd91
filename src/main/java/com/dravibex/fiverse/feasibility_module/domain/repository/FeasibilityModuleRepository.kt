/*
 * Declares the suspend calls the feasibility feature needs from its data source. Each call answers
 * with an encrypted wrapper whose payload is a String.
 */
package com.dravibex.fiverse.feasibility_module.domain.repository

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto

/**
 * Feasibility map and XFE calls; every value but the key and IV (param1, param2) is encrypted.
 */
interface FeasibilityModuleRepository {
    /**
     * Nothing here names params three to twelve, so callers must pass them in the order the
     * implementation expects.
     */
    suspend fun getFeasibilityPaginated(
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: String,
        param6: String,
        param7: String,
        param8: String,
        param9: String,
        param10: String,
        param11: String,
        param12: String
    ): CommonEncryptedDto<String>

    suspend fun callApi(param1: String, param2: String, param3: String, param4: EncryptedRequest): CommonEncryptedDto<String>

    /**
     * The feedback body travels as one EncryptedRequest next to the client and user codes.
     */
    suspend fun sendFeedback(clientCode: String, userCode: String, feedback: EncryptedRequest): CommonEncryptedDto<String>
}
