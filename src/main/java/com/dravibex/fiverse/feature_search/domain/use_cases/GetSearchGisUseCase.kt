/*
 * Searches the GIS records through the repository by one chosen identifier and reports progress as
 * a cold flow of Loading, then Error or Success. The request fields are put in a list in a fixed
 * order and passed to encryptRequest. The bracketed string it returns in param3.param3 is split
 * back into id, limit, page and location by position. Those values build a fresh SearchGisRequest,
 * which is sent with param1 and param2. The raw result goes through decryptResponseGson into the
 * instance field response, which is emitted on success.
 */
package com.dravibex.fiverse.feature_search.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_search.data.request.SearchGisRequest
import com.dravibex.fiverse.feature_search.data.response.SearchGisResponse
import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository
import com.dravibex.fiverse.feature_search.presentation.SearchItem
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.flow
import java.io.IOException

class GetSearchGisUseCase(private val repository: SearchRepository) {
    /**
     * Kept on the instance rather than inside the flow, so the last decoded value persists between
     * collections and calls of the same use case.
     */
    private var response = CommonResponse<SearchGisResponse>()
    operator fun invoke(
        selectedOption: SearchItem,
        searchGisRequest: SearchGisRequest
    ) = flow<ResponseState<CommonResponse<SearchGisResponse>>> {
        // The flow is cold, so each collection emits Loading first and then repeats the whole
        // request.
        emit(ResponseState.Loading())
        // This is set only after decoding finishes without throwing, so Success is never emitted
        // alongside an Error.
        var received = false
        try {
            // Prepare a list to hold parameters for encryption
            val listToEncrypt = mutableListOf<Any>()

            // Add the selectedOption value first
            when (selectedOption) {
                // Only the field matching the chosen option is added, and it always goes first
                // because index 0 is read back as the id.
                SearchItem.BY_FAT_ID -> listToEncrypt.add(searchGisRequest.fat_id ?: "")
                SearchItem.BY_ODF_ID -> listToEncrypt.add(searchGisRequest.odf_id ?: "")
                SearchItem.BY_OLT_ID -> listToEncrypt.add(searchGisRequest.olt_id ?: "")
                SearchItem.BY_BUILDING_ID -> listToEncrypt.add(searchGisRequest.building_id ?: "")
                SearchItem.BY_RFS_ID -> listToEncrypt.add(searchGisRequest.rfs_id ?: "")
                SearchItem.BY_MW_ID -> listToEncrypt.add(searchGisRequest.mw_id ?: "")
                SearchItem.BY_FTTH_RFS_OD -> listToEncrypt.add(searchGisRequest.ftth_rfs_od ?: "")
                SearchItem.BY_CWIP_ID -> listToEncrypt.add(searchGisRequest.cwip_id ?: "")
                else -> {}
            }

            // Add the limit, page, and current_location parameters
            listToEncrypt.add(searchGisRequest.limit)
            // The order limit, page, location must match indexes 1 to 3 read back from parts
            // below.
            listToEncrypt.add(searchGisRequest.page ?: "")
            listToEncrypt.add(searchGisRequest.current_location ?: "")

            // Encrypt the list of parameters
            val encryptedGisRequest = encryptRequest(listToEncrypt)

            // Process the encrypted parameters
            val parts =
                encryptedGisRequest.param3?.param3?.removeSurrounding("[", "]")?.split(',')
                    ?.map { it.trim().ifEmpty { null } }
                    ?: emptyList()

            // For example, "[a, b, , d]" loses its brackets, splits on commas and is trimmed; the
            // empty entry becomes null. That gives id "a", limit "b", page "" through the
            // fallback, and location "d".
            val id = parts.getOrNull(0) ?: ""
            val encryptedLimit = parts.getOrNull(1) ?: ""
            val encryptedPage = parts.getOrNull(2) ?: ""
            // Unlike the other parts, a missing location stays null instead of becoming an empty
            // string.
            val encryptedCurrentLocation = parts.getOrNull(3)

            // Create the request object based on the selected option
            val request = when (selectedOption) {
                // Each branch fills only the matching id field with the value from the parts
                // string, so the original plain request is not sent.
                SearchItem.BY_FAT_ID -> SearchGisRequest(
                    fat_id = id,
                    limit = encryptedLimit,
                    page = encryptedPage,
                    current_location = encryptedCurrentLocation
                )

                SearchItem.BY_ODF_ID -> SearchGisRequest(
                    odf_id = id,
                    limit = encryptedLimit,
                    page = encryptedPage,
                    current_location = encryptedCurrentLocation
                )

                SearchItem.BY_OLT_ID -> SearchGisRequest(
                    olt_id = id,
                    limit = encryptedLimit,
                    page = encryptedPage,
                    current_location = encryptedCurrentLocation
                )

                SearchItem.BY_BUILDING_ID -> SearchGisRequest(
                    building_id = id,
                    limit = encryptedLimit,
                    page = encryptedPage,
                    current_location = encryptedCurrentLocation
                )

                SearchItem.BY_RFS_ID -> SearchGisRequest(
                    rfs_id = id,
                    limit = encryptedLimit,
                    page = encryptedPage,
                    current_location = encryptedCurrentLocation
                )

                SearchItem.BY_MW_ID -> SearchGisRequest(
                    mw_id = id,
                    limit = encryptedLimit,
                    page = encryptedPage,
                    current_location = encryptedCurrentLocation
                )

                SearchItem.BY_FTTH_RFS_OD -> SearchGisRequest(
                    ftth_rfs_od = id,
                    limit = encryptedLimit,
                    page = encryptedPage,
                    current_location = encryptedCurrentLocation
                )

                SearchItem.BY_CWIP_ID -> SearchGisRequest(
                    cwip_id = id,
                    limit = encryptedLimit,
                    page = encryptedPage,
                    current_location = encryptedCurrentLocation
                )

                else -> SearchGisRequest()
            }
            // param1 and param2 go alongside the rebuilt request, and null values are replaced by
            // empty strings.
            val result = repository.searchGis(
                encryptedGisRequest.param1 ?: "",
                encryptedGisRequest.param2 ?: "",
                request
            )
            // The anonymous TypeToken keeps the generic SearchGisResponse type so the decoded body
            // is typed correctly.
            response = decryptResponseGson(
                result,
                object : TypeToken<CommonResponse<SearchGisResponse>>() {}
            )
            received = true

        } catch (e: InvalidInputFieldException) {
            emit(ResponseState.Error(error = e.message.toString()))
        } catch (e: java.net.ConnectException) {
            // ConnectException must be caught before IOException because it is a subclass and
            // would otherwise never reach this branch.
            if (e.message?.contains("Failed to connect to") == true) {
                val errorMessage = "No internet connection"
                emit(ResponseState.Error(error = errorMessage))
            } else {
                emit(ResponseState.Error(error = e.message ?: "No internet connection"))
            }
        } catch (e: IOException) {
            // A host lookup failure is reported as no connection; any other I/O message is passed
            // through.
            if (e.message?.contains("Unable to resolve host") == true) {
                val errorMessage = "No internet connection"
                emit(ResponseState.Error(error = errorMessage))
            } else {
                emit(ResponseState.Error(error = e.message ?: "No internet connection"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure is printed and reported with its message, or a generic text if the
            // message is null.
            emit(ResponseState.Error(error = e.message ?: "Something went wrong"))
        }
        // Success is emitted after the try block, so an exception thrown while the collector
        // handles it is not caught here and turned into an Error.
        if (received) emit(ResponseState.Success(response))
    }

}
