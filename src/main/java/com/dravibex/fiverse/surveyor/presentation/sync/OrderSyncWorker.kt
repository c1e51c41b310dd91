package com.dravibex.fiverse.surveyor.presentation.sync

import Ba.c_2
import I9.g
import I9.p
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
    /**
     * The result is success only when the sent pair's first value is true. A null result, a false
     * flag or any exception gives failure, and retry is never returned.
     */
    override suspend fun doWork(): Result {
        return try {
            val data = g {
                val persistenceManager = PersistenceManager(applicationContext)
                // A non-numeric user id becomes 0 instead of failing the run.
                val userId = persistenceManager.getUserId().toIntOrNull() ?: 0
                val surveyTypeIdRaw = persistenceManager.getPrefs().getInt("SurveyTypeId", -1)
                val surveyType = SurveyType.NONE
                // Only survey type ids 1 and 2 are synced. -1 means the preference was never
                // stored.
                if (surveyTypeIdRaw == 1 || surveyTypeIdRaw == 2) {
                    syncUserDrivenDataUseCase.createSyncFlow(
                        null,
                        userId,
                        surveyTypeIdRaw
                    ).collect {
                        when (it) {
                            is ResponseState.Loading -> {
                                c_2.a.l("OrderSyncWorker")
                                c_2.a.c("Syncing orders")
                            }
                            is ResponseState.Error -> {
                                c_2.a.l("OrderSyncWorker")
                                c_2.a.c("${it}")
                                // Sending false makes doWork return failure.
                                send(Pair(false, "Error syncing orders"))
                            }
                            is ResponseState.Success -> {
                                c_2.a.l("OrderSyncWorker")
                                c_2.a.c(it.message)
                                // If data is null, toString() yields the text "null" rather than
                                // throwing.
                                send(Pair(true, it.data?.second.toString()))
                            }
                        }
                    }

                } else {
                    c_2.a.l("OrderSyncWorker")
                    val errorMessage = "Invalid SurveyType >> SurveyTypeId is $surveyTypeIdRaw, skipping sync."
                    c_2.a.e(errorMessage)
                    // Sending true makes an unsupported survey type count as success, so the run
                    // is not reported as failed.
                    send(Pair(true, "Invalid SurveyType"))
                }

            }.p()
            val synced = data?.first
            val message = data?.second
            c_2.a.l("OrderSyncWorker")
            c_2.a.c("Synced: $synced, $message")
            if (data != null && data.first) {
                c_2.a.l("OrderSyncWorker")
                c_2.a.e("Background data sync successfully")
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            c_2.a.l("OrderSyncWorker")
            c_2.a.e("Sync Failed: ${e.message}")
            Result.failure()
        }
    }
}
