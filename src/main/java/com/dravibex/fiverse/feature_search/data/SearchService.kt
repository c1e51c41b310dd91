/*
 * Declares the two Retrofit search calls. searchPlaces takes its full URL on each call, while
 * searchData hits a fixed relative path on the base URL, sending param1 and param2 as headers and
 * returning an encrypted String wrapper.
 */
package com.dravibex.fiverse.feature_search.data

import com.dravibex.fiverse.feature_search.data.response.SearchPlaceResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchService
{
    @GET
    suspend fun searchPlaces(
        @Url url:String,
        @Query("query") query: String,
        @Query("key") apiKey: String
    ):SearchPlaceResponse

    // Retrofit leaves out query parameters whose value is null, so only the identifiers set on a
    // request are sent, while limit is always sent.
    @GET("v2/api/search-data/")
    suspend fun searchData(
        @Header("param1")     param1: String,
        @Header("param2")     param2: String,
        @Query("fat_id")       fat_id: String?,
        @Query("olt_id")       olt_id: String?,
        @Query("building_id")  building_id: String?,
        @Query("rfs_id")       rfs_id: String?,
        @Query("mw_id")        mw_id: String?,
        @Query("ftth_rfs_id")  ftth_rfs_id: String?,
        @Query("cwip_id")      cwip_id: String?,
        @Query("odf_id")       odf_id: String?,
        @Query("limit")        limit: String,
        @Query("page")        page: String?,
        @Query("current_location")        current_location: String?,
    ) : CommonEncryptedDto<String>

}
