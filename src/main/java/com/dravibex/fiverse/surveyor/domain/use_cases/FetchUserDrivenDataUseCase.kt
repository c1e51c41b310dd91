/*
 * Fetches one project's user-driven survey data as a cold Flow. It emits Loading, sends an
 * encrypted request through the repository's API service and decrypts the reply. It then stores
 * any marketing and planning surveyor records through the local DAO and emits the collected user
 * IDs as Success. Errors and non-"Success" statuses become Error emissions rather than thrown
 * exceptions. Nothing runs until the flow is collected, and each collection repeats both the
 * network call and the local inserts.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSessionUserID
import com.dravibex.fiverse.surveyor.data.local.models.SurveySyncedData
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.VisionLayerFetchOptions
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import com.dravibex.fiverse.utils.encryptRequest
import java.net.ConnectException
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both repositories must be the concrete implementations, because fetch casts them to reach the
 * API service and the DAO; any other implementation fails the cast, and that failure is emitted as
 * an Error.
 */
class FetchUserDrivenDataUseCase(private val localServiceRepository: SurveyorLocalServiceRepository,
    private val repository: SurveyorRepository) {

    /**
     * Each collection emits Loading first, then exactly one Error or Success.
     */
    fun fetch(projectId: Int, options: VisionLayerFetchOptions): Flow<ResponseState<CurrentSessionUserID>> = flow {
        try {
            emit(ResponseState.Loading())
            // The five values go in as one ordered list; the encrypted form of that list comes
            // back inside param3 of the result.
            val requestData = encryptRequest(
                arrayListOf(
                    projectId,
                    true,
                    true,
                    true,
                    options.performSurvey,
                )
            )

            // The encrypted list parameters arrive as "[a, b, ...]"; blank entries become null
            val encryptedParams = (requestData.param3 as EncryptedRequest?)?.param3
                ?.removeSurrounding("[", "]")
                ?.split(',')
                ?.map { it.trim().ifEmpty { null } }
                ?: emptyList()

            // The parsed entries are passed out of list order (index 3 goes before 1 and 2). An
            // absent entry becomes an empty string: if only three entries parse, indices 3 and 4
            // are both sent as "".
            val response = (repository as SurveyorRepositoryImpl).surveyorApiService.getUserDrivenData(
                requestData.param1 ?: "",
                requestData.param2 ?: "",
                encryptedParams.getOrNull(0) ?: "",
                encryptedParams.getOrNull(3) ?: "",
                encryptedParams.getOrNull(1) ?: "",
                encryptedParams.getOrNull(2) ?: "",
                encryptedParams.getOrNull(4) ?: ""
            )
            val typeToken = object : TypeToken<CommonResponse<SurveySyncedData>>() {}
            // A null response makes the non-null assertion throw, which reaches the generic catch
            // and is emitted as an Error.
            val decryptResponse: CommonResponse<SurveySyncedData> = response!!.decryptResponseGson(typeToken)

            // The status must equal "Success" exactly; any other value, including a different
            // case, ends the flow after one Error.
            if (decryptResponse.status != "Success") {
                emit(ResponseState.Error(
                    message = decryptResponse.message ?: "Something went wrong",
                    code = decryptResponse.code.toString()
                ))
                return@flow
            }

            // If data is null the cast throws, and this also ends as an Error through the generic
            // catch.
            val syncedData = decryptResponse.data as SurveySyncedData
            val marketingSurveyor = syncedData.marketingSurveyor
            if(marketingSurveyor != null){
                val localDao = (localServiceRepository as SurveyorLocalServiceRepositoryImpl).dao as SurveyorLocalServiceDao_Impl
                localDao.insertMarketingSurveyor(marketingSurveyor)
            }
            val planningSurveyor = syncedData.planningSurveyor
            if(planningSurveyor != null){
                val localDao = (localServiceRepository as SurveyorLocalServiceRepositoryImpl).dao as SurveyorLocalServiceDao_Impl
                localDao.insertPlanningSurveyor(planningSurveyor)
            }

            // The final ID comes from oltOdfPlanning, which is never stored locally; otherUserId
            // is always 0.
            with(syncedData) {
                CurrentSessionUserID(
                    marketingUserId = marketingSurveyor?.userId,
                    planningUserId = planningSurveyor?.userId,
                    finalUserId = oltOdfPlanning?.userId,
                    otherUserId = 0
                )
            }.let {
                // The tag applies only to the next Timber call, so the log line below carries it.
                Timber.tag("FetchUserDrivenDataUseCase")
                Timber.e(" newSessionUserIDs: $it")
                emit(ResponseState.Success(data = it))
            }

        } catch (ex: ConnectException) {
            // Both branches emit an Error; only the message differs, with a fixed text when the
            // connect failure text is present.
            if (ex.message?.contains("Failed to connect to") == true){
                emit(ResponseState.Error(
                    message = "No internet connection",
                ))
            }else{
                emit(ResponseState.Error(
                    message = ex.message ?: "No internet connection",
                ))
            }
        } catch (ex: Exception) {
            // The exception is logged before mapping; a message mentioning "Unable to resolve
            // host" is reported as no internet connection.
            Timber.e(ex)
            if (ex.message?.contains("Unable to resolve host") == true){
                emit(ResponseState.Error(
                    message = "No internet connection",
                ))
            }else{
                emit(ResponseState.Error(
                    message = ex.message ?: "No internet connection",
                ))
            }
        }
    }
}
