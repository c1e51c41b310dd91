/*
 * Implements the surveyor repository on top of a remote API service. Request data is encrypted
 * with encryptRequest before sending, and replies are decrypted with decryptResponseGson into a
 * CommonResponse whose code 105 or 200 counts as success. The Flow methods emit Loading, then one
 * Success or Error, while the suspend methods hand calls straight to the service and leave errors
 * to the caller.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.local.models.Roads
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.remote.SurveyorApiService
import com.dravibex.fiverse.surveyor.data.remote.response.UploadImageList
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.models.Buildings
import com.dravibex.fiverse.surveyor.data.local.models.GroupBuilding
import com.dravibex.fiverse.surveyor.data.local.models.SurveyData
import com.dravibex.fiverse.surveyor.data.local.models.UnSyncedFormData
import com.dravibex.fiverse.surveyor.data.local.models.toHousingBuilding
import com.dravibex.fiverse.surveyor.data.remote.response.SnappedCoordinates
import timber.log.Timber
import java.net.ConnectException

class SurveyorRepositoryImpl(
    val surveyorApiService: SurveyorApiService
) : SurveyorRepository {
    override suspend fun saveDrivenData(
        userDrivenDataId: String?,
        apiKey: String,
        secretKey: String,
        request: EncryptedRequest
    ): CommonEncryptedDto<String>? {
        // A non-null id goes to saveUserDrivenData as an extra argument; a null id routes to
        // saveAllUserDrivenData, which takes only the keys and request.
        return if (userDrivenDataId != null) {
            surveyorApiService.saveUserDrivenData(apiKey, secretKey, userDrivenDataId, request)
        } else {
            surveyorApiService.saveAllUserDrivenData(apiKey, secretKey, request)
        }
    }

    override fun uploadFormImage(
        fiberAccountID: String,
        fiberAccountFkId: String,
        fiverseSecureHeader: String,
        file: MultipartBody.Part,
    ): Flow<ResponseState<List<UploadImageList>>> = flow {
        try {
            emit(ResponseState.Loading())
            // The order of these three values matters, because the split below reads them back by
            // position as order, entity and entity type ids.
            val getEncryptedRequest = encryptRequest(
                arrayListOf(
                    fiberAccountID,
                    fiberAccountFkId,
                    fiverseSecureHeader
                )
            )
            // The encrypted values come back as a bracketed, comma-separated list
            val list = getEncryptedRequest.param3?.param3.toString().let {
                // Example: "[a, b, c]" becomes "a, b, c", then ["a", " b", " c"], and trim drops
                // the spaces. If param3 is null, toString gives "null", so list[1] throws and the
                // catch emits an Error.
                it.removeSurrounding("[", "]")
            }.split(',')
            val response = surveyorApiService.uploadImage(
                param1 = getEncryptedRequest.param1.orEmpty(),
                param2 = getEncryptedRequest.param2.orEmpty(),
                orderId = list[0].trim(),
                entityId = list[1].trim(),
                entityTypeId = list[2].trim(),
                entityImage = file
            )
            // The anonymous TypeToken keeps the generic list type for Gson. A null response fails
            // the !! check and ends up in the generic Exception branch.
            val responseDecrypt = decryptResponseGson<CommonResponse<List<UploadImageList>>>(
                response = response!!,
                type = object : TypeToken<CommonResponse<List<UploadImageList>>>() {})
            Timber.tag("uploadFormImage").d("response: ${responseDecrypt.data}")
            when (responseDecrypt.code) {
                105, 200 -> {
                    emit(ResponseState.Success(data = responseDecrypt.data))
                }

                else -> {
                    emit(
                        ResponseState.Error(
                            message = responseDecrypt.message
                                ?: "Something went wrong"
                        )
                    )
                }
            }
        } catch (e: ConnectException) {
            // A connection that could not be opened is shown as no internet, while other
            // ConnectException messages pass through unchanged.
            if (e.message?.contains("Failed to connect to") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        } catch (e: Exception) {
            // A failed host name lookup is also reported as no internet. Any exception without a
            // message falls back to the same text.
            if (e.message?.contains("Unable to resolve host") == true) {
                emit(ResponseState.Error(message = "No internet connection"))
            } else {
                emit(ResponseState.Error(message = e.message ?: "No internet connection"))
            }
        }
    }

    /**
     * The encrypted reply is returned without decryption, and the caller decrypts it.
     */
    override suspend fun mapFilterData(apiKey: String, authToken: String, extraPath1: String, extraPath2: String, extraPath3: String): CommonEncryptedDto<String> =
        surveyorApiService.getMapFilters(apiKey, authToken, extraPath1, extraPath2, extraPath3)

    /**
     * The service takes interpolate before path, which is the reverse of this method's own
     * parameter order.
     */
    override suspend fun getSnappedToRoadPoints(url: String, path: String, interpolate: Boolean, key: String): SnappedCoordinates =
        surveyorApiService.fetchSnappedCoordinates(url, interpolate, path, key)

    /**
     * Sends the given unsynced forms as one SurveyData and reports the data the backend accepted.
     */
    override fun syncUserDrivenData(
        userId: Int?,
        forms: List<Any>,
        typeToken: TypeToken<CommonResponse<UnSyncedFormData>>,
    ): Flow<ResponseState<UnSyncedFormData>> = flow {
        // Loading is emitted before any work starts. This flow has no catch, so failures while
        // building or sending the payload reach the collector as exceptions.
        emit(ResponseState.Loading())
        // Each section is picked out of the untyped list by type, so elements of other types are
        // dropped and a type with no elements gives an empty list. Example: [pole1, fat1, pole2]
        // gives poles [pole1, pole2] and fat [fat1]. The housing forms are converted with an empty
        // list, and missing, the deletion fields, markers and housePin are sent as null.
        val surveyData = SurveyData(
            userId = userId,
            buildings = Buildings(
                missing = null,
                userDriven = GroupBuilding(
                    forms.filterIsInstance<CommercialBuildingFormEntity>(),
                    forms.filterIsInstance<HousingBuildingFormEntity>().map { it.toHousingBuilding(emptyList()) },
                    forms.filterIsInstance<ResidentialBuildingFormEntity>(),
                ),
            ),
            deletedItems = null,
            deletedImageItems = null,
            fat = forms.filterIsInstance<FatFormEntity>(),
            laneSurvey = forms.filterIsInstance<LaneSurveyFormEntity>(),
            markers = null,
            tentativeOdf = forms.filterIsInstance<OdfFormEntity>(),
            poles = forms.filterIsInstance<PoleFormEntity>(),
            roads = Roads(forms.filterIsInstance<SurveyorTraversedRoadEntity>(), forms.filterIsInstance<VisionRoad>()),
            otb = forms.filterIsInstance<OtbFormEntity>(),
            manhole = forms.filterIsInstance<ManholeFormEntity>(),
            handhole = forms.filterIsInstance<HandholeFormEntity>(),
            roadClosure = forms.filterIsInstance<RoadClosureFromEntity>(),
            startEndPoint = forms.filterIsInstance<StartEndPointEntity>(),
            housePin = null,
        )
        val encrypted = encryptRequest(surveyData)
        // The whole payload travels as one encrypted request. A null param3 fails the !! check,
        // and an empty reply becomes an IOException.
        val response = surveyorApiService.saveAllUserDrivenData(
            encrypted.param1.orEmpty(), encrypted.param2.orEmpty(), encrypted.param3!!
        ) ?: throw java.io.IOException("Empty response from the sync endpoint")
        // The caller's TypeToken decides how the decrypted data is deserialized.
        val decrypted = decryptResponseGson(response, typeToken)
        when (decrypted.code) {
            // The success codes are the same as in uploadFormImage, but this Error also carries
            // the code as a string, so 401 becomes "401".
            105, 200 -> emit(ResponseState.Success(decrypted.data))
            else -> emit(ResponseState.Error(message = decrypted.message ?: "Something went wrong", code = decrypted.code.toString()))
        }
    }
}
