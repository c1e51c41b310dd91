/*
 * Shows one filter tab as a selectable list with an optional search box, paging on downward scroll
 * and a scrollable row of chips for the chosen values. Tab contents arrive from the "filterData"
 * argument in onCreate, from outside through updateFilterData, and from the view model's filter
 * state, which onViewCreated collects to rebuild the list, checked items and chips. Data given to
 * updateFilterData before a view exists waits in pendingFilterData until onViewCreated replays it.
 * Checkbox taps and chip close icons report to a view model held by the parent fragment. Search
 * input is debounced under one tag, and a non-empty query stops paging.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feasibility_module.data.TabSelection
import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponseData
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters.FilterListAdapter
import com.dravibex.fiverse.utils.EasyDebounce
import com.dravibex.fiverse.utils.repeatClick
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.time.Duration.Companion.milliseconds

class FilterFragment : Fragment() {
    /**
     * Looked up against the parent fragment, so every tab fragment under the same parent receives
     * this same instance and its stored tab selections.
     */
    val viewModel: XfeFiltersViewModel by viewModels({ requireParentFragment() })

    private var multiSelection: Boolean = false
    /**
     * Set from the "filterData" argument, and onCreate reads its tabName right after, so the
     * fragment needs that argument. Search results never overwrite it; they go to
     * searchFilterData.
     */
    lateinit var filterData: XfeFilterResponseData
    lateinit var filterListAdapter: FilterListAdapter
    /**
     * Holds data passed to updateFilterData while no view exists; onViewCreated replays it as
     * non-search data and then clears it.
     */
    private var pendingFilterData: XfeFilterResponseData? = null
    private var searchEnabled = false
    private var searchFilterData = XfeFilterResponseData()
    /**
     * One tag for all debounced work, so cancel(debounceTag) in the listener and in onDestroyView
     * reaches both the search callback and the empty-state callback.
     */
    private val debounceTag = "search_debounce"

    /**
     * Latest text from the search box; while it is non-empty the scroll listener requests no
     * further pages.
     */
    private var searchQuery = ""
    /**
     * Selection snapshot for this tab, replaced from the view model whenever it has one. Its
     * selectedItems set is also changed in place, by chip close icons and by the state collector.
     */
    var tabSelection = TabSelection()

    companion object

    /**
     * Search results are stored in searchFilterData and shown as they are. Other data replaces
     * filterData, but the list shows the tab's remembered allItems when there are any and falls
     * back to filterData.data. The two flags apply at once; without a view only the data is
     * parked.
     */
    fun updateFilterData(
        newFilterData: XfeFilterResponseData,
        isMultiSelection: Boolean,
        isSearchEnabled: Boolean,
        isSearchResult: Boolean
    ) {
        if (isSearchResult) {
            searchFilterData = newFilterData
        } else {
            filterData = newFilterData
        }
        multiSelection = isMultiSelection
        searchEnabled = isSearchEnabled

        if (isAdded && view != null) {
            val searchView = requireView().findViewById<SearchView>(R.id.searchView)
            if (searchEnabled) {
                searchView.visibility = View.VISIBLE
                searchView.setOnQueryTextListener(SearchQueryListener())
            } else {
                searchView.visibility = View.GONE
            }

            // The view model's copy wins; when it has none for this tab, the current snapshot
            // stays.
            tabSelection = viewModel.getSelectedItemsForTab(filterData.tabName) ?: tabSelection
            if (isSearchResult) {
                filterListAdapter.updateData(newFilterData.data)
            } else {
                filterListAdapter.updateData(if (tabSelection.allItems.isEmpty()) filterData.data else tabSelection.allItems.toList())
            }
            Timber.e("selectedItems: $newFilterData")
            // Empty or not is judged on newFilterData.data. Besides what updateEmptyView(false)
            // sets, this branch also hides emptyStateContainer, which the empty branch leaves as
            // it is.
            if (newFilterData.data.isNotEmpty()) {
                updateEmptyView(false)
                requireView().findViewById<View>(R.id.emptyStateContainer).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.filterRecyclerView).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.emptyStateText).visibility = View.GONE
            } else {
                updateEmptyView(true)
            }

            Timber.e("updateFilterData called...")
        } else {
            pendingFilterData = newFilterData
        }
    }

    /**
     * The empty-search text and the list always get opposite visibilities.
     */
    private fun updateEmptyView(isEmpty: Boolean) {
        val searchEmptyState = requireView().findViewById<TextView>(R.id.emptyStateText)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.filterRecyclerView)

        searchEmptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (!isEmpty) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance across configuration changes, so fields such as filterData and
        // tabSelection outlive the view, which is rebuilt.
        retainInstance = true
        arguments?.let {
            filterData = it.getParcelable("filterData")!!
            multiSelection = it.getBoolean("isMultiSelection")
            searchEnabled = it.getBoolean("isSearchEnabled")
        }

        tabSelection = viewModel.getSelectedItemsForTab(filterData.tabName) ?: tabSelection
        Timber.e("onCreate called...")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.filter_tab_fragment, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.filterRecyclerView)
        val searchView = view.findViewById<SearchView>(R.id.searchView)
        val chipGroup = view.findViewById<ChipGroup>(R.id.selectedItemsChipGroup)

        // Runs on each checkbox change. The view model records the change for this tab, then the
        // bottom area, scroll buttons and chips follow the visible tab data. When the view model
        // has no visible data for this tab, the tap changes nothing here.
        filterListAdapter =
            FilterListAdapter(filterData, multiSelection, { selectedItem, isSelected ->
                val visibleTabData = viewModel.getVisibleTabFilterData(filterData)
                if (visibleTabData != null) {
                    viewModel.onTabItemSelected(
                        filterData.tabName,
                        multiSelection,
                        selectedItem,
                        isSelected
                    )
                    viewModel.updateSelectedFilters(visibleTabData)
                    visibleTabData.let {
                        // Three cases: with selections the bottom area shows and the scroll
                        // buttons are left untouched; with no selections but some allItems only
                        // the scroll buttons show; with neither, all three hide.
                        if (it.selectedItems.isNotEmpty()) {
                            view.findViewById<View>(R.id.selectedItemsBottomArea).visibility =
                                View.VISIBLE
                        } else if (it.allItems.isNotEmpty()) {
                            view.findViewById<ImageButton>(R.id.btnScrollLeft).visibility =
                                View.VISIBLE
                            view.findViewById<ImageButton>(R.id.btnScrollRight).visibility =
                                View.VISIBLE
                        } else {
                            view.findViewById<View>(R.id.selectedItemsBottomArea).visibility =
                                View.GONE
                            view.findViewById<ImageButton>(R.id.btnScrollLeft).visibility =
                                View.GONE
                            view.findViewById<ImageButton>(R.id.btnScrollRight).visibility =
                                View.GONE
                        }
                        showChips(chipGroup, it.selectedItems)
                    }
                }
            })

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = filterListAdapter
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true)

        // The same toggle as in updateFilterData, applied here from the argument flag when the
        // view is built.
        if (searchEnabled) {
            searchView.visibility = View.VISIBLE
            searchView.setOnQueryTextListener(SearchQueryListener())
        } else {
            searchView.visibility = View.GONE
        }

        // Local to this view's listener, so a re-created view starts with no request in flight. It
        // blocks a second page request until the shared state reports that loading is done.
        var isLoading = false
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll can reach the end; upward or purely sideways moves (dy <=
                // 0) do nothing.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val totalItemCount = layoutManager.itemCount
                    // With an empty list, itemCount - 1 is -1 and findLastVisibleItemPosition
                    // returns NO_POSITION (-1), so the end-of-list check passes.
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    // Load the next page only at the bottom, when not loading, more pages exist and no search is active
                    val hasMore =
                        !isLoading && lastVisibleItem >= totalItemCount - 1 &&
                            !viewModel.xfeFilterState.value.isLoading && filterData.let {
                                // The page count is totalRecords divided by limit, rounded up: 45
                                // records at limit 20 give ceil(2.25) = 3, so pages 1 and 2 allow
                                // a load and page 3 does not. A totalRecords of 0 turns paging
                                // off.
                                it.totalRecords > 0 && it.page < ceil(it.totalRecords.toDouble() / it.limit).toInt()
                            } && searchQuery.isEmpty()

                    if (hasMore) {
                        isLoading = true
                        filterListAdapter.setLoading(true)
                        viewModel.updatePagingRequest(tabName = filterData.tabName)
                        // Each of the three tab names maps to its own pattern of fetchFilterData
                        // flags. Any other tab name, such as "Category", sends no request, yet the
                        // waiter below still clears the loading row once the state is not loading.
                        when (filterData.tabName) {
                            "Grid Id" -> {
                                viewModel.fetchFilterData(false, false, true, false, true)
                            }

                            "Circle Name" -> {
                                viewModel.fetchFilterData(true, false, false, false, true)
                            }

                            "Town Name" -> {
                                viewModel.fetchFilterData(false, true, false, false, true)
                            }
                        }

                        // Waits for the shared state to leave loading, then clears the local flag
                        // and the adapter's loading row. cancel() cancels this launched coroutine
                        // itself, so collection ends after the first state that is not loading.
                        // Because collect starts with the current value, a state that is already
                        // idle ends the wait at once.
                        lifecycleScope.launch {
                            viewModel.xfeFilterState.collect {
                                if (!it.isLoading) {
                                    isLoading = false
                                    filterListAdapter.setLoading(false)
                                    cancel()
                                }
                            }
                        }
                    } else {
                        // A downward scroll that does not qualify for a load clears the adapter's
                        // loading row.
                        filterListAdapter.setLoading(false)
                    }
                }
            }
        })
        Timber.e("onCreateView called...")
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The debounced empty-state callback calls requireView(), which throws once the view is
        // destroyed.
        EasyDebounce.cancel(debounceTag)
    }

    /**
     * Rebuilds the chip row from scratch, one closable white chip per item; the input is a Set, so
     * no item gets two chips.
     */
    private fun showChips(
        chipGroup: ChipGroup,
        selectedItems: Set<String>,
    ) {
        chipGroup.removeAllViews()
        selectedItems.forEach { item ->
            val chip = Chip(chipGroup.context).apply {
                text = item
                isCloseIconVisible = true
                chipStrokeWidth = 0f
                setChipBackgroundColorResource(R.color.white)
                setCloseIconTintResource(R.color.mainGreen)
                // Closing a chip removes the item from the view model's visible tab data, the
                // snapshot and the adapter's checked set. It then pushes a copy of the tab data
                // through updateSelectedFilters, redraws the list from filterData.data and removes
                // only this chip. With no visible tab data nothing happens and the chip stays.
                setOnCloseIconClickListener { chipView ->
                    val visibleTabData = viewModel.getVisibleTabFilterData(filterData)
                    visibleTabData?.let {
                        it.selectedItems.remove(item)
                        // The shown selection and the list's ticks drop it too, so the next state
                        // neither brings the chip back nor keeps its checkbox ticked.
                        tabSelection.selectedItems.remove(item)
                        filterListAdapter.selectedItems.remove(item)
                        viewModel.updateSelectedFilters(it.copy())
                        filterListAdapter.updateData(filterData.data)
                        chipGroup.removeView(chipView)
                    }
                }
            }
            chipGroup.addView(chip)
        }
    }

    /**
     * Re-reads this tab's selection from the view model each time the fragment resumes, picking up
     * changes made while it was away. The list then reloads the same way updateFilterData does for
     * non-search data.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("new tab data: $tabSelection")
        tabSelection = viewModel.getSelectedItemsForTab(filterData.tabName) ?: tabSelection
        Timber.e("new tab data: $tabSelection")
        Timber.e("new tab data: $filterData")
        filterListAdapter.updateData(if (tabSelection.allItems.isEmpty()) filterData.data else tabSelection.allItems.toList())

        Timber.e("onResume called...")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replays data that reached updateFilterData before a view existed, always as non-search
        // data.
        pendingFilterData?.let {
            updateFilterData(it, multiSelection, searchEnabled, false)
            pendingFilterData = null
        }

        // Tied to this view, as the instance is retained and gets a new view on each re-creation.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state rebuilds this tab's list, checked items and chips from the part of the
            // response that matches the tab name.
            viewModel.xfeFilterState.collectLatest { state ->

                val circleSelection =
                    viewModel.tabSelections.find { it.tabName == "Circle Name" }
                val townSelection =
                    viewModel.tabSelections.find { it.tabName == "Town Name" }
                val gridSelection =
                    viewModel.tabSelections.find { it.tabName == "Grid Id" }
                val categorySelection =
                    viewModel.tabSelections.find { it.tabName == "Category" }

                // first holds the response rows for this tab; second is tabSelection.selectedItems
                // with the view model's selection for the same tab merged in. apply returns that
                // same set, so the merge edits tabSelection in place and builds up across states:
                // local {a} plus stored {b} gives {a, b}, which stays for the next state. Unknown
                // tab names get an empty list and an empty set.
                val currentRemarks: Pair<List<String>, Set<String>> =
                    when (filterData.tabName) {
                        "Circle Name" -> Pair(
                            state.filterResponse.circleName?.data ?: emptyList(),
                            tabSelection.selectedItems.apply {
                                addAll(circleSelection?.selectedItems?.toSet() ?: emptySet())
                            }
                        )

                        "Town Name" -> Pair(
                            state.filterResponse.townName?.data ?: emptyList(),
                            tabSelection.selectedItems.apply {
                                addAll(townSelection?.selectedItems?.toSet() ?: emptySet())

                            }
                        )

                        "Grid Id" -> Pair(
                            state.filterResponse.gridId?.data ?: emptyList(),
                            tabSelection.selectedItems.apply {
                                addAll(gridSelection?.selectedItems?.toSet() ?: emptySet())
                            }
                        )

                        "Category" -> Pair(
                            state.filterResponse.remarks?.data ?: emptyList(),
                            tabSelection.selectedItems.apply {
                                addAll(categorySelection?.selectedItems?.toSet() ?: emptySet())
                            }
                        )

                        else -> {
                            Pair(
                                emptyList(),
                                emptySet()
                            )
                        }
                    }
                // While the state is loading nothing changes, so the last list stays on screen.
                // This block only adds to the adapter's checked set and never removes from it.
                if (!state.isLoading) {
                    filterListAdapter.selectedItems.addAll(currentRemarks.second)

                    if (currentRemarks.second.isNotEmpty()) {
                        view.findViewById<LinearLayout>(R.id.selectedItemsBottomArea).visibility =
                            View.VISIBLE
                    } else {
                        view.findViewById<LinearLayout>(R.id.selectedItemsBottomArea).visibility =
                            View.GONE
                    }
                    filterListAdapter.updateData(currentRemarks.first)
                    showChips(
                        view.findViewById(R.id.selectedItemsChipGroup), currentRemarks.second
                    )
                }
            }
        }

        val btnLeft = view.findViewById<android.widget.ImageButton>(R.id.btnScrollLeft)
        val btnRight = view.findViewById<android.widget.ImageButton>(R.id.btnScrollRight)
        val chipScrollView = view.findViewById<HorizontalScrollView>(R.id.chipScrollView)

        // Both buttons share the same handler and runnable; the scroll view's tag holds the direction
        val handler = Handler(Looper.getMainLooper())
        // Shared by both buttons, so releasing or cancelling either one stops the loop.
        var isScrolling = false

        // While a button is held, this scrolls 20 px in the tag's direction and re-posts itself
        // every 50 ms, about 400 px per second. It stops posting once isScrolling turns false.
        val scrollRunnable = object : Runnable {
            override fun run() {
                if (isScrolling) {
                    if (chipScrollView.tag == "LEFT") {
                        chipScrollView.smoothScrollBy(-20, 0)
                    } else {
                        chipScrollView.smoothScrollBy(20, 0)
                    }
                    handler.postDelayed(this, 50)
                }
            }
        }

        btnLeft.setOnTouchListener { _, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    isScrolling = true
                    chipScrollView.tag = "LEFT"
                    // Removing pending posts first keeps a single chain running, so a quick second
                    // press does not double the speed.
                    handler.removeCallbacks(scrollRunnable)
                    handler.post(scrollRunnable)
                }

                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    isScrolling = false
                    handler.removeCallbacks(scrollRunnable)
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs after this listener.
            false
        }

        btnRight.setOnTouchListener { _, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    isScrolling = true
                    chipScrollView.tag = "RIGHT"
                    handler.removeCallbacks(scrollRunnable)
                    handler.post(scrollRunnable)
                }

                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    isScrolling = false
                    handler.removeCallbacks(scrollRunnable)
                }
            }
            false
        }

        // Each repeatClick callback scrolls 100 px left and leaves its view and event arguments
        // unused.
        btnLeft.repeatClick { view, event ->
            chipScrollView.smoothScrollBy(-100, 0)
        }
        btnRight.repeatClick { view, event ->
            chipScrollView.smoothScrollBy(100, 0)
        }

        Timber.e("onViewCreated called...")
    }

    /**
     * An inner class, so it reads and writes the fragment's searchQuery, filterData and
     * searchFilterData directly.
     */
    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks a submit as handled, so SearchView takes no default action;
         * searches start only from text changes.
         */
        override fun onQueryTextSubmit(query: String?): Boolean = true

        override fun onQueryTextChange(query: String?): Boolean {
            Timber.e("onQueryTextChange: ${query?.length}")
            // Stored before any length check, so even a single character stops paging in the
            // scroll listener.
            searchQuery = query ?: ""

            // Queries under 3 characters, with null counting as 0, start no search. Pending
            // debounced work is cancelled, the empty text is hidden and the list returns to the
            // tab's items. Typing "ab", for example, cancels any search still scheduled for "abc".
            if ((query?.length ?: 0) < 3) {
                Timber.e("onQueryTextChange: ${query?.length}")
                EasyDebounce.cancel(debounceTag)
                updateEmptyView(false)
                // Only a cleared box, meaning length 0 and not null, also empties the stored lists
                // and resets paging to page 1 with the empty query. It shows the empty-search text
                // after 500 ms unless another change cancels it first.
                if (query?.length == 0) {
                    searchFilterData =
                        searchFilterData.copy(data = emptyList())
                    filterData = filterData.copy(data = emptyList())

                    viewModel.updatePagingRequest(
                        tabName = filterData.tabName, page = 1, searchQuery = query
                    )
                    EasyDebounce.debounce(debounceTag, 500.milliseconds, Dispatchers.Main) {
                        updateEmptyView(true)
                    }
                }
                // Right after the empty-query branch, filterData.data is empty, so the list shows
                // tabSelection.allItems or nothing at all.
                filterListAdapter.updateData(if (tabSelection.allItems.isEmpty()) filterData.data else tabSelection.allItems.toList())
                // Returns false for short queries and true once a search is scheduled.
                return false
            }

            // Search and page reset run only after 500 ms without typing, always under the same
            // tag that short queries and onDestroyView cancel.
            EasyDebounce.debounce(debounceTag, 500.milliseconds, Dispatchers.Main) {
                // query comes from the change that scheduled this callback, so the search uses the
                // text from the last keystroke that was not superseded.
                viewModel.updatePagingRequest(
                    tabName = filterData.tabName, page = 1, searchQuery = query
                )
                viewModel.searchFilterData(filterData.tabName, query)
            }
            return true
        }
    }
}

// The page reads the tab selections under this name.
private val XfeFiltersViewModel.tabSelections get() = getTabSelections()
