package com.dravibex.fiverse.feasibility_module.data

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Feasibility map and XFE endpoints. Every call is encrypted: the key and IV travel in the
 * headers param1 and param2, each other value is encrypted on its own.
 */
interface FeasibilityModuleApiService {

    /** Feasibility layers inside the bounds, for the layers whose flag is "true". */
    @GET("v1/feasibility-data")
    suspend fun getFeasibilityPaginated(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Query("min_lat") minLat: String,
        @Query("min_long") minLng: String,
        @Query("max_lat") maxLat: String,
        @Query("max_long") maxLng: String,
        @Query("zoom") zoom: String,
        @Query("filtered") filtered: String,
        @Query("not_feasible") notFeasible: String,
        @Query("fwa_feasible") fwaFeasible: String,
        @Query("ftth_feasible") ftthFeasible: String,
        @Query("fwa_grid") fwaGrid: String
    ): CommonEncryptedDto<String>

    /** Target grids of the filtered categories inside the bounds of the request. */
    @POST("v1/target-grids")
    suspend fun getXfeTargetGrids(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body request: EncryptedRequest
    ): CommonEncryptedDto<String>

    /** One page of the values of each XFE filter tab. */
    @POST("v1/xfe/unique-values")
    suspend fun fetchUniqueValues(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Query("portType") portType: String,
        @Query("customerOrNetworkMap") customerOrNetworkMap: String,
        @Query("angularMap") angularMap: String,
        @Query("splitterType") splitterType: String,
        @Body request: EncryptedRequest
    ): CommonEncryptedDto<String>

    /** One page of the users of a campaign; the listing endpoint itself travels encrypted. */
    @POST("v1/xfe/user-listing")
    suspend fun callApi(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Header("param3") endpoint: String,
        @Body request: EncryptedRequest
    ): CommonEncryptedDto<String>

    /** Starts a call to a listed user. */
    @POST("v1/xfe/call")
    suspend fun sendEncrypted(
        @Header("param1") param1: String,
        @Header("param2") param2: String,
        @Body request: EncryptedRequest
    ): CommonEncryptedDto<String>

    /** The outcome of a call. */
    @POST("v1/xfe/feedback")
    suspend fun sendFeedback(
        @Header("param1") clientCode: String,
        @Header("param2") userCode: String,
        @Body feedback: EncryptedRequest
    ): CommonEncryptedDto<String>
}
