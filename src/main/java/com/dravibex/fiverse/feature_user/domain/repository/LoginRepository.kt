package com.dravibex.fiverse.feature_user.domain.repository

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto

/**
 * Sign-in calls that the use cases make through the interface; the others reach the API service
 * on LoginRepositoryImpl.
 */
interface LoginRepository {
    suspend fun loginEncrypted(
        param1: String,
        param2: String,
        encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    suspend fun validateAuthCode(
        param1: String,
        param2: String,
        encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    suspend fun logout(token: String): CommonEncryptedDto<String>
}
