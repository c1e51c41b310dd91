/*
 * Keeps the home screen's state in flows that the fragment collects. On creation it loads the
 * stored user's name, role code and initials. On request it fills three KML flows from the local
 * polygon store and a summary flow from the summary use case. getKml and onEvent start this work,
 * each by launching coroutines in viewModelScope that emit new HomeUIState objects. A summary
 * success copies name, shortName and roleId as they are at that moment, so it carries user details
 * only if the init load has already finished.
 */
package com.dravibex.fiverse.feature_home.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_home.data.remote.response.SummaryData
import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao_Impl
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.toInitials
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val polygonRepository: PolygonRepository,
    private val homeUseCaseStates: HomeUseCaseStates,
) : ViewModel() {
    /**
     * Stays empty until init finds a stored user whose userName is not null.
     */
    private val _name: MutableStateFlow<String> = MutableStateFlow("")
    val name = _name.asStateFlow()

    private val _shortName: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Private and read only when a summary success is built into homeState.
     */
    private val shortName = _shortName.asStateFlow()

    private val _roleId: MutableStateFlow<String> = MutableStateFlow("")
    private val roleId = _roleId.asStateFlow()

    /**
     * Holds every KML from the local store, while the Draft and Final flows below hold the draft
     * and completed subsets.
     */
    private val _kmlStates = MutableStateFlow(HomeUIState())
    val kmlStates = _kmlStates.asStateFlow()

    private val _kmlStatesDraft = MutableStateFlow(HomeUIState())
    val kmlStatesDraft = _kmlStatesDraft.asStateFlow()

    private val _kmlStatesFinal = MutableStateFlow(HomeUIState())
    val kmlStatesFinal = _kmlStatesFinal.asStateFlow()

    private val _homeState: MutableStateFlow<HomeUIState> = MutableStateFlow(HomeUIState())
    val homeState = _homeState.asStateFlow()

    init {
        viewModelScope.launch {
            // Casts to the concrete repository to reach its userDao; when no user is stored, a
            // fresh UserEntity is used, and the three fields change only if its userName is not
            // null.
            val user = (userRepository as UserRepositoryImpl).userDao.getUser() ?: UserEntity()
            user.userName?.let { userName ->
                _name.value = userName
                _roleId.value = user.roleCode.toString()
                _shortName.value = userName.toInitials()
            }
        }
    }

    private fun getKmlDetail() {
        viewModelScope.launch {
            // Emits a brand new HomeUIState holding only kmlDetail, so any other field returns to
            // its default.
            _kmlStates.emit(
                HomeUIState(
                    kmlDetail = ((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl).getAllKml()
                )
            )
            Timber.tag("TAG")
            // Queries the DAO a second time just for the log, so the logged list can differ from
            // the one emitted above; the cast on the earlier line smart-casts polygonRepository
            // here.
            Timber.d("getKmlDetail: " + (polygonRepository.polygonDao as PolygonDao_Impl).getAllKml())
        }
    }

    private fun getKmlDetailComplete() {
        viewModelScope.launch {
            // Same pattern as getKmlDetail, but with completed KML only.
            _kmlStatesFinal.emit(
                HomeUIState(
                    kmlDetail = ((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl).getCompletedKml()
                )
            )
            Timber.tag("TAG")
            Timber.d("getKmlDetail: " + (polygonRepository.polygonDao as PolygonDao_Impl).getCompletedKml())
        }
    }

    private fun getKmlDetailDraft() {
        viewModelScope.launch {
            // Same pattern as getKmlDetail, but with draft KML only.
            _kmlStatesDraft.emit(
                HomeUIState(
                    kmlDetail = ((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl).getDraftKml()
                )
            )
            Timber.tag("TAG")
            Timber.d("getKmlDetail: " + (polygonRepository.polygonDao as PolygonDao_Impl).getDraftKml())
        }
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones, so
     * repeated triggers leave several collectors writing to homeState.
     */
    private fun getOrderSummaryList() {
        homeUseCaseStates
            .getSummaryUseCase()
            .onEach { result ->
                when (result) {
                    is ResponseState.Loading -> {
                        // Replaces the whole state, so summary data from an earlier success is
                        // cleared while loading.
                        _homeState.update { HomeUIState(isLoading = true) }
                    }

                    is ResponseState.Error -> {
                        // A null message falls back to a generic text; code is put into a string,
                        // so a null code becomes "null".
                        _homeState.update {
                            HomeUIState(
                                isLoading = false,
                                error = result.message ?: "Something went wrong",
                                code = "${result.code}"
                            )
                        }
                    }

                    is ResponseState.Success -> {

                        // Local running and pending orders are read only on success, which pairs
                        // them with the server summary in a single state.
                        val runningOrders = ((polygonRepository as PolygonRepositoryImpl).polygonDao as PolygonDao_Impl).getRunningOrders()
                        val pendingOrder = (polygonRepository.polygonDao as PolygonDao_Impl).getPendingOrders()

                        // Locally running orders are shown as one "In-Progress" summary
                        var runningOrder: SummaryData? = null
                        // For example, three running orders give one SummaryData with count 3 and
                        // three converted OrderResponse items; no running orders leave
                        // localSummaryData null.
                        if (!runningOrders.isNullOrEmpty()) {
                            runningOrder = SummaryData(
                                count = runningOrders.size,
                                displayName = "In-Progress",
                                orderResponseList = runningOrders.map { it.toOrderResponse() }
                            )
                        }

                        //sorting Date According to received
                        val sortedResponse = result.data?.data?.map { summaryData ->
                            val orderResponseList1 = summaryData.orderResponseList?.let {
                                // Sorts each server summary's list newest first; a null list stays
                                // null.
                                sortItemsByDate(it)
                            }?.toMutableList()
                            summaryData.copy(orderResponseList = orderResponseList1)
                        }

                        // Reads the user flows' current values, which are still empty if init has
                        // not loaded the user yet.
                        _homeState.update {
                            HomeUIState(
                                userName = name.value,
                                shortName = shortName.value,
                                roleCode = roleId.value,
                                isLoading = false,
                                orderSummaryData = sortedResponse,
                                localSummaryData = runningOrder,
                                unSyncPolygonData = pendingOrder,
                                error = ""
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun sortItemsByDate(itemList:List<OrderResponse>): List<OrderResponse> {
        // The pattern has no zone, so times are read in the device's default time zone; a string
        // in any other format makes parse throw.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // Items with a null lastUpdatedAt get a null key, and a descending sort places them after
        // all dated items.
        return itemList.sortedByDescending { data ->
            data.lastUpdatedAt?.let { dateFormat.parse(it) }
        }
    }

    /**
     * Only one event type exists, so every event reloads the summary.
     */
    fun onEvent(event: HomeUIEvent) {
        when(event){
            is HomeUIEvent.TriggerHomeSummaryEvent -> getOrderSummaryList()
        }
    }

    /**
     * The three loads run as separate coroutines, so their flows may update in any order.
     */
    fun getKml() {
        getKmlDetail()
        getKmlDetailDraft()
        getKmlDetailComplete()
    }
}
