/*
 * Runs one background sync of user-driven survey data for the stored user and survey type, and
 * maps the outcome to a WorkManager Result. A channelFlow bridges the use case's stream: Loading
 * states are only logged, Error sends (false, message) and Success sends (true, second part of
 * data). firstOrNull takes the first sent pair and stops collecting, so the first Error or Success
 * decides the result.
 */
package com.dravibex.fiverse.surveyor.presentation.sync

import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.surveyor.domain.use_cases.SyncUserDrivenDataUseCase
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.ResponseState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class OrderSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val syncUserDrivenDataUseCase: SyncUserDrivenDataUseCase
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            val data = channelFlow {
                val persistenceManager = PersistenceManager(applicationContext)
                // A missing or non-numeric user id becomes 0.
                val userId = persistenceManager.getUserId().toIntOrNull() ?: 0
                val surveyTypeIdRaw = persistenceManager.getPrefs().getInt("SurveyTypeId", -1)
                val surveyType = SurveyType.NONE
                // Only survey type ids 1 and 2 are synced; the default -1 or any other value takes
                // the else branch.
                if (surveyTypeIdRaw == 1 || surveyTypeIdRaw == 2) {
                    syncUserDrivenDataUseCase.createSyncFlow(
                        null,
                        userId,
                        surveyTypeIdRaw
                    ).collect {
                        when (it) {
                            is ResponseState.Loading -> {
                                Timber.tag("OrderSyncWorker")
                                Timber.d("Syncing orders")
                            }
                            is ResponseState.Error -> {
                                Timber.tag("OrderSyncWorker")
                                Timber.d("${it}")
                                send(Pair(false, "Error syncing orders"))
                            }
                            is ResponseState.Success -> {
                                Timber.tag("OrderSyncWorker")
                                Timber.d(it.message)
                                // it.data?.second may be null, which toString turns into the text
                                // "null".
                                send(Pair(true, it.data?.second.toString()))
                            }
                        }
                    }

                } else {
                    Timber.tag("OrderSyncWorker")
                    val errorMessage = "Invalid SurveyType >> SurveyTypeId is $surveyTypeIdRaw, skipping sync."
                    Timber.e(errorMessage)
                    // An invalid type is reported as success, so the worker finishes without
                    // syncing and without a retry.
                    send(Pair(true, "Invalid SurveyType"))
                }

            }.firstOrNull()
            val synced = data?.first
            val message = data?.second
            Timber.tag("OrderSyncWorker")
            Timber.d("Synced: $synced, $message")
            if (data != null && data.first) {
                Timber.tag("OrderSyncWorker")
                Timber.e("Background data sync successfully")
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            Timber.tag("OrderSyncWorker")
            Timber.e("Sync Failed: ${e.message}")
            Result.failure()
        }
    }
}
