/*
 * Uploads the current order's KML file, plus its PNG thumbnail when one exists, through the
 * update-order use case, and clears local data once the server confirms. The order id comes from
 * PersistenceManager, not from the input data. The request is built on an IO coroutine, and its
 * response Flow is handed back through suspendCoroutine and then collected in doWork. A non-null
 * payload in a Success state deletes the order's database rows and its folder. Otherwise the work
 * is retried until the attempt limit and then fails.
 */
package com.dravibex.fiverse.feature_polygon.work_manager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao_Impl
import com.dravibex.fiverse.feature_polygon.data.remote.response.CreateOrderResponse
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

@HiltWorker
class UpdateOrderApiCallWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val polygonRepository: PolygonRepository,
    private val polygonUseCaseState: PolygonUseCaseState

) : CoroutineWorker(context, workerParams) {


    override suspend fun doWork(): Result {

        val orderId = PersistenceManager(applicationContext).getOrderId()

        // The block resumes the continuation once, at the end of the launched coroutine, with the
        // Flow or with null. Null means no KML file was found or the use case threw.
        val result = suspendCoroutine<Flow<ResponseState<CommonResponse<CreateOrderResponse>>>?> { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                var apiData: Flow<ResponseState<CommonResponse<CreateOrderResponse>>>? = null
                val file = Utility.findExistingFile(applicationContext, orderId, ".kml")
                val file1 = Utility.findExistingFile(applicationContext, orderId, ".png")

                val fileBody: MultipartBody.Part? =
                    file?.asRequestBody("multipart/form-data".toMediaTypeOrNull())?.let {

                        MultipartBody.Part.createFormData(
                            "orderKml",
                            "$orderId.kml",
                            it
                        )

                    }

                // The thumbnail is optional: without a PNG file it stays null and is passed on as
                // null.
                val thumbnail: MultipartBody.Part? =
                    file1?.asRequestBody("image/*".toMediaTypeOrNull())?.let {
                        MultipartBody.Part.createFormData(
                            "thumbnail",
                            "$orderId.png",
                            it
                        )
                    }

                // Without a KML part no request is made, and the run goes on to the retry path
                // below.
                fileBody?.let {
                    try {
                        // The locality name is read straight from the DAO implementation. These
                        // casts hold only while the injected repository and its DAO are these
                        // concrete classes; otherwise they throw ClassCastException.
                        val localityName =
                            ((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl)
                                .getLocalityName(orderId)

                        apiData =
                            polygonUseCaseState.updateOrderUseCase.updateOrder(
                                "IN_PROGRESS",
                                localityName ?: "",
                                orderId,
                                it,
                                thumbnail
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                continuation.resume(apiData)
            }

        }

        var status: CreateOrderResponse? = null

        // Collecting runs until the Flow completes. Error states are ignored, so only a Success
        // can set status.
        result?.collect { state ->
            when (state) {
                is ResponseState.Error -> {
                }

                is ResponseState.Loading -> {
                    Timber.tag("polygon loading response")
                    Timber.d("invoke: %s", state)
                }

                is ResponseState.Success -> {
                    // Each Success overwrites status, so the last one emitted decides the outcome.
                    // A Success whose payload is null resets status to null.
                    status = state.data?.data

                }
            }
        }


        val tag = "TAG"
        if (status != null) {
            Timber.tag(tag)
            Timber.i("result success %s", runAttemptCount)
            Timber.tag(tag)
            Timber.i("result success $status unAttemptCount")


            ((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl)
                .deleteOrderFromLocalDatabase(orderId)
            // Local rows and the order folder are removed only after a confirmed response, with
            // the same order id that was uploaded.
            Utility.deleteFolder(
                applicationContext,
                orderId
            )
            return Result.success()
        }

        // runAttemptCount starts at 0, so runs 0, 1 and 2 ask for a retry, and the fourth run,
        // with count 3, fails for good.
        if (runAttemptCount < 3) {
            Timber.tag(tag)
            Timber.i("result retry %s", runAttemptCount)
            return Result.retry()
        } else {
            Timber.tag(tag)
            Timber.i("result failed %s", runAttemptCount)
            return Result.failure()
        }
    }


}
