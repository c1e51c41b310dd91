/*
 * Declares the home feature's HTTP endpoints for Retrofit as suspend functions. Every method
 * returns CommonEncryptedDto<String>, so callers get the same envelope type with a String payload
 * whatever the endpoint. Most write calls pass an EncryptedRequest body plus the param1 and param2
 * headers. Lookups keyed by order use plain query parameters instead. Master data and the
 * planning, finance and marketing summaries are sent with no headers or arguments at all.
 */
package com.dravibex.fiverse.feature_home.data.remote

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, and a non-2xx reply makes these suspend calls
 * throw rather than return an envelope.
 */
interface HomeApiService {
    /**
     * Takes the same arguments as updateFinanceApproval; only the path decides which approval
     * stage is updated.
     */
    @PUT("v1/order/approval/planning")
    suspend fun updatePlanningApproval(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    @PUT("v1/order/approval/finance")
    suspend fun updateFinanceApproval(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    /**
     * Sits under v2, unlike the v1 assignment calls that follow.
     */
    @POST("v2/reassign-order")
    suspend fun reassignOrder(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    /**
     * Shares its signature with assignPlanningLead below, so only the path sets the role being
     * assigned.
     */
    @POST("v1/order/assign-surveyor")
    suspend fun assignSurveyor(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>
    @POST("v1/order/assign-planning-lead")
    suspend fun assignPlanningLead(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    //Master data
    @GET("v1/master-data")
    suspend fun getMasterData(): CommonEncryptedDto<String>

    //Planning Summary
    @GET("v1/order/planning-summary")
    suspend fun getPlanningSummary():CommonEncryptedDto<String>

    //Surveyor
    @POST("v1/surveyors")
    suspend fun createSurveyor(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest
    ):CommonEncryptedDto<String>

    // FINANCE
    @GET("v1/order/finance-summary")
    suspend fun getFinanceSummary(): CommonEncryptedDto<String>

    // MARKETING
    @GET("v1/order/marketing-summary")
    suspend fun getMarketingSummary(): CommonEncryptedDto<String>

/**
 * Unlike the GET lookups further down, this sends its input as an encrypted POST body instead of
 * query parameters.
 */
@POST("v1/mwo-list-by-order-id")
    suspend fun fetchMwoListByOrderId(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest): CommonEncryptedDto<String>

    //    Planning lead
    @POST("v1/planning-leads")
    suspend fun createPlanningLeads(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest
    ): CommonEncryptedDto<String>

    /**
     * Works with getBoqFormData, which reads the same form back.
     */
    @POST("v1/update-boq-form-data")
    suspend fun updateBoqFormData(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Body encryptedRequest: EncryptedRequest):CommonEncryptedDto<String>

    /**
     * Both ids are non-null Strings, so Retrofit always adds orderId and orderHistoryId to the URL
     * as plain query values.
     */
    @GET("v1/get-boq-form-data")
    suspend fun getBoqFormData(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Query("orderId") orderId: String,
        @Query("orderHistoryId") orderHistoryId: String
    ):CommonEncryptedDto<String>
    /**
     * Needs the same two headers as the write calls, even though it is a GET.
     */
    @GET("v1/order/history")
    suspend fun getOrderHistory(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Query("orderId") orderId: String
    ):CommonEncryptedDto<String>

    /**
     * actionCode goes next to orderId in the query string, so one endpoint can serve more than one
     * action on an order.
     */
    @GET("v2/order-summary")
    suspend fun getOrderSummary(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Query("orderId") orderId: String,
        @Query("actionCode") actionCode: String
    ):CommonEncryptedDto<String>

    @Multipart
    @POST("v2/upload-file")
    suspend fun uploadFile(
        @Header("param1")headerParam1: String,
        @Header("param2")headerParam2:String,
        @Query("orderId") orderId: String,   // query parameter
        @Query("historyId") historyId: String,
        @Query("stage") stage: String,
        @Query("documentType") documentType: String,
        @Part file: MultipartBody.Part
    ): CommonEncryptedDto<String>
}
