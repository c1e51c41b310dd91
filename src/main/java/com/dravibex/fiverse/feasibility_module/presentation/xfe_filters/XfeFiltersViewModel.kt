/*
 * Keeps the state of a tabbed filter screen, whose tabs are Circle Name, Town Name, Grid Id and
 * Category. Each tab's picks are held in tabSelections and turned into the request object
 * selectedFilterRequesterData. fetchFilterData sends that request through the injected use case
 * and publishes the merged results in xfeFilterState. A new Circle Name pick clears the Town Name
 * and Grid Id results, and a new Town Name pick clears the Grid Id results. onTabChange copies the
 * previous tab's picks into the request and fetches again when they differ, and
 * updatePagingRequest moves the page or search keyword before a paging or search fetch.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feasibility_module.data.TabSelection
import com.dravibex.fiverse.feasibility_module.data.model.FilterItem
import com.dravibex.fiverse.feasibility_module.data.requests.XfeFilterApiRequest
import com.dravibex.fiverse.feasibility_module.data.requests.XfeFilterRequestData
import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponse
import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponseData
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
import com.dravibex.fiverse.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class XfeFiltersViewModel @Inject constructor(
    private val feasibilityModuleUseCaseStates: FeasibilityModuleUseCaseStates
): ViewModel() {

    /**
     * Holds one TabSelection per tab name, matched by tabName. The getter hands out this same
     * list, so a caller's changes reach the view model directly.
     */
    private var tabSelections = arrayListOf<TabSelection>()

    /**
     * Set once by init from prepareFilterViews; the setter replaces it as a whole.
     */
    private var filterViewSkeleton = listOf<FilterItem>()
    /**
     * This request is passed to every fetch. Its fields are replaced through copy and never
     * changed in place.
     */
    private var selectedFilterRequesterData = XfeFilterApiRequest.initialData()

    fun getFilterViewSkeleton() = filterViewSkeleton
    fun setFilterViewSkeleton(data: List<FilterItem>){
        filterViewSkeleton = data
    }

    fun getSelectedFilterRequesterData() = selectedFilterRequesterData
    fun setSelectedFilterRequesterData(data: XfeFilterApiRequest){
        selectedFilterRequesterData = data
    }

    /**
     * Besides carrying results to the UI, isLoading here works as the in-flight guard for
     * fetchFilterData.
     */
    private val _xfeFilterState = kotlinx.coroutines.flow.MutableStateFlow(XfeFilterState())
    val xfeFilterState = _xfeFilterState.asStateFlow()


    fun getTabSelections() = tabSelections
    fun setTabSelections(data: ArrayList<TabSelection>){
        tabSelections = data
    }

    init {
        // Builds the tab list; this does not depend on any fetched data.
        filterViewSkeleton = prepareFilterViews()
    }

    // Appends a newly fetched page of items to the ones already held for the tab
    private fun addDataToExistingList(tabName: String, data: XfeFilterResponseData?): XfeFilterResponseData? {
        // Picks the list already shown for the tab. An unknown tab name starts from an empty list.
        var currentData: List<String> = emptyList()
        when(tabName){
            "Circle Name" -> {
                currentData = xfeFilterState.value.filterResponse.circleName?.data?: listOf()
            }
            "Town Name" -> {
                currentData =  xfeFilterState.value.filterResponse.townName?.data?: listOf()
            }
            "Grid Id" -> {
                currentData = xfeFilterState.value.filterResponse.gridId?.data?: listOf()
            }
        }
        // Held items come first and the new page is added after them, with duplicates kept. For
        // example, 20 held circle names plus a page of 10 give 30.
        val updatedData = currentData + (data?.data?: listOf())

        Timber.e("updatedData: ${updatedData.size}")

        // The new page's other fields are kept and only data is replaced. A null page yields null,
        // and an unknown tab yields an empty XfeFilterResponseData.
        when(tabName){
            "Circle Name" -> {
                return data?.copy(data = updatedData)
            }
            "Town Name" -> {
               return data?.copy(data = updatedData)
            }
            "Grid Id" -> {
                return data?.copy(data = updatedData)
            }
            else -> return XfeFilterResponseData()
        }
    }

    /**
     * The four flags choose which blocks are requested and which are merged into the state.
     * isPagingCall appends new items to the held lists instead of replacing them, and
     * isSearchResult is copied into the state on a non-paging success.
     */
    fun fetchFilterData(
        circleName: Boolean,
        townName: Boolean,
        gridId: Boolean,
        remarks: Boolean,
        isPagingCall: Boolean = false,
        isSearchResult: Boolean = false,
    ){
        // A call made while another fetch is loading is dropped, not queued. isLoading is set
        // before launch so that a call right after this one sees the guard.
        if(_xfeFilterState.value.isLoading) return
        _xfeFilterState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch{
            // Sends the current request object, so any change to the page, keyword or picks must
            // be made before this call.
            feasibilityModuleUseCaseStates.getXfeFilterDataUseCase(
                selectedFilterRequesterData,
                circleName,
                townName,
                gridId,
                remarks
            ).collectLatest {
                // collectLatest drops the handling of an older emission when a newer one arrives.
                when(it){
                    is ResponseState.Error -> {
                        // Clears loading and falls back to fixed text when the error carries no
                        // message or code.
                        _xfeFilterState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = it.message ?: "An unknown error occurred",
                                code = it.code ?: "UNKNOWN_ERROR"
                            )
                        }
                    }
                    is ResponseState.Loading -> {
                        // On a paging call, Loading leaves the state alone: the listed results and
                        // any error stay, and isLoading is already true from the guard step.
                        if(!isPagingCall){
                            _xfeFilterState.update { state ->
                                state.copy(
                                    isLoading = true,
                                    error = "",
                                    code = ""
                                )
                            }
                        }
                    }
                    is ResponseState.Success -> {
                        // Each requested block is appended to what is held, and each block that
                        // was not requested is carried over from the current state.
                        if(isPagingCall){
                            val circleNameData = if(circleName)
                                    addDataToExistingList(
                                        tabName = "Circle Name",
                                        data = it.data?.data?.circleName
                                    )
                                else xfeFilterState.value.filterResponse.circleName

                            val townNameData = if(townName)
                                    addDataToExistingList(
                                        tabName = "Town Name",
                                        data = it.data?.data?.townName
                                    )
                                else xfeFilterState.value.filterResponse.townName

                            val gridIdData = if(gridId)
                                    addDataToExistingList(
                                        tabName = "Grid Id",
                                        data = it.data?.data?.gridId
                                    )
                                else xfeFilterState.value.filterResponse.gridId

                            // Remarks are never appended on a paging call; the held block is kept
                            // even when remarks was requested.
                            val remarksData = xfeFilterState.value.filterResponse.remarks

                            val data = XfeFilterResponse(
                                circleName = circleNameData,
                                townName = townNameData,
                                gridId = gridIdData,
                                remarks = remarksData
                            )
                            // A paging result always clears isSearchResult, whatever was passed
                            // in.
                            _xfeFilterState.update { state ->
                                state.copy(
                                    filterResponse = data,
                                    isLoading = false,
                                    isSearchResult = false,
                                    error = "",
                                    code = ""
                                )
                            }
                        } else{
                            // Each block in the response replaces the held one. A block missing
                            // from the response falls back to the held block, then to an empty
                            // one. For example, a town search that returns only townName leaves
                            // circleName as it was.
                            _xfeFilterState.update { state ->
                                val data = state.filterResponse.copy(
                                    circleName = it.data?.data?.circleName?: xfeFilterState.value.filterResponse.circleName?: XfeFilterResponseData(),
                                    townName = it.data?.data?.townName?: xfeFilterState.value.filterResponse.townName?: XfeFilterResponseData(),
                                    gridId = it.data?.data?.gridId?: xfeFilterState.value.filterResponse.gridId?: XfeFilterResponseData(),
                                    remarks = it.data?.data?.remarks?: xfeFilterState.value.filterResponse.remarks?: XfeFilterResponseData()
                                )

                                // isSearchResult takes the caller's value here, so the UI can tell
                                // a search result from a plain reload.
                                state.copy(
                                    filterResponse = data,
                                    isLoading = false,
                                    isSearchResult = isSearchResult,
                                    error = "",
                                    code = ""
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Indexes run from 1 to 4 in tab order, and only Circle Name starts selected. The two unnamed
     * Boolean arguments are passed by position.
     */
    private fun prepareFilterViews(): List<FilterItem>{
        return arrayOf(
            FilterItem(
                index = 1,
                name = "Circle Name",
                isSelected = true,
                true,
                false
            ),
            FilterItem(
                index = 2,
                name = "Town Name",
                isSelected = false,
                true,
                true
            ),
            FilterItem(
                index = 3,
                name = "Grid Id",
                isSelected = false,
                true,
                true
            ),
            FilterItem(
                index = 4,
                name = "Category",
                isSelected = false,
                true,
                false
            )
        )
            .toList()
    }


    fun getSelectedItemsForTab(tabName: String): TabSelection? {
        // Returns null when no selection was ever stored or created for this tab.
        val selectedItems = tabSelections.firstOrNull{
            it.tabName == tabName
        }
        Timber.e("getSelectedItemsForTab: ${selectedItems?.selectedItems?: mutableSetOf()}")

        return selectedItems
    }

    fun saveSelectedItemsForTab(tabName: String, selectedItems: Set<String>, allItems: Set<String>) {
        val tabSelection = tabSelections
            .find {
                it.tabName == tabName
            }
        // For an existing entry, the picks are swapped in place and allItems is left as first
        // stored. A new entry gets its own mutable copy of the picks.
        if(tabSelection != null){
            tabSelection.selectedItems.clear()
            tabSelection.selectedItems.addAll(selectedItems)
        }else{
            tabSelections.add(
                TabSelection(
                    tabName = tabName,
                    selectedItems = selectedItems.toMutableSet(),
                    allItems = allItems
                )
            )
        }
        // Looks the entry up again so that both branches reach the request update with the stored
        // object.
        tabSelections.find {
            it.tabName == tabName
        }?.let {
            updateFilterRequesterData(it)
        }
        Timber.e("saveSelectedItemsForTab: $tabSelections")
        Timber.e("selectedFilterRequesterData: $selectedFilterRequesterData")
    }

    /** The selection of the tab shown, made on first use from the tab's items. */
    fun getVisibleTabFilterData(filterData: XfeFilterResponseData): TabSelection? =
        tabSelections.find { it.tabName == filterData.tabName }
            ?: TabSelection(filterData.tabName, mutableSetOf(), filterData.data.toSet()).also { tabSelections.add(it) }

    /** Marks an item of the tab selected or not; a single-choice tab keeps one item. */
    fun onTabItemSelected(tabName: String, isMultiSelection: Boolean, item: String, isSelected: Boolean) {
        // Does nothing unless the tab's entry was already made by getVisibleTabFilterData or
        // saveSelectedItemsForTab.
        val tab = tabSelections.find { it.tabName == tabName } ?: return
        // In single-choice mode the set is cleared first, so after a select it holds one item.
        // After a deselect it is empty.
        if (!isMultiSelection) tab.selectedItems.clear()
        // Selecting an item already in the set or removing one that is absent leaves the set
        // unchanged.
        if (isSelected) tab.selectedItems.add(item) else tab.selectedItems.remove(item)
    }

    /** Stores the tab's selection, which resets the tabs that depend on it. */
    fun updateSelectedFilters(tab: TabSelection) =
        saveSelectedItemsForTab(tab.tabName, tab.selectedItems.toSet(), tab.allItems)

    /** Fetches the tab's values that match the typed text. */
    fun searchFilterData(tabName: String, query: String?) {
        // The query itself is only logged. The fetch sends whatever searchKeyword
        // updatePagingRequest last stored in the request.
        Timber.e("searchFilterData($tabName): $query")
        // Category and any other tab name start no fetch.
        when (tabName) {
            "Circle Name" -> fetchFilterData(true, false, false, false, isSearchResult = true)
            "Town Name" -> fetchFilterData(false, true, false, false, isSearchResult = true)
            "Grid Id" -> fetchFilterData(false, false, true, false, isSearchResult = true)
        }
    }

    /**
     * Leaving one tab for the next pushes the previous tab's picks into the request: Circle Name
     * picks go in on the way to Town Name, and Town Name picks on the way to Grid Id.
     * selectedPosition is only logged.
     */
    fun onTabChange(tabName: String, selectedPosition: Int){
        Timber.e("tabName($selectedPosition): $tabName")
        Timber.e("filterResults: $tabSelections")

        Timber.e("selectedFilterData: $selectedFilterRequesterData")
        when(tabName){
            "Town Name" -> {
                val circleNameData = tabSelections.find {
                    it.tabName == "Circle Name"
                }?.selectedItems

                if(circleNameData != null){
                    // A fetch happens only for a non-empty pick that differs from the request or
                    // is flagged as modified. For example, picks {A, B} against a request value
                    // [A, B] with isModified false start no fetch. updateFilterRequesterData sets
                    // the flag, so a saved pick fetches once even if the set is unchanged.
                    if(circleNameData.isNotEmpty() &&
                        (circleNameData != selectedFilterRequesterData.circleName.value.toSet() || selectedFilterRequesterData.circleName.isModified)
                    ){
                         // The flag is reset so that returning to the tab without a new save does
                         // not fetch again.
                         selectedFilterRequesterData = selectedFilterRequesterData.copy(
                             circleName = selectedFilterRequesterData.circleName.copy(
                                 isModified = false,
                                 value = circleNameData.toList()
                             )
                         )
                        // Grid Id is not requested here, because its results depend on a town pick
                        // not yet made.
                        fetchFilterData(
                            circleName = true,
                            townName = true,
                            gridId = false,
                            remarks = true
                        )
                    }
                    // An emptied Circle Name pick clears the request value without fetching.
                    if (circleNameData.isEmpty()){
                        selectedFilterRequesterData = selectedFilterRequesterData.copy(
                            circleName = selectedFilterRequesterData.circleName.copy(
                                isModified = false,
                                value = listOf()
                            )
                        )
                    }
                }
            }
            "Grid Id" -> {
                val townNameData = tabSelections.find {
                    it.tabName == "Town Name"
                }?.selectedItems

                if(townNameData != null){
                    // Same rule as the Town Name branch, applied to the Town Name picks.
                    if(townNameData.isNotEmpty() &&
                        (townNameData != selectedFilterRequesterData.townName.value.toSet() || selectedFilterRequesterData.townName.isModified)
                    ){
                        selectedFilterRequesterData = selectedFilterRequesterData.copy(
                            townName = selectedFilterRequesterData.townName.copy(
                                isModified = false,
                                value = townNameData.toList()
                            )
                        )
                        // All four blocks are requested; the circle and town blocks are replaced
                        // by the response where present.
                        fetchFilterData(
                            circleName = true,
                            townName = true,
                            gridId = true,
                            remarks = true
                        )
                    }
                    // An emptied Town Name pick clears the request value without fetching.
                    if (townNameData.isEmpty()){
                        selectedFilterRequesterData = selectedFilterRequesterData.copy(
                            townName = selectedFilterRequesterData.townName.copy(
                                isModified = false,
                                value = listOf()
                            )
                        )
                    }
                }
            }
        }
        Timber.e("selectedFilterData: $selectedFilterRequesterData")
    }

    // A new selection on a tab resets the selections and results of the tabs that depend on it
    private fun updateFilterRequesterData(tab: TabSelection){
        viewModelScope.launch {
            val tabName = tab.tabName
            val selectedItems = tab.selectedItems
            when(tabName){
                "Circle Name" -> {
                    // isModified true makes the next move to the Town Name tab refetch, even for
                    // the same set of picks.
                    selectedFilterRequesterData = selectedFilterRequesterData.copy(
                        circleName = selectedFilterRequesterData.circleName.copy(
                            value = selectedItems.toList(),
                            isModified = true
                        )
                    )

                    // A town filter chosen under the old circles no longer applies, so the town
                    // request starts over from its defaults.
                    selectedFilterRequesterData = selectedFilterRequesterData.copy(
                        townName = XfeFilterRequestData()
                    )
                    // The stored Town Name picks are dropped only when the circle pick is emptied.
                    // Otherwise the entry is kept.
                    if(selectedItems.isEmpty()){
                        tabSelections.find {
                            it.tabName == "Town Name"
                        }?.let {
                            tabSelections.remove(it)
                        }
                    }

                    // The whole state is replaced, so error, code and isSearchResult go back to
                    // their XfeFilterState defaults. The town and grid results are emptied, while
                    // the circle and remarks results are kept.
                    _xfeFilterState.value = XfeFilterState(
                        filterResponse = _xfeFilterState.value.filterResponse.copy(
                            townName = XfeFilterResponseData(),
                            gridId = XfeFilterResponseData()
                        ),
                        isLoading = false
                    )
                }
                "Town Name" -> {
                    // Same pattern one level down: the town picks are stored and flagged for the
                    // next move to the Grid Id tab.
                    selectedFilterRequesterData = selectedFilterRequesterData.copy(
                        townName = selectedFilterRequesterData.townName.copy(
                            value = selectedItems.toList(),
                            isModified = true
                        )
                    )

                    selectedFilterRequesterData = selectedFilterRequesterData.copy(
                        gridId = XfeFilterRequestData()
                    )
                    if(selectedItems.isEmpty()){
                        tabSelections.find {
                            it.tabName == "Grid Id"
                        }?.let {
                            tabSelections.remove(it)
                        }
                    }
                    // Only the grid results are emptied here; the circle, town and remarks results
                    // are kept.
                    _xfeFilterState.value = XfeFilterState(
                        filterResponse = _xfeFilterState.value.filterResponse.copy(
                            gridId = XfeFilterResponseData()
                        ),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Must run before fetchFilterData, because the fetch reads the request as it is at that
     * moment.
     */
    fun updatePagingRequest(tabName: String, page: Int? = null, searchQuery: String? = null){
        // A search restarts at page 1 with the keyword set and the tab's request value cleared.
        // This applies only to Town Name and Grid Id; a query for Circle Name changes nothing.
        if(searchQuery != null){
            when(tabName){
                "Town Name" -> {
                     selectedFilterRequesterData = selectedFilterRequesterData.copy(
                         townName = selectedFilterRequesterData.townName.copy(
                             page = 1,
                             searchKeyword = searchQuery,
                             value = listOf()
                         )
                     )
                }
                "Grid Id" -> {
                    selectedFilterRequesterData = selectedFilterRequesterData.copy(
                        gridId = selectedFilterRequesterData.gridId.copy(
                            page = 1,
                            searchKeyword = searchQuery,
                            value = listOf()
                        )
                    )
                }
            }
        } else{
            // Without a query, the given page is used, or else the current page plus one, and the
            // keyword is cleared. For example, a townName page of 3 becomes 4.
            when(tabName){
                "Circle Name" -> {
                    selectedFilterRequesterData = selectedFilterRequesterData.copy(
                        circleName = selectedFilterRequesterData.circleName.copy(
                            page = page?: (selectedFilterRequesterData.circleName.page + 1),
                            searchKeyword = null
                        )
                    )
                }
                "Town Name" -> {
                    selectedFilterRequesterData = selectedFilterRequesterData.copy(
                        townName = selectedFilterRequesterData.townName.copy(
                            page = page?: (selectedFilterRequesterData.townName.page + 1),
                            searchKeyword = null
                        )
                    )
                }
                "Grid Id" -> {
                    selectedFilterRequesterData = selectedFilterRequesterData.copy(
                        gridId = selectedFilterRequesterData.gridId.copy(
                            page = page?: (selectedFilterRequesterData.gridId.page + 1),
                            searchKeyword = null
                        )
                    )
                }
            }
        }
    }

}
