/*
 * Declares the Retrofit endpoints the surveyor screens call: uploading images, saving and reading
 * user-driven, role and vision data, loading map layers and filters, and snapping a path of
 * coordinates. Every call is a suspend function, and Retrofit makes it throw an HttpException on a
 * non-2xx status. All calls except the snapping call send the same two headers and return a
 * CommonEncryptedDto<String>. The two save calls send an EncryptedRequest body. Query values are
 * typed as String, so callers must format flags and numbers themselves.
 */
package com.dravibex.fiverse.surveyor.data.remote

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.surveyor.data.remote.response.SnappedCoordinates
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Most return types are nullable, so an empty response body comes back as null. The non-nullable
 * getVisionData and getMapFilters instead make Retrofit throw a KotlinNullPointerException when
 * the body is null.
 */
interface SurveyorApiService {

    @Multipart
    @POST("v2/upload-image")
    suspend fun uploadImage(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Query("orderId") orderId: String,
        @Query("entityId") entityId: String,
        @Query("entityTypeId") entityTypeId: String,
        @Part entityImage: MultipartBody.Part
    ): CommonEncryptedDto<String>?

    @POST("v2/save-all-user-driven-data")
    suspend fun saveAllUserDrivenData(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body request: EncryptedRequest
    ): CommonEncryptedDto<String>?

    @GET("v2/api/all-data/")
    suspend fun getAllData(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Query("min_lat") minLat: String,
        @Query("min_long") minLng: String,
        @Query("max_lat") maxLat: String,
        @Query("max_long") maxLng: String,
        @Query("zoom") zoom: String,
        @Query("filtered") filtered: String,
        @Query("odf") odf: String,
        @Query("rsu") rsu: String,
        @Query("fiber") fiber: String,
        @Query("iwan") iwan: String,
        @Query("fat") fat: String,
        @Query("pop") pop: String,
        @Query("oh_fiber") ohFiber: String,
        @Query("ug_fiber") ugFiber: String,
        @Query("lead_users") leadUsers: String,
        @Query("comp_users") compUsers: String,
        @Query("fourg") fourG: String,
        @Query("fiveg") fiveG: String,
        @Query("dth") dth: String
    ): CommonEncryptedDto<String>?

    @GET("v2/get-user-driven-data")
    suspend fun getUserDrivenData(
        @Header("param1") param1: String,
        @Header("param2") purpose: String,
        @Query("orderId") orderId: String,
        @Query("final") final: String,
        @Query("marketing") marketing: String,
        @Query("planning") planning: String,
        @Query("performSurvey") performSurvey: String
    ): CommonEncryptedDto<String>?

    @GET("v2/get-role-data")
    suspend fun getRoleData(
        @Header("param1") param1: String,
        @Header("param2") purpose: String,
        @Query("orderId") orderId: String,
        @Query("performSurvey") performSurvey: String,
        @Query("feasibilityModule") feasibilityModule: String
    ): CommonEncryptedDto<String>?

    @POST("v2/save-user-driven-data")
    suspend fun saveUserDrivenData(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Query("orderId") orderId: String,
        @Body request: EncryptedRequest
    ): CommonEncryptedDto<String>?

    @GET("v2/get-vision-data")
    suspend fun getVisionData(
        @Header("param1") param1: String,
        @Header("param2") purpose: String,
        @Query("orderId") orderId: String,
        @Query("final") final: String,
        @Query("marketing") marketing: String,
        @Query("planning") planning: String,
        @Query("performSurvey") performSurvey: String
    ): CommonEncryptedDto<String>


    /**
     * This is the only endpoint under the v1 path; every other relative path here starts with v2.
     * The cache flags go out as whatever strings the caller passes.
     */
    @GET("v1/map-filters")
    suspend fun getMapFilters(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Query("filterId") filterId: String,
        @Query("forceRefresh") forceRefresh: String,
        @Query("useCache") useCache: String
    ): CommonEncryptedDto<String>

    @GET
    suspend fun fetchSnappedCoordinates(
        @Url url: String,
        @Query("interpolate") interpolate: Boolean,
        @Query("path") path: String,
        @Query("key") key: String
    ): SnappedCoordinates

}
