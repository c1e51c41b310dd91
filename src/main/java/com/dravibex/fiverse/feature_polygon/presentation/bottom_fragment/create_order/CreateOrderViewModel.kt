/*
 * Drives the create-order screen: EnterPolygonName events store the polygon name and the device
 * unique id in state flows, and ClickOnNextButton builds a CreateOrderRequest from them and runs
 * the create-order use case. Each Loading, Success or Error state from that flow is logged and
 * turned into a CreateOrderUIState emitted on createOrderState, which has no replay, so only
 * screens collecting at that moment receive it.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_polygon.data.remote.request.CreateOrderRequest
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class CreateOrderViewModel @Inject constructor(
    private val polygonUseCaseState: PolygonUseCaseState,
    private val userRepository: UserRepository
) :ViewModel(){

    /**
     * Held in the companion, so one value is shared by every instance for the whole process.
     */
    companion object {
        var orderId = ""
    }

    private val TAG = "CreateOrderViewModel"
    private val _polygonName = MutableStateFlow("")
    var polygonName: StateFlow<String> = _polygonName.asStateFlow()

    private val _mobileUniqueId = MutableStateFlow("")
    private val mobileUniqueId = _mobileUniqueId.asStateFlow()

    /**
     * Created without replay or buffer: emit suspends until current collectors take the value, and
     * a state emitted while nothing collects is lost.
     */
    private val _createOrderState = MutableSharedFlow<CreateOrderUIState>()
    val createOrderState = _createOrderState.asSharedFlow()

    var localityName: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Each call starts a new collection in viewModelScope, so repeated clicks can run requests
     * side by side; all of them are cancelled when the ViewModel is cleared.
     */
    private fun createOrder() {
        polygonUseCaseState.createOrderUseCase(createOrderRequest()).onEach {
            // The cast requires userRepository to be a UserRepositoryImpl, or it throws; a null
            // user falls back to a default UserEntity, and a missing orderId is logged as the text
            // "null". The request is rebuilt here from the current name and id.
            LogManager.logApi(it.data?.data?.orderId.toString(),((userRepository as UserRepositoryImpl).userDao.getUserById() ?: UserEntity()).userId.toString(), TAG,"createOrder","POST",Gson().toJson(createOrderRequest()),Gson().toJson(it.data?.data),"Create order api call", Utility.formatCurrentTime(Date().time.toString()))
            when(it) {
                is ResponseState.Success -> {
                    // userDao is reachable without a cast because the earlier as smart-casts
                    // userRepository.
                    LogManager.logEvent(it.data?.data?.orderId.toString(),(userRepository.userDao.getUserById() ?: UserEntity()).userId.toString(), TAG,"success response from order Created API","",Utility.formatCurrentTime(Date().time.toString()))
                    _createOrderState.emit(
                        CreateOrderUIState(
                            createOrderResponse = it.data?.data,
                            isLoading = false,
                            message = it.data?.message.toString()
                        )
                    )
                }
                is ResponseState.Error -> {
                    _createOrderState.emit(
                        CreateOrderUIState(
                            error = it.message ?: "Something went wrong",
                            isLoading = false,
                            code = it.code.toString()
                        )
                    )
                    LogManager.logEvent(it.data?.data?.orderId.toString(),(userRepository.userDao.getUserById() ?: UserEntity()).userId.toString(), TAG,"fail response from order Created API",it.message,Utility.formatCurrentTime(Date().time.toString()))
                }
                is ResponseState.Loading -> {
                    _createOrderState.emit(
                        CreateOrderUIState(
                            isLoading = true
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the flows' current values, so before any EnterPolygonName event both fields are empty
     * strings.
     */
    private fun createOrderRequest() = CreateOrderRequest(
        requestUniqueCode = mobileUniqueId.value,
        localityName = polygonName.value
    )

    /**
     * Callers must send EnterPolygonName before ClickOnNextButton for the request to carry the
     * entered values.
     */
    fun onEvent(event: CreateOrderEvents){
        when(event){
            CreateOrderEvents.ClickOnNextButton -> {
                createOrder()
            }
            is CreateOrderEvents.EnterPolygonName -> {
                event.run {
                    _polygonName.value = event.polygonName
                    _mobileUniqueId.value = event.mobileUniqueId
                }
            }
        }

    }
}
