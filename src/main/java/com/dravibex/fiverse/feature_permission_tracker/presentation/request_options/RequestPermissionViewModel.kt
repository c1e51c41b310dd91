/*
 * Drives the permission request screen. On creation it turns the user's allowed request ids into
 * selectable options. When the request is pressed, it uploads the child order KML file along with
 * the order id and request type. Callers must set raiseRequest and childOrderFile before that
 * press. The raise call's loading, error and success replies are mapped onto uiState. On success
 * the KML file is renamed after the returned child order id, and a ChildOrderEntity pointing at it
 * is stored before the success message is set.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.request_options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType
import com.dravibex.fiverse.feature_polygon.data.remote.request.RaiseRequest
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.RaiseRequestUseCaseState
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class RequestPermissionViewModel @Inject constructor(
    private val raiseRequestUseCaseState: RaiseRequestUseCaseState,
    private val userRepository: UserRepository,
    private val permissionTrackerRepository: PermissionTrackerRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(RequestPermissionUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Must be set, along with raiseRequest, before onRaiseRequestPressed. Its directory also
     * receives the renamed KML file.
     */
    var childOrderFile : File? = null
    var raiseRequest : RaiseRequest? = null

    init {
        viewModelScope.launch {
            // A missing user count or module list leaves the option list empty.
            val allowedRequestIds = userRepository.getUserCount()?.permissionTrackingModule ?: emptyList()
            // The option id is the position in the allowed id list, counted before unmatched ids
            // are dropped. With allowed ids [a, x, b], where only x has no matching type, the
            // options get ids 0 and 2.
            val allowedRequests = allowedRequestIds.mapIndexedNotNull { index, allowedRequestId ->
                RequestPermissionType.entries.firstOrNull { it.requestId == allowedRequestId.id }?.let { requestPermissionType ->
                    RequestOption(
                        id = index,
                        isSelected = false,
                        requestPermissionType = requestPermissionType
                    )
                }
            }
            _uiState.update {
                it.copy(
                    requestOptions = allowedRequests
                )
            }
        }
    }

   private fun raiseRequest(orderId: String, requestTypeId: String, kmlFile: MultipartBody.Part) {
        // Each emission is collected in viewModelScope, so collection ends when the view model is
        // cleared.
        raiseRequestUseCaseState.raiseRequestUseCase.raiseRequest(orderId, requestTypeId, kmlFile).onEach {
            Timber.tag("RequestPermissionViewModel").d("RaiseRequest: invoke: $it")
            when(it) {
                is ResponseState.Loading -> {
                   // Builds a fresh state rather than a copy, so request options and the selection
                   // go back to their defaults. The error branch and the local save's success
                   // state do the same.
                   _uiState.value = RequestPermissionUIState(
                       isLoading = true
                   )
                }
                is ResponseState.Error -> {
                    _uiState.value = RequestPermissionUIState(
                        error = it.message ?: "Something went wrong",
                        code = it.code.toString()
                    )
                }
                is ResponseState.Success -> {
                    // The reply's data is the new child order's id; the child order is then kept
                    // locally under it.
                    val childOrderId = it.data?.data?.let { id -> (id as? Number)?.toLong()?.toString() ?: id.toString() }
                    Timber.tag("RequestPermissionViewModel").d("Success Block > childOrderId : $childOrderId")
                    // A numeric id such as 42.0 becomes "42", and any other value uses its
                    // toString. A null data field skips the local save, so no success message is
                    // set.
                    if (childOrderId != null) saveOrderInLocal(orderId, childOrderId)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs on the IO dispatcher in this order: build the entity, rename the file, insert the
     * entity, and only then set the success state. childOrderFile must still be non-null here.
     */
    private fun saveOrderInLocal(orderId: String, childOrderId: String) = viewModelScope.launch(Dispatchers.IO) {
        // kmlEndpoint is the renamed file's path: the same directory as childOrderFile, named
        // after the child id. For example, id 42 gives ".../42.kml".
        val localOrderEntity = ChildOrderEntity(
            parentOrderId = orderId,
            childOrderId = childOrderId,
            kmlEndpoint = File(childOrderFile!!.parent, "$childOrderId.kml").absolutePath,
            createdTime = System.currentTimeMillis(),
            lastUpdatedTime = System.currentTimeMillis(),
        )
        // The Boolean result is not checked, so the insert and the success state follow whether or
        // not the rename succeeded.
        renameFile(childOrderFile!!, "$childOrderId.kml")
        permissionTrackerRepository.insert(localOrderEntity)
        _uiState.value = RequestPermissionUIState(
            successMsg = "Success"
        )
    }

    /**
     * Moves the file to newFileName in the same directory and returns File.renameTo's result. A
     * failure is only logged.
     */
    private fun renameFile(file: File, newFileName: String) : Boolean {
        val newFile = File(file.parent, newFileName)
        val result = file.renameTo(newFile)
        return if (result) {
            file.delete()
            Timber.d("File renamed successfully from ${file.name} to ${newFile.name}")
            true
        } else {
            Timber.e("Failed to rename file ${file.name} to $newFileName")
            false
        }
    }

    fun onRaiseRequestPressed() {
        val orderId = raiseRequest?.orderId
        val requestTypeId = raiseRequest?.requestType
        // Any missing input stops here. The error is copied onto the current state, so the loaded
        // options and the selection are kept.
        if (orderId == null || requestTypeId == null || childOrderFile == null) {
            _uiState.value = uiState.value.copy(
                error = "Error loading child order data"
            )
            Timber.tag("RequestPermissionViewModel").d("RaiseRequest: DATA not found , raiseRequest: $raiseRequest, childOrderFile: $childOrderFile")
            return
        }
        Timber.tag("RequestPermissionViewModel").d("RaiseRequest: childOrderFile: $childOrderFile")
        // Sends the file under the form field name orderKml, using the file's own name.
        val orderKml = MultipartBody.Part.createFormData(
            "orderKml",
            childOrderFile!!.name,
            childOrderFile!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        ) ?: run {
            Timber.tag("RequestPermissionViewModel").d("RaiseRequest: loading order KML file")
            _uiState.value = uiState.value.copy(
                error = "Error loading order KML file"
            )
            null
        }
        orderKml?.let {
            Timber.tag("RequestPermissionViewModel").d("RaiseRequest: orderKml: $orderKml")
            raiseRequest(orderId, requestTypeId, it)
        } ?: run {
            Timber.tag("RequestPermissionViewModel").d("RaiseRequest: Error loading child order data")
            _uiState.value = uiState.value.copy(
                error = "Error loading child order data"
            )
        }
    }

    fun onRequestOptionsClicked(position: Int ,requestOption: RequestOption) {
        // Rebuilds every option, with isSelected true only where its id equals the clicked
        // option's id; position is not used. With ids 0 and 2 and option 2 clicked, the flags
        // become [false, true].
        val newRequestOptions = uiState.value.requestOptions.toMutableList().map {
            if (it.id == requestOption.id) {
                RequestOption(
                    id = requestOption.id,
                    isSelected = true,
                    requestPermissionType = requestOption.requestPermissionType
                )
            } else {
                RequestOption(
                    id = it.id,
                    isSelected = false,
                    requestPermissionType = it.requestPermissionType
                )
            }
        }
        // Stores the passed object as given, so its isSelected may differ from the rebuilt entry
        // in requestOptions.
        _uiState.value = uiState.value.copy(
            requestOptions = newRequestOptions,
            selectedRequestOption = requestOption
        )
    }

    fun resetState() {
        // Returns every field to its default, including an empty option list. The options loaded
        // in init are not loaded again.
        _uiState.value = RequestPermissionUIState()
    }
}
