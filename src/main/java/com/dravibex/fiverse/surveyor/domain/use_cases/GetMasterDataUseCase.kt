/*
 * Fetches the surveyor master data as a cold flow. It emits Loading, then downloads and decrypts
 * the response through the home repository. It stores the payload through the user repository when
 * the data is newer than the caller's timestamp or carries no timestamp, then emits it as Success.
 * Server failures and thrown exceptions become Error states with a readable message.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases

import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.remote.response.SurveyorMasterData
import com.dravibex.fiverse.utils.InvalidInputFieldException
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.decryptResponseGson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.ConnectException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class GetMasterDataUseCase(
    private val homeRepository: HomeRepository,
    private val userRepository: UserRepository
) {
    /**
     * Each collection of the flow overwrites this field, so collectors of one instance share and
     * replace the same object.
     */
    var masterDataResponse = CommonResponse<SurveyorMasterData>()

    /**
     * previousLastUpdatedTimestamp is in epoch millis. For example, a stored 1000 against a server
     * value of 2000 leads to an insert, while 2000 against 2000 skips it.
     */
    operator fun invoke(previousLastUpdatedTimestamp: Long): Flow<ResponseState<CommonResponse<SurveyorMasterData>>> {
        return flow {
            try {
                emit(ResponseState.Loading())
                masterDataResponse = homeRepository.getMasterData().decryptResponseGson(object : TypeToken<CommonResponse<SurveyorMasterData>>() {})
                // Any status other than the exact text Success ends the flow after one Error,
                // which carries the server code as a string.
                if (masterDataResponse.status != "Success") {
                    emit(ResponseState.Error(message = masterDataResponse.message ?: "Something went wrong", resultCode = masterDataResponse.code.toString()))
                    return@flow
                } else {
                    // Server timestamp in epoch millis, or null when the server sent none
                    val localNewTime = masterDataResponse.data?.lastUpdatedOn?.let {
                        // The text has no zone, so it is read as local time in the device's
                        // default zone. Text that is not ISO local date-time throws and lands in
                        // the generic catch.
                        LocalDateTime.parse(
                            masterDataResponse.data?.lastUpdatedOn.toString(),
                            DateTimeFormatter.ISO_LOCAL_DATE_TIME
                        )
                            .atZone(ZoneId.systemDefault())
                            .toInstant()
                            .toEpochMilli()
                    }

                    if (localNewTime != null) {
                        // Only store the master data when it is newer than the stored copy
                        if (localNewTime > previousLastUpdatedTimestamp) {
                            // lastUpdatedOn is rewritten from ISO text to a millis string before
                            // storing. When the data is not newer, the emitted copy keeps the ISO
                            // text.
                            masterDataResponse.data?.let { masterData ->
                                masterData.lastUpdatedOn?.let {
                                    masterDataResponse.data?.lastUpdatedOn = LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                                        .atZone(ZoneId.systemDefault())
                                        .toInstant()
                                        .toEpochMilli().toString()
                                }
                            }

                            masterDataResponse.data?.let {
                                userRepository.insertSurveyorMasterData(it.toMasterEntity())
                            }
                        }
                    } else {
                        // With no server timestamp, the data is always stored, stamped with the
                        // device's current time.
                        masterDataResponse.data?.lastUpdatedOn = System.currentTimeMillis().toString()
                        masterDataResponse.data?.let {
                            userRepository.insertSurveyorMasterData(it.toMasterEntity())
                        }
                    }
                    // Success is emitted whether or not the data was stored.
                    emit(ResponseState.Success(masterDataResponse))
                }
            } catch (e: InvalidInputFieldException) {
                emit(ResponseState.Error(message = e.message.toString()))
            } catch (e: ConnectException) {
                // ConnectException is an IOException, so this handler must stay above the
                // IOException one.
                if (e.message?.contains("Failed to connect to") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(
                        ResponseState.Error(
                            message = e.message
                                ?: "No internet connection"
                        )
                    )
                }

            } catch (e: IOException) {
                // Host resolution failures get the same fixed offline message. Other I/O errors
                // keep their own text.
                if (e.message?.contains("Unable to resolve host") == true) {
                    emit(ResponseState.Error(message = "No internet connection"))
                } else {
                    emit(
                        ResponseState.Error(
                            message = e.message
                                ?: "No internet connection"
                        )
                    )
                }
            } catch (e: Exception) {
                emit(ResponseState.Error(message = e.message ?: "Something went wrong"))
            }
        }
    }
}
