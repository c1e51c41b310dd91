/*
 * Turns search requests into SearchService calls. Place searches build their endpoint from a URL
 * held in app settings, while GIS searches spread one SearchGisRequest into the service's separate
 * header and query arguments.
 */
package com.dravibex.fiverse.feature_search.data.repositoryImpl

import com.dravibex.fiverse.feature_search.data.SearchService
import com.dravibex.fiverse.feature_search.data.request.SearchGisRequest
import com.dravibex.fiverse.feature_search.data.response.SearchPlaceResponse
import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
    private val surveyorLocalServiceDao: SurveyorLocalServiceDao,
    private val searchService: SearchService
) : SearchRepository
{
    // The endpoint is the maps_url setting joined to a fixed text-search path, so the setting must
    // end with a slash for the two to join correctly.
    override suspend fun searchPlaces(query: String):SearchPlaceResponse{
        return searchService.searchPlaces(
            com.dravibex.fiverse.utils.utilities.Utility.getSetting(com.dravibex.fiverse.FTTHApplication.appContext, com.dravibex.fiverse.R.string.maps_url) + "maps/api/place/textsearch/json",
            query,
            "YOUR_GOOGLE_MAPS_API_KEY"
        )
    }

    override suspend fun searchGis(
        param1: String,
        param2: String,
        searchGisRequest: SearchGisRequest
    ): CommonEncryptedDto<String> {
        // Arguments are passed by position and must follow searchData's parameter order;
        // ftth_rfs_od supplies the ftth_rfs_id query parameter. The encrypted wrapper comes back
        // unchanged.
        return searchService.searchData(
            param1,
            param2,
            searchGisRequest.fat_id,
            searchGisRequest.olt_id,
            searchGisRequest.building_id,
            searchGisRequest.rfs_id,
            searchGisRequest.mw_id,
            searchGisRequest.ftth_rfs_od,
            searchGisRequest.cwip_id,
            searchGisRequest.odf_id,
            searchGisRequest.limit,
            searchGisRequest.page,
            searchGisRequest.current_location,
        )
    }
}
