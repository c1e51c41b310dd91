/*
 * Keeps local copies of circle KML files in the app's internal "/circle" directory and hands them
 * out as flows of ResponseState. On construction the user's circles are loaded from UserRepository
 * into memory. downloadAllCircles refreshes every file with a URL when the cache is stale, and
 * getCircle serves a cached file or downloads a single one. Both paths go through
 * downloadCircleFile, which writes the file and records it in the repository. The isDownloading
 * flag ties them together: getCircle keeps polling while a bulk download runs.
 */
package com.dravibex.fiverse.network

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.utilities.Utility
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import javax.inject.Inject

class CircleKMLManager @Inject constructor(
    private val context: Context,
    private val userRepository: UserRepository,
    private val polygonUseCaseState: PolygonUseCaseState
) {
    private val httpClient: OkHttpClient = OkHttpClient.Builder().build()
    /**
     * Each circle's file is stored here under the circle id as its file name.
     */
    private val circleDirectory: File = Utility.getInternalFile(context, "/circle")
    /**
     * Replaced as a whole by loadUserCircles and read without locking. It stays empty until the
     * init load finishes, so earlier calls find no circles.
     */
    @Volatile
    private var userCircles: List<UserCircleEntity> = emptyList()
    var kmlFile: File? = null
    @Volatile
    private var lastSyncTime: Long = 0L

    /**
     * Thanks to SupervisorJob, a failing child coroutine does not cancel the others launched here.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    private val isDownloading = MutableStateFlow(false)
    private val downloadingState = isDownloading.asStateFlow()

    companion object {}


    /**
     * The load runs asynchronously, so the constructor returns before userCircles is filled.
     */
    init {
        scope.launch {
            loadUserCircles()
        }
    }


    private suspend fun loadUserCircles() {
        userCircles = userRepository.getUserCircles()
        lastSyncTime = userCircles.firstOrNull()?.timeStamp ?: 0L
    }

    /**
     * Returns at once when no bulk download is running. Otherwise it checks again every 300 ms and
     * emits Loading on each pass.
     */
    private suspend fun waitIfDownloading(collector: FlowCollector<ResponseState<File>>) {
        while (downloadingState.value) {
            delay(300)
            Timber.tag("getCircle").e("isDownloading is still in pending")
            collector.emit(ResponseState.Loading())
        }
    }


    /**
     * Returns immediately. The channel flow is collected in scope by launchIn, and the states it
     * sends go only to that collection.
     */
    fun downloadAllCircles() {
        channelFlow<ResponseState<File>> {
            val now = System.currentTimeMillis()
            // The window is 24*60*60*1000 = 86,400,000 ms. Data counts as fresh only if the last
            // sync is within that window and every known circle already has its file.
            val updateData =
                (now - lastSyncTime <= 24 * 60 * 60 * 1000) && userCircles.all { File(circleDirectory, it.id).exists() }

            if (updateData) {
                Timber.tag("CircleKMLManager").e("downloadAllCirclesInScope: Updated data")
            } else {
                Timber.tag("CircleKMLManager")
                    .e("downloadAllCirclesInScope: Deprecated Circle Data : Start Updating")
                isDownloading.value = true

                try {
                    // Circles with a null url are skipped. An exception stops the remaining
                    // downloads, but the flag is still cleared below.
                    userCircles.filter { it.url != null }.forEach { circle ->
                        isDownloading.value = true
                        downloadAndSendCircle(circle)
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                    send(ResponseState.Error(message = "Error during circle download"))
                }

                Timber.tag("CircleKMLManager").e("downloadAllCirclesInScope: Downloading Finish")
                isDownloading.value = false
                // Reloading picks up the sync times and paths just written, so later freshness
                // checks use them.
                scope.launch { loadUserCircles() }
            }
        }.launchIn(scope)
    }

    /**
     * Forwards every state from the download. On a 401 it also clears the flag and sends a second
     * Session Expired error, but the outer loop still moves on to the next circle.
     */
    private suspend fun ProducerScope<ResponseState<File>>.downloadAndSendCircle(circle: UserCircleEntity) {
        downloadCircleFile(fileName = circle.id, circleId = circle.url ?: "").collectLatest {
            this.send(it)
            if (it is ResponseState.Error && it.code == "401") {
                isDownloading.value = false
                this.send(ResponseState.Error(message = "Session Expired", code = "401"))
            }
        }
    }


    /**
     * The circleId argument receives the circle's url value from its callers and is passed to
     * NetworkUtil.getFileUrl. The request carries the api-key setting and runs as a blocking call
     * on IO.
     */
    private fun downloadCircleFile(fileName: String, circleId: String): Flow<ResponseState<File>> =
        flow {
            try {
                val fileUrl = NetworkUtil.getFileUrl(context, circleId)
                val request = Request.Builder()
                    .addHeader("api-key", Utility.getSetting(context, R.string.file_api_key))
                    .url(fileUrl)
                    .build()

                val response = withContext(Dispatchers.IO) {
                    FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                }
                // The body of an unsuccessful response is never read, so the response is closed
                // before the branches.
                if (!response.isSuccessful) response.close()

                if (response.isSuccessful) {
                    val responseFile = writeResponseToFile(fileName, response)
                    updateUserCircle(fileName, responseFile)
                    emit(ResponseState.Success(responseFile))
                } else if (response.code == 401) {
                    emit(ResponseState.Error(message = "Session Expired", code = "401"))
                } else {
                    // The exception is caught just below and becomes the generic "Failed to
                    // download circle file" error.
                    throw CircleDownloadException("Error downloading file: ${response.message}")
                }
            } catch (e: Exception) {
                Timber.d(e)
                emit(ResponseState.Error(message = "Failed to download circle file"))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * mkdir creates only the last directory level. Any existing file is deleted first. With a null
     * body, FileOutputStream still creates the file, which is left empty.
     */
    private fun writeResponseToFile(fileName: String, response: Response): File {
        if (!circleDirectory.exists()) circleDirectory.mkdir()

        val file = File(circleDirectory, fileName)
        if (file.exists()) file.delete()

        response.body?.byteStream().use { inputStream ->
            FileOutputStream(file).use { fileOutputStream ->
                inputStream?.copyTo(fileOutputStream)
            }
        }

        return file
    }

    /**
     * A known circle id only gets its sync time and path updated. An unknown one is saved as a new
     * entity with the current time, the path, and null for the two other fields.
     */
    private suspend fun updateUserCircle(circleId: String, file: File) {
        val circles = userRepository.getUserCircles()
        if (circles.any { it.id == circleId }) {
            userRepository.updateUserSyncTime(circleId, file.path)
        } else {
            userRepository.saveUserCircles(
                listOf(UserCircleEntity(circleId, null, null, System.currentTimeMillis(), file.path))
            )
        }
    }

    /**
     * Get Circle file
     */

    fun getCircle(circleId: String): Flow<ResponseState<File>> = flow {
        // Waiting first means a file that the bulk download is rewriting is not served halfway
        // through.
        waitIfDownloading(this)

        // A missing circle is only logged. Its file may still be on disk, or its URL can still be
        // fetched.
        val userCircle = userCircles.find { it.id == circleId }
        if (userCircle == null) {
            Timber.tag("getCircle").e("Circle not found: id: $circleId")
        }

        val circleFile = File(circleDirectory, circleId)

        // An existing file is returned with no freshness check.
        if (circleFile.exists()) {
            emit(ResponseState.Success(circleFile))
        } else {
            if (userCircle == null) {
                Timber.tag("getCircle")
                    .e("Circle is not UserAssigned, Fetching Circle URL by API")
                // Loading states from the use case are dropped. Errors are passed on with a
                // fallback message. On Success, data.data is read as the URL, and an empty one
                // becomes an error.
                emitAll(flow {
                    polygonUseCaseState.getCircleUseCase(circleId)
                        .collect { response ->
                            when (response) {
                                is ResponseState.Loading -> { /* ignore */
                                }

                                is ResponseState.Error -> emit(
                                    ResponseState.Error(
                                        message = response.message ?: "Something went wrong",
                                        code = response.code
                                    )
                                )

                                is ResponseState.Success -> {
                                    Timber.tag("getCircleUrl")
                                        .e("getCircleUrl: ${response.data?.data}")
                                    val url = (response.data?.data as String?) ?: ""
                                    if (url.isNotEmpty()) {
                                        emitAll(downloadCircleFile(circleId, url))
                                    } else {
                                        emit(ResponseState.Error(message = "No URL found for circleId: $circleId"))
                                    }
                                }
                            }
                        }
                })
            } else {
                // A null url becomes an empty string here.
                emitAll(downloadCircleFile(userCircle.id, userCircle.url ?: ""))
            }
        }
    }
}
