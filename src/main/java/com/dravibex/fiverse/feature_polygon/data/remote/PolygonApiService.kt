/*
 * Declares the Retrofit endpoints for circle URLs, directions, creating, fetching and updating
 * orders, marketing approval, raised requests and competitor operators. Every call except
 * getDirections returns a CommonEncryptedDto of String, which leaves turning the payload into a
 * typed result to the caller. Most non-multipart calls pass param1 and param2 headers. createOrder
 * and updateMarketingApproval also post an EncryptedRequest body.
 */
package com.dravibex.fiverse.feature_polygon.data.remote

import com.dravibex.fiverse.feature_polygon.data.remote.response.DirectionResponse
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface PolygonApiService {

    @GET("v1/circle-url")
    suspend fun getCircleUrl(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Query("circleId") circleId: String
    ): CommonEncryptedDto<String>

    /**
     * The caller supplies the full URL, which replaces the base URL. A null waypoints value drops
     * that query parameter, so a route without stops sends only origin, destination, travelMode
     * and key.
     */
    @GET
    suspend fun getDirections(
        @Url url: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("waypoints") waypoint: String?,
        @Query("travelMode") mode: String,
        @Query("key") key: String
    ): DirectionResponse

    @POST("v1/order")
    suspend fun createOrder(
        @Header("param1") encKey:String,
        @Header("param2") encIv:String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @GET("v1/order/form")
    suspend fun getOrderForm(
        @Header("param1") encKey:String,
        @Header("param2") encIv:String,
        @Query("orderId") orderId:String
    ): CommonEncryptedDto<String>

    /**
     * This is sent as multipart: the updateRequest body plus two file parts, KML and thumbnail; a
     * null file part is left out. No param1 or param2 headers are attached.
     */
    @Multipart
    @PUT("v1/order")
    suspend fun updateOrder(
        @Part("updateRequest") updateRequest: RequestBody,
        @Part orderKml: MultipartBody.Part?,
        @Part thumbnail: MultipartBody.Part?
    ): CommonEncryptedDto<String>

    @PUT("v1/order/approval/marketing")
    suspend fun updateMarketingApproval(
        @Header("param1") encKey:String,
        @Header("param2") encIv:String,
        @Body encryptedRequest: EncryptedRequest,
    ): CommonEncryptedDto<String>

    /**
     * Unlike in updateOrder, the KML part here is not nullable, so a file must always be sent
     * alongside the mwoRequest body.
     */
    @Multipart
    @POST("v1/raise-request")
    suspend fun raiseRequest(
        @Part("mwoRequest") updateRequest: RequestBody,
        @Part orderKml: MultipartBody.Part,
    ): CommonEncryptedDto<String>

    /**
     * Takes no headers or query values.
     */
    @GET("v1/competitor-operator")
    suspend fun fetchCompetitorOperators(): CommonEncryptedDto<String>
}
