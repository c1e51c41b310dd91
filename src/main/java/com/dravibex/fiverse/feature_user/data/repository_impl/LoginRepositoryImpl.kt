/*
 * Passes each sign-in call unchanged to LoginApiService and returns its encrypted reply as is.
 * Encrypting requests and decrypting replies is left to the callers.
 */
package com.dravibex.fiverse.feature_user.data.repository_impl

import com.dravibex.fiverse.feature_user.data.remote.LoginApiService
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository

/**
 * The service is public so that a use case can reach API calls that the LoginRepository interface
 * does not declare.
 */
class LoginRepositoryImpl(
    val loginApiService: LoginApiService
): LoginRepository{

    /**
     * param1 and param2 are sent beside the encrypted body as separate arguments to logIn.
     */
    override suspend fun loginEncrypted(
        param1: String,
        param2: String,
        encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String> = loginApiService.logIn(param1, param2, encryptedRequest)

    override suspend fun validateAuthCode(
        param1: String,
        param2: String,
        encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String> = loginApiService.validateAuthCode(param1, param2, encryptedRequest)

    override suspend fun logout(token: String): CommonEncryptedDto<String> = loginApiService.logOut(token)
}
