/*
 * Declares the Retrofit endpoints for login, auth-code and OTP checks, password recovery and
 * logout. Every call except logOut sends the same shape: two header strings, param1 and param2,
 * and a body holding one encrypted string. Every call, logOut included, returns a
 * CommonEncryptedDto<String>. Callers therefore build the encrypted payload and headers before the
 * call and read the reply from the DTO afterwards.
 */
package com.dravibex.fiverse.feature_user.data.remote

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit generates the implementation. Because each function is suspend and returns a body type,
 * it must run in a coroutine and throws HttpException on a non-2xx reply instead of returning.
 */
interface LoginApiService {

    @POST("v2/log-in")
    suspend fun logIn(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @POST("v2/login-via-airtelworld")
    suspend fun loginViaAirtelWorld(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    /**
     * This is the only v1 path here; every other endpoint uses v2.
     */
    @POST("v1/login-by-sso")
    suspend fun loginBySso(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @POST("v2/validate-authcode")
    suspend fun validateAuthCode(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @POST("v2/otp/verify-otp")
    suspend fun verifyOtp(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @POST("v2/forgot-password")
    suspend fun forgotPassword(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    /**
     * Uses PUT, unlike the POST calls above, so the server route must accept that method.
     */
    @PUT("v2/reset-password")
    suspend fun resetPassword(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @POST("v2/resend-otp")
    suspend fun resendOtp(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @POST("v2/confirm-login")
    suspend fun confirmLogin(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    /**
     * Sends only a token header, with no param1, param2 or body.
     */
    @DELETE("v2/log-out")
    suspend fun logOut(
        @Header("token") token: String,
    ): CommonEncryptedDto<String>
}
