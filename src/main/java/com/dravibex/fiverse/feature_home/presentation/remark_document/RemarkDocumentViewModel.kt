/*
 * Checks a user-picked document against allowed extensions and a size limit, then uploads it for
 * an order and publishes progress and result states. On creation it loads validation settings from
 * the user repository on the IO dispatcher and swaps them in for the companion defaults; until
 * that finishes, the defaults apply. The screen calls validateFile with a content Uri, sets
 * filePath, and then sends an UploadDocument event. Upload progress goes to uploadingPercentage,
 * and each loading, error or success state is emitted on remarkDocumentState.
 */
package com.dravibex.fiverse.feature_home.presentation.remark_document

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_home.domain.use_case_states.OrderDetailsUseCaseStates
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class RemarkDocumentViewModel @Inject constructor(
    private val orderDetailsUseCaseStates: OrderDetailsUseCaseStates,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Built with no replay, so a state emitted while nothing is collecting is dropped and late
     * collectors never see it.
     */
    private val _remarkDocumentState =
        MutableSharedFlow<RemarkDocumentUIState>()
    val remarkDocumentState: SharedFlow<RemarkDocumentUIState> =
        _remarkDocumentState.asSharedFlow()

    var file: File? = null
    var orderId = ""
    /**
     * The upload reads this field rather than anything in the event, so it must be set before
     * UploadDocument is sent.
     */
    var filePath = ""
    // For percentage
    var uploadingPercentage = MutableLiveData(-1)

    /**
     * Limit in units of maxSupportedFileSizeUnit, not bytes; initValidations may replace it.
     */
    var maxSupportedFileSize = DEFAULT_MAX_FILE_SIZE
    var maxSupportedFileSizeUnit = DEFAULT_MAX_SUPPORTED_FILE_SIZE_UNIT

    var supportedFiles = defaultSupportedFiles
    init {
        getMasterData()
    }

    private fun getMasterData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A null result or null dataValidations leaves every default in place.
                userRepository.getUserCount()?.dataValidations?.let { validations ->
                    initValidations(validations.toMutableList())
                }
            }
        }
    }
    private fun initValidations(
        dataValidations: List<DataValidation>
    ) {
        val files = dataValidations.find { it.key == "AREFIL" }

        // Strips brackets and double quotes, then splits on commas; for example, a validationText
        // of ["pdf", "png"] becomes pdf, png and then the list pdf and png.
        supportedFiles = files?.validationText?.replace("[\\[\\]\"]".toRegex(), "")
            ?.split(",")
            ?.map { it.trim() } ?: defaultSupportedFiles


        val fileSize = dataValidations.find { it.key == "MAXLIM" }

        // With no MAXLIM entry both the limit and its unit fall back to 20 and mb.
        maxSupportedFileSize = fileSize?.validation?.toInt() ?: DEFAULT_MAX_FILE_SIZE
        maxSupportedFileSizeUnit = fileSize?.unit ?: DEFAULT_MAX_SUPPORTED_FILE_SIZE_UNIT
    }
    private fun isFileSupported(
        context: Context,
        uri: Uri
    ): Boolean {
        val mimeType = context.contentResolver.getType(uri)
        // The extension comes from the resolver's MIME type, so application/pdf maps to pdf; an
        // unknown or null type gives null and the file is rejected.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        return extension != null && extension.lowercase(Locale.ROOT) in supportedFiles
    }

    private fun uploadDocToServer(
        orderId: String,
        orderHistoryId: String,
        orderActionCode: String,
        filePath: String
    ) {
        orderDetailsUseCaseStates.uploadFileUseCase(
            orderId,
            orderHistoryId,
            orderActionCode,
            filePath
        ) {
            // Receives each progress value as it is reported; the LiveData starts at -1 before any
            // progress arrives.
            uploadingPercentage.value = it
            Timber.tag("TAG").d(it.toString())
        }.onEach {
            // Every state is a fresh RemarkDocumentUIState, so fields not set here take their
            // defaults rather than keeping earlier values.
            when (it) {
                is ResponseState.Loading -> {
                    _remarkDocumentState.emit(
                        RemarkDocumentUIState(isLoading = true)
                    )
                }

                is ResponseState.Error -> {
                    val errorMessage = it.message ?: "Something went wrong"
                    _remarkDocumentState.emit(
                        RemarkDocumentUIState(
                            isLoading = false,
                            errorMessage = errorMessage,
                            code = it.code.toString()
                        )
                    )
                }

                is ResponseState.Success -> {
                    // A success whose body has no message still carries the generic fallback text.
                    val message = it.data?.message ?: "Something went wrong"
                    val statusCode = it.code
                    val document = it.data?.data
                    _remarkDocumentState.emit(
                        RemarkDocumentUIState(
                            isLoading = false,
                            message = message,
                            code = statusCode.toString(),
                            uploadDocumentResponse = document
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }


    fun onEvent(event: RemarkDocumentUIEvent) {
        when (event) {
            is RemarkDocumentUIEvent.UploadDocument -> {
                // The path comes from the view model's filePath, not from the event.
                uploadDocToServer(
                    event.orderId,
                    event.orderHistoryId,
                    event.orderActionCode,
                    filePath
                )
            }
        }
    }


    /**
     * The type check runs first, so an unsupported file is rejected without its size being read.
     */
    fun validateFile(context: Context, uri: Uri): Boolean {
        if (!isFileSupported(context, uri = uri)) {
            return false
        }
        // Size in bytes as reported by the content resolver, 0 when unknown
        val fileLength = context.contentResolver.openAssetFileDescriptor(uri, "r")
            ?.use { it.length } ?: 0L
        // Bytes per unit; an unknown unit allows no bytes
        val bytesPerUnit = when (maxSupportedFileSizeUnit) {
            "KB", "kb", "kilobyte" -> 1024L
            "MB", "mb", "megabyte" -> 1048576L
            "GB", "gb", "gigabyte" -> 1073741824L
            else -> 0L
        }
        // With the defaults, 20 × 1048576 allows 20971520 bytes. A unit such as Mb matches no
        // branch, which leaves only a length of zero or less passing.
        return fileLength <= maxSupportedFileSize * bytesPerUnit
    }
    companion object {
        const val DEFAULT_MAX_FILE_SIZE = 20
        const val DEFAULT_MAX_SUPPORTED_FILE_SIZE_UNIT = "mb"
        /**
         * Held in lowercase because isFileSupported lowercases the extension before the membership
         * test.
         */
        private val defaultSupportedFiles = listOf(
            "png",
            "jpg",
            "jpeg",
            "pdf",
            "doc",
            "docx",
            "xls",
            "xlsx",
            "xlsb",
            "csv",
            "eml"
        )
    }
}
