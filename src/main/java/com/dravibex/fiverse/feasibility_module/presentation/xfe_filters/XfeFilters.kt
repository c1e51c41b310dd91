/*
 * A filter picker that shows four filter lists as pages of a ViewPager2, with a side tab list to
 * switch between them. onViewCreated sizes the sheet, asks the view model for the filter data,
 * wires the buttons and tabs, then collects the view model's filter state. The first emission that
 * carries data creates the pager adapter, and later emissions push new data into the pages that
 * already exist. Incoming selections are read from the "selectedXfeFilters" argument into the view
 * model in onCreateView. Outgoing selections leave through the listener given to
 * setupDialogListener.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters

import timber.log.Timber
import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dravibex.fiverse.databinding.BottomsheetXfeFiltersBinding
import com.dravibex.fiverse.feasibility_module.data.TabSelection
import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponse
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters.FilterViewPagerAdapter
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters.SideTabsAdapter
import com.dravibex.fiverse.utils.setOnSafeClickListener
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment, and viewModels() scopes XfeFiltersViewModel to it, so the view model
 * outlives view recreation while the binding does not.
 */
@AndroidEntryPoint
class XfeFilters : Hilt_XfeFilters() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter's !! throws if it is
     * read outside that window.
     */
    private var _binding: BottomsheetXfeFiltersBinding? = null
    private val binding get() = _binding!!

    /**
     * Receives the selections when the clear icon or cancel button closes the sheet; while it is
     * null, those buttons only dismiss.
     */
    private var onDialogClose: ((tabSelections: ArrayList<TabSelection>) -> Unit)? = null
    val xfeFiltersViewModel: XfeFiltersViewModel by viewModels()

    /**
     * Walks every pager index and skips pages whose fragment has not been created or is not a
     * FilterFragment. For each page it resets the fragment's TabSelection, clears its list
     * adapter's selection and saves an empty selection to the view model, passing the page's full
     * data set as the available items.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearAllFilters() {
        val adapter = binding.filterPager.adapter as FilterViewPagerAdapter
        for (i in 0 until adapter.filters.size) {
            val fragment = adapter.fragments[i] as? FilterFragment ?: continue
            fragment.tabSelection = TabSelection() // Reset local model

            // Reset adapter selection
            val listAdapter = fragment.listAdapter
            if (listAdapter != null) {
                val previousPosition = listAdapter.selectedPosition
                // -1 means no radio row is selected.
                listAdapter.selectedPosition = -1
                listAdapter.selectedItems.clear()
                listAdapter.onSelectionChanged(emptySet())
                // Multi-select rows may be checked anywhere, so every row is rebound.
                // Single-select only redraws the previously selected row, and the "radio_update"
                // payload allows a partial bind.
                if (listAdapter.isMultiSelection) {
                    listAdapter.notifyDataSetChanged()
                } else {
                    listAdapter.notifyItemChanged(previousPosition, "radio_update")
                }
            }

            // Save to ViewModel
            fragment.viewModel.saveSelectedItemsForTab(
                fragment.filterData.tabName,
                emptySet(), // Clear all selections
                fragment.filterData.data.toSet()
            )

            Timber.w("clearSelections called...")
        }

    }


    /**
     * Requests all four columns; the result arrives through xfeFilterState, which
     * observeXfeFilterStates collects.
     */
    private fun getFilterInitialData() {
        xfeFiltersViewModel.fetchFilterData(
            circleName = true,
            townName = true,
            gridId = true,
            remarks = true
        )
    }

    private fun getFilterResults(): Map<String, List<String>> {
        val resultMap = mutableMapOf<String, List<String>>()

        // Get the ViewPager adapter
        val adapter = binding.filterPager.adapter as FilterViewPagerAdapter
        val tabs = xfeFiltersViewModel.filterViewSkeleton.map { it.tabName }


        // Iterate through each page to get its FilterFragment
        for (i in 0 until adapter.filters.size) {
            val fragment = adapter.fragments[i] as FilterFragment?
            if (fragment != null) {
                // Get the selected TabSelection object from the fragment
                val tabSelection = fragment.tabSelection
                resultMap[tabs[i]] = tabSelection.selectedItems.toList()
            } else {
                // If a fragment doesn't exist (e.g., hasn't been created yet),
                // you can return an empty list of selected items for that filter.
                resultMap[tabs[i]] = emptyList()
            }
        }

        // Now, `resultMap` is a map where key is the filter name and value is the list of selected items.
        Timber.d("Selected Filters Map: $resultMap")
        Timber.d("Selected Filters Data: ${xfeFiltersViewModel.getTabSelections()}")

        return resultMap
    }


    /**
     * The clear icon hands back an empty list, meaning no filters. Cancel hands back the view
     * model's current selections, which were seeded from the arguments. Apply goes through the
     * loading guard.
     */
    private fun handleClicks() {
        with(binding) {
            clearAllIcon.setOnClickListener {
                onDialogClose?.invoke(arrayListOf<TabSelection>())
                this@XfeFilters.dismiss()
            }

            cancelButton.setOnSafeClickListener {
                onDialogClose?.invoke(xfeFiltersViewModel.tabSelections)
                this@XfeFilters.dismiss()
            }

            applyButton.setOnSafeClickListener {
                handleFilterAction {
                    clearAllFilters()
                }
            }

        }
    }

    /**
     * While the filters are still loading it shows a toast instead of running action, so the
     * action never touches pages that are not built yet.
     */
    private fun handleFilterAction(action: () -> Unit) {
        if (xfeFiltersViewModel.xfeFilterState.value.isLoading) {
            showFragmentToastMessage(this, "Please wait while we load the filters", false)
        } else {
            action()
        }
    }

    private fun observeXfeFilterStates() {
        lifecycleScope.launch {
            xfeFiltersViewModel.xfeFilterState.collectLatest { state ->
                // An emission with all four fields null leaves the pager as it is.
                val hasData = state.filterResponse.circleName != null ||
                        state.filterResponse.townName != null ||
                        state.filterResponse.gridId != null ||
                        state.filterResponse.remarks != null
                // The spinner shows only while loading with no data. A reload that already carries
                // data keeps the pager visible: isLoading=true with circleName non-null gives
                // toggleLoading(false), and the pages are updated.
                toggleLoading(state.isLoading && !hasData)

                if (hasData) {
                    setupViewPagerContent(state.filterResponse, state.isSearchResult)
                }
            }
        }
    }
    /**
     * Makes the sheet 70% of the screen height, so a 2000px-tall display gives 1400px, and opens
     * it fully expanded. bottomSheet!! throws if the dialog or its design_bottom_sheet view is
     * absent.
     */
    private fun setUpFilterSheet(){
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.height =
            (requireContext().resources.displayMetrics.heightPixels * 0.70).toInt()

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Because swiping is disabled on the pager, a side-tab click is how the user changes pages.
     * The click also reports the tab name and position to the view model.
     */
    private fun setupSideTabs() {
        val tabs = xfeFiltersViewModel.filterViewSkeleton.map { it.tabName }

        val tabAdapter = SideTabsAdapter(tabs) { position ->
            binding.filterPager.setCurrentItem(position)
            xfeFiltersViewModel.onTabChange(tabs[position],position)
        }

        binding.sideTabsList.apply {
            adapter = tabAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.filterPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val oldPos = tabAdapter.selectedPosition
                tabAdapter.selectedPosition = position
                // Both the old and the new row are notified so that the highlight moves from one
                // to the other.
                tabAdapter.notifyItemChanged(oldPos)
                tabAdapter.notifyItemChanged(tabAdapter.selectedPosition)
            }
        })
    }



    /**
     * Maps the four response columns, in order, onto the skeleton's first four tab names. Each
     * column is copied with that tab name, so the skeleton must hold at least four entries. A null
     * column stays in the list as null.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupViewPagerContent(
        filterResponse: XfeFilterResponse?,
        isSearch: Boolean
    ) {
        // --- Remember current page before updating adapter ---
        val currentPage = binding.filterPager.currentItem

        // Fetch filter data
        val filterViewData = xfeFiltersViewModel.filterViewSkeleton

        if (filterResponse != null && filterViewData.isNotEmpty()) {
            val filters = arrayListOf(
                filterResponse.circleName?.copy(tabName = filterViewData[0].tabName),
                filterResponse.townName?.copy(tabName = filterViewData[1].tabName),
                filterResponse.gridId?.copy(tabName = filterViewData[2].tabName),
                filterResponse.remarks?.copy(tabName = filterViewData[3].tabName),
            )

            val multiSelectionFlags = filterViewData.map { it.isMultiSelected }
            val searchEnabledFlags = filterViewData.map { it.isSearchEnable }

            val adapter = binding.filterPager.adapter as? FilterViewPagerAdapter
            // The first emission builds the adapter. Later emissions keep the existing fragments
            // and update them in place, so each page keeps its own state.
            if (adapter == null) {
                // First time setup
                val pagerAdapter = FilterViewPagerAdapter(
                    fa = this,
                    filters = filters,
                    multiSelectionFlags = multiSelectionFlags,
                    searchEnabledFlags = searchEnabledFlags
                )
                binding.filterPager.adapter = pagerAdapter

            } else {
                // Update existing adapter
                adapter.filters = filters
                adapter.multiSelectionFlags = multiSelectionFlags
                adapter.searchEnabledFlags = searchEnabledFlags

                // --- Update fragments directly ---
                adapter.fragments.forEach { (position, fragment) ->
                    fragment as FilterFragment
                    // The fragments map key is converted to an index into the filter and flag
                    // lists. A page whose filter is null is skipped by return@forEach, which ends
                    // only that iteration.
                    val index = position.toInt()
                    fragment.updateFilterData(
                        newFilterData = adapter.filters[index] ?: return@forEach,
                        isMultiSelection = adapter.multiSelectionFlags[index],
                        isSearchEnabled = adapter.searchEnabledFlags[index],
                        isSearchResult = isSearch,
                    )
                }

                // Refresh UI
                adapter.notifyDataSetChanged()
            }


            // Swiping is turned off so that pages change only through the side tabs. An offscreen
            // limit of 4 keeps all four pages alive, which lets the update loop and
            // clearAllFilters reach every fragment.
            binding.filterPager.isUserInputEnabled = false
            binding.filterPager.offscreenPageLimit = 4
            // --- Restore previous page ---
            binding.filterPager.post {
                binding.filterPager.setCurrentItem(currentPage, false)
            }


        } else {
            Timber.w("filterResponse/ filterViewData is not available")
        }

    }


    /**
     * Shows either the progress bar or the pager, never both at once.
     */
    fun toggleLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.filterPager.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomsheetXfeFiltersBinding.inflate(inflater, container, false)

        // The caller's saved selections seed the view model before the state is collected. If the
        // argument is missing, the view model keeps whatever it already holds.
        val selectedFilters = arguments?.getParcelableArrayList<TabSelection>("selectedXfeFilters")
        if (selectedFilters != null) {
            xfeFiltersViewModel.setTabSelections(selectedFilters)
        }

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs once the dialog exists. Dragging, touches outside the sheet and back presses are all
     * disabled, so none of them closes the sheet.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
        }

        dialog?.setCanceledOnTouchOutside(false) // Disables dismiss on outside touch
        dialog?.setCancelable(false)
    }

    /**
     * Order matters: setupSideTabs registers the page callback before any adapter exists, and the
     * state is collected last, after the tabs are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toggleLoading(true)
        setUpFilterSheet()
        getFilterInitialData()
        handleClicks()
        setupSideTabs()
        observeXfeFilterStates()

    }

    /**
     * Stores the listener in a plain field; it is called from the clear icon and cancel handlers.
     */
    fun setupDialogListener(listener: (tabSelections: ArrayList<TabSelection>) -> Unit) {
        onDialogClose = listener
    }

}

// The sheet reads the filter skeleton and selections, and the page's list adapter, under these names.
private val XfeFiltersViewModel.filterViewSkeleton get() = getFilterViewSkeleton()
/**
 * Calls getTabSelections on each read, so cancel returns the selections held at the moment of the
 * click.
 */
private val XfeFiltersViewModel.tabSelections get() = getTabSelections()
private val FilterFragment.listAdapter get() = filterListAdapter
