/*
 * Declares two suspending searches that implementations must provide, so callers need a coroutine.
 */
package com.dravibex.fiverse.feature_search.domain.repository

import com.dravibex.fiverse.feature_search.data.request.SearchGisRequest
import com.dravibex.fiverse.feature_search.data.response.SearchPlaceResponse
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto

interface SearchRepository {
    suspend fun searchPlaces(query: String): SearchPlaceResponse

    /**
     * Returns the result wrapped in CommonEncryptedDto of String rather than a decoded response
     * type.
     */
    suspend fun searchGis(
        param1: String,
        param2: String,
        searchGisRequest: SearchGisRequest
    ): CommonEncryptedDto<String>
}
