/*
 * Declares the surveyor's network calls as an interface. The save and map-filter calls take key or
 * token pairs and return CommonEncryptedDto<String>. Image upload and sync instead return a Flow
 * of ResponseState.
 */
package com.dravibex.fiverse.surveyor.domain.repository

import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.data.remote.response.SnappedCoordinates
import com.dravibex.fiverse.surveyor.data.remote.response.UploadImageList
import com.dravibex.fiverse.utils.ResponseState
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * The surveyor's calls to the backend: saving user-driven data, uploading form images and
 * snapping a driven path to roads.
 */
interface SurveyorRepository {
    /**
     * The result is nullable, so callers must handle a missing response.
     */
    suspend fun saveDrivenData(userDrivenDataId: String?, apiKey: String, secretKey: String, request: EncryptedRequest): CommonEncryptedDto<String>?

    fun uploadFormImage(fiberAccountID: String, fiberAccountFkId: String, fiverseSecureHeader: String, file: MultipartBody.Part): Flow<ResponseState<List<UploadImageList>>>

    /**
     * Takes the service url and key on every call, with the path given as a single String.
     */
    suspend fun getSnappedToRoadPoints(url: String, path: String, interpolate: Boolean, key: String): SnappedCoordinates

    suspend fun mapFilterData(apiKey: String, authToken: String, extraPath1: String, extraPath2: String, extraPath3: String): CommonEncryptedDto<String>

    /**
     * The Gson TypeToken carries the full generic type CommonResponse<UnSyncedFormData>, which
     * erasure would otherwise hide from parsing. userId is nullable.
     */
    fun syncUserDrivenData(userId: Int?, forms: List<Any>, typeToken: TypeToken<CommonResponse<UnSyncedFormData>>): Flow<ResponseState<UnSyncedFormData>>
}
