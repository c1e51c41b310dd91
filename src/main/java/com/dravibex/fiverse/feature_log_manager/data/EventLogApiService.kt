/*
 * Declares a Retrofit POST endpoint that sends an encrypted event-log request body with two header
 * values and suspends until the encrypted string response arrives.
 */
package com.dravibex.fiverse.feature_log_manager.data

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EventLogApiService {

    @POST("v2/api/event_logging/")
    suspend fun postEventLog(
        @Header("param1")
        headerOne: String,

        @Header("param2")
        headerTwo: String,

        @Body
        request: EncryptedRequest
    ): CommonEncryptedDto<String>
}
