/*
 * The view model turns UI events into use-case calls and republishes each result as state on two
 * shared flows: one for lead lists, role lists and assignment, and one for order reassignment.
 * onEvent routes each event to a private method, which collects a use-case flow in viewModelScope
 * and maps Loading, Success and Error to state objects. A single mutable lead list is shared by
 * both list loaders and the selection update, so a selection position refers to whichever list was
 * loaded last. Role-list pages accumulate in that list until the role code changes or
 * reassignOrderType is SEARCH.
 */
package com.dravibex.fiverse.feature_home.presentation.assign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_home.data.remote.request.ReassignOrderRequest
import com.dravibex.fiverse.feature_home.data.remote.response.LeadsListResponse
import com.dravibex.fiverse.feature_home.domain.model.LeadsResponse
import com.dravibex.fiverse.feature_home.domain.use_case_states.AssignLeadUseCaseStates
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AssignLeadViewModel @Inject constructor(
    private val assignLeadUseCaseStates: AssignLeadUseCaseStates
) : ViewModel() {

    /**
     * A MutableSharedFlow built with default arguments has no replay, so emit suspends until every
     * current subscriber takes the value, and a collector that subscribes later misses earlier
     * states.
     */
    private val _assignLeadStates = MutableSharedFlow<AssignLeadUIState>()
    val assignLeadStates = _assignLeadStates.asSharedFlow()

    private val _reAssignOrderStates = MutableSharedFlow<ReassignOrderState>()
    val reAssignOrderStates = _reAssignOrderStates.asSharedFlow()

    /**
     * Each emission sends a toList() snapshot of this list, so later in-place edits here do not
     * change a list the UI already received.
     */
    private val _assignLeadList = mutableListOf<LeadsResponse>()
    private val assignLeadList: List<LeadsResponse>
        get() = _assignLeadList

    /**
     * Role code of the last successful role page, compared with the incoming code to decide
     * whether a page extends or restarts the list. A null incoming role code never equals this
     * non-null String, so such a page always restarts the list.
     */
    private var roleCodePagination: String = ""

    /**
     * Set from outside; when it is SEARCH, every successful role page clears the list before
     * adding, so search results never stack on earlier pages.
     */
    var reassignOrderType: ReassignOrderType = ReassignOrderType.ASSIGN

    private fun assignLead(
        orderId: String, userId: String, assignType: String?, isCRPL: Boolean
    ) {
        // Every call starts its own collection in viewModelScope, so repeated calls each emit
        // their own Loading and result states on the same flow. A null code is rendered by the
        // string template as "null".
        assignLeadUseCaseStates.assignPlanningLeadUseCase(orderId, userId, assignType, isCRPL)
            .onEach {
                when (it) {
                    is ResponseState.Error -> _assignLeadStates.emit(
                        AssignLeadUIState(
                            false,
                            it.message ?: "Something went wrong",
                            code = "${it.code}"
                        )
                    )

                    is ResponseState.Success -> _assignLeadStates.emit(
                        AssignLeadUIState(
                            false, successMessage = it.data?.message.orEmpty(),
                            code = "${it.data?.code}"
                        )
                    )

                    is ResponseState.Loading -> _assignLeadStates.emit(
                        AssignLeadUIState(
                            isLoading = true
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }

    private fun getLeadsList(
        circleId: String,
        searchKeyword: String? = null,
        roleCode: String? = null,
        isCRPL: Boolean,
        requestType: String?
    ) {
        // Null search and role values reach the use case as empty strings.
        assignLeadUseCaseStates.getLeadsUseCase(
            circleId, searchKeyword.orEmpty(), roleCode.orEmpty(), isCRPL, requestType
        ).onEach {
            when (it) {
                is ResponseState.Error -> _assignLeadStates.emit(
                    AssignLeadUIState(
                        false,
                        it.message ?: "Something went wrong", code = "${it.code}"
                    )
                )

                is ResponseState.Success -> {
                    // Unlike the role list, this path replaces the shared list rather than
                    // appending. Each item is mapped twice, once into the local list that is
                    // emitted and once into the shared list used by updateList. If the response
                    // has no data, the shared list ends empty.
                    val list = mutableListOf<LeadsResponse>()
                    if (assignLeadList.isNotEmpty()) {
                        _assignLeadList.clear()
                    }

                    it.data?.data?.forEach { curr ->
                        mapList(curr, list)
                        mapList(curr, _assignLeadList)
                    }
                    _assignLeadStates.emit(
                        AssignLeadUIState(
                            false, planningLeadsList = it.data?.data, leadsList = list.toList()
                        )
                    )
                }

                is ResponseState.Loading -> _assignLeadStates.emit(
                    AssignLeadUIState(
                        isLoading = true
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun getReAssignRoleList(
        circleId: String,
        searchKeyword: String? = null,
        roleCode: String? = null,
        userId: String? = null,
        isReassign: Boolean? = null,
        isPaginationRequired: Boolean? = null,
        pageNumber: Int? = null,
        tier: Int? = null,
        report: Int? = null

    ) {
        assignLeadUseCaseStates.getRoleListUseCase(
            circleId,
            searchKeyword,
            roleCode,
            userId,
            isReassign,
            isPaginationRequired,
            pageNumber,
            tier,
            report
        ).onEach {
            when (it) {
                is ResponseState.Error -> _assignLeadStates.emit(
                    AssignLeadUIState(
                        false, it.message ?: "Something went wrong", code = "${it.code}"
                    )
                )

                is ResponseState.Loading -> _assignLeadStates.emit(
                    AssignLeadUIState(
                        isLoading = true
                    )
                )

                is ResponseState.Success -> {
                    // A Success whose code is not 200 emits nothing, so the last state a collector
                    // saw, typically Loading, stays current.
                    if (it.data?.code == 200) {

                        // A new role or a search starts the paged list afresh
                        if (roleCodePagination != roleCode || reassignOrderType == ReassignOrderType.SEARCH)
                            // Example: role "A" page 1 adds 10 users, and page 2 of "A" appends 10
                            // more for 20 in total. A page for role "B" then clears the list and
                            // starts again from 10.
                            _assignLeadList.clear()

                        // A null role code leaves the stored code as it was.
                        roleCode?.let { _roleCode ->
                            roleCodePagination = _roleCode
                        }

                        // A null user list maps to no items, and every mapped item starts
                        // unselected.
                        val leads = it.data.data?.users.orEmpty().map {
                            LeadsResponse(
                                id = it.id,
                                name = it.name,
                                olmId = it.olmId,
                                mobileNumber = it.mobileNumber,
                                ongoingOrderCount = it.ongoingOrderCount,
                                assignedOrderCount = it.assignedOrderCount,
                                isSelected = false
                            )
                        }
                        _assignLeadList.addAll(leads)
                        // The full accumulated list is emitted, not just this page. usersCount
                        // falls back to 0 when absent.
                        _assignLeadStates.emit(
                            AssignLeadUIState(
                                false,
                                planningLeadsList = it.data.data?.users,
                                leadsList = _assignLeadList.toList(),
                                usersCount = it.data.data?.usersCount ?: 0
                            )
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Copies the lead's fields into the domain model and always starts the item unselected.
     */
    private fun mapList(lead: LeadsListResponse, assignList: MutableList<LeadsResponse>) {

        assignList.add(
            LeadsResponse(
                id = lead.id,
                name = lead.name,
                olmId = lead.olmId,
                mobileNumber = lead.mobileNumber,
                ongoingOrderCount = lead.ongoingOrderCount,
                assignedOrderCount = lead.assignedOrderCount,
                isSelected = false
            )
        )
    }

    /**
     * Enforces a single selection across the shared list. For example, with three items and
     * position 1, the flags become false, true, false. The position must be within the current
     * list, or indexing throws IndexOutOfBoundsException.
     */
    private fun updateList(position: Int) {
        for (index in 0 until _assignLeadList.size) {
            val previous = _assignLeadList[index]
            _assignLeadList[index] = previous.copy(isSelected = false)
        }

        val startItem = _assignLeadList[position]
        _assignLeadList[position] = startItem.copy(isSelected = true)

        // emit is a suspend call, so a coroutine is needed because this method is not a suspend
        // function.
        viewModelScope.launch {
            _assignLeadStates.emit(
                AssignLeadUIState(
                    false, leadsList = _assignLeadList.toList()
                )
            )
        }
    }

    /**
     * Results go to the separate reassign flow, so assignment-list collectors do not see them. The
     * Loading state carries an empty message and a null code.
     */
    private fun updateReAssignOrder(reassignOrderRequest: ReassignOrderRequest) {
        assignLeadUseCaseStates.updateReassignOrderUseCase(
            reassignOrderRequest = reassignOrderRequest
        ).onEach {
            when (it) {
                is ResponseState.Error -> _reAssignOrderStates.emit(
                    ReassignOrderState(
                        message = it.message ?: "Something went wrong",
                        code = "${it.code}",
                        isLoading = false
                    )
                )

                is ResponseState.Success -> _reAssignOrderStates.emit(
                    ReassignOrderState(
                        message = it.data?.message.orEmpty(),
                        code = "${it.data?.code}",
                        isLoading = false
                    )
                )

                is ResponseState.Loading -> _reAssignOrderStates.emit(
                    ReassignOrderState(
                        message = "",
                        code = null,
                        isLoading = true
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This is the only public entry point for UI actions. Each branch forwards the event's fields
     * in order, with search passed as searchKeyword, pageNo as pageNumber and reportingLeadId as
     * report.
     */
    fun onEvent(event: AssignLeadUIEvent) {
        when (event) {
            is AssignLeadUIEvent.TriggerAssignLead -> assignLead(
                event.orderId, event.userId, event.assignType, event.isCRPL
            )

            is AssignLeadUIEvent.TriggerLeadsList -> getLeadsList(
                event.circleId,
                event.searchKeyword,
                event.roleCode,
                event.isCRPL,
                event.requestType
            )

            is AssignLeadUIEvent.TriggerUpdateList -> updateList(
                event.position
            )

            is AssignLeadUIEvent.TriggerRoleSelectionList -> getReAssignRoleList(
                event.circleId,
                event.search,
                event.roleCode,
                event.userId,
                event.isReassign,
                event.isPaginationRequired,
                event.pageNo,
                event.tier,
                event.reportingLeadId
            )

            is AssignLeadUIEvent.TriggerReAssignOrderList -> updateReAssignOrder(
                event.reassignOrderRequest
            )

        }
    }


}
