/*
 * Shows a paged, searchable and filterable list of orders whose content comes entirely from
 * OrderViewModel flows. onCreateView inflates the binding, builds the adapter and initial filter
 * in setUpUI, wires the click and search listeners, then starts one collector for order state and
 * one for filter state. Each user action (search text, refresh, load more, the filter sheet's
 * apply or reset) becomes an OrderUIEvent sent through orderViewModel.onEvent, and the fragment
 * only renders what comes back. The isNavigateToOrderDetails flag is set on an item click and
 * cleared in onResume, and onPause reads it to decide whether to clear the search.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.databinding.FragmentOrderBinding
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_orders.domain.model.FilterModel
import com.dravibex.fiverse.feature_orders.presentation.filter.FilterBottomSheet
import com.dravibex.fiverse.interfaces.OrderFilterButtonClicked
import com.dravibex.fiverse.utils.findNavController
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.Routers
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class OrderFragment : Hilt_OrderFragment(R.layout.fragment_order), OrderFilterButtonClicked {

    lateinit var binding: FragmentOrderBinding

    private val orderViewModel by viewModels<OrderViewModel>()

    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator

    lateinit var orderAdapter: OrderFragmentAdapter

    /**
     * Starts as an empty FilterModel and is passed to setupInitialFilter on each view creation;
     * the shown code never reassigns it.
     */
    private var defaultFilter = FilterModel()

    private fun handleClicks() {
        binding.apply {
            imageView2.setOnClickListener {
                onFilterClicked(it)
            }
            searchView.setOnQueryTextListener(searchViewQuery)
            textView.setOnClickListener {
                onRefreshClicked(it)
            }
        }
    }

    private fun onRefreshClicked(view: View) = with(view) {
        orderViewModel.onEvent(OrderUIEvent.TriggerOrderListApi)
    }

    private fun onLoadMoreRequested() {
        orderViewModel.onEvent(OrderUIEvent.TriggerLoadMore)
    }

    /**
     * Opens the sheet with the view model's current filter. The fragment is passed in as the
     * OrderFilterButtonClicked listener, so results return through onApplyButtonClicked or
     * onResetButtonClicked.
     */
    private fun onFilterClicked(view: View) = with(view) {
        FilterBottomSheet(
            this@OrderFragment,
            orderViewModel.filterModel.value
        ).show(parentFragmentManager, "filter")
    }

    private val searchViewQuery = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submitting sends no event, because filtering is driven only by text changes;
            // returning false leaves SearchView's default handling in place.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            newText?.let { incomingText ->
                val currentFilter = orderViewModel.filterModel.value
                // Empty text clears the keyword, and text longer than 2 characters is lowercased
                // and sent. One or two characters send nothing, so the last keyword stays: after
                // "abc" is deleted back to "ab", the filter still holds "abc".
                when {
                    incomingText.isEmpty() -> {
                        orderViewModel.onEvent(
                            OrderUIEvent.TriggerFilterUpdate(
                                currentFilter.copy(
                                    searchKeyword = ""
                                )
                            )
                        )
                    }

                    incomingText.length > 2 -> {
                        orderViewModel.onEvent(
                            OrderUIEvent.TriggerFilterUpdate(
                                currentFilter.copy(
                                    searchKeyword = incomingText.lowercase(
                                        Locale.getDefault()
                                    )
                                )
                            )
                        )
                    }
                }
            }
            return false
        }
    }

    private fun observeFilterState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The indicator counts only historyStatus, circle, toDate and fromDate, so a search
            // keyword alone never shows it. collectLatest drops an unfinished update when a newer
            // filter arrives.
            orderViewModel.filterModel.collectLatest { filter ->
                val isFilterActive = !filter.historyStatus.isNullOrEmpty() ||
                        filter.circle != null ||
                        filter.toDate != null ||
                        filter.fromDate != null

                binding.filterIndicator.visibility = if (isFilterActive) View.VISIBLE else View.GONE
            }
        }
    }

    private fun observeStates() {
        // The outer launch only takes the flow reference. Collection runs in the view lifecycle
        // scope and restarts each time the view reaches STARTED, so returning to the screen
        // re-renders the latest state.
        lifecycleScope.launch {
            val orderStateFlow = orderViewModel.orderState

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    orderStateFlow.collect { state ->
                        val isLoading = state.isLoading
                        val orderList = state.orderList
                        val adapterItems = state.currentAdapterList
                        // The full-screen spinner shows only while page 1 loads, so loading page 2
                        // keeps the list visible. The empty view needs no loading, no orders and
                        // no message. The error layout needs a message with no orders. The offline
                        // banner needs the exact "No internet connection" message while orders are
                        // still shown.
                        val message = state.message

                        //Show Loading Indicator
                        binding.circularProgressIndicator.visibility =
                            if (isLoading && state.currentPage == 1) View.VISIBLE else View.GONE

                        //Show Recycler View
                        binding.recyclerView.visibility =
                            if (orderList.isNotEmpty()) View.VISIBLE else View.GONE

                        //Empty list
                        binding.linearLayout.visibility =
                            if (!isLoading && orderList.isEmpty() && message.isEmpty()) View.VISIBLE else View.GONE

                        // Submit adapter items
                        orderAdapter.unSyncOrders = state.unSyncPolygonData
                        // unSyncOrders is set before submitList so that rows bound from this
                        // submission see the current unsynced data.
                        orderAdapter.submitList(adapterItems)

                        //Internet Connectivity
                        binding.textView2.visibility =
                            if (message == "No internet connection" && state.orderList.isNotEmpty())
                                View.VISIBLE
                            else View.GONE

                        //Error message
                        binding.linearLayout2.visibility =
                            if (!isLoading && message.isNotEmpty() && state.orderList.isEmpty()) View.VISIBLE
                            else View.GONE

                        // This is true only when the first adapter item is a LoadMoreItem that is
                        // loading; an empty list or any other first item gives false.
                        val isLastPageLoading =
                            (adapterItems.firstOrNull() as? OrderItem.LoadMoreItem)?.isLoading
                                ?: false

                        // Token Check Logic
                        if (message.isNotEmpty() && !isLoading && !isLastPageLoading) {
                            // This runs on every emission that meets the condition, so an
                            // identical message emitted again shows the toast again. state.code is
                            // then handed to the handler from Routers.getUnAuthorizedToken().
                            showFragmentToastMessage(message, false)
                            Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
                        }
                    }
                }
            }
        }
    }

    fun onOrderItemClicked(order: OrderResponse) {
        // The flag is set before navigating so that the onPause which follows keeps the search
        // query and isFirstRun; onResume clears it.
        orderViewModel.isNavigateToOrderDetails = true
        val action =
            OrderFragmentDirections.actionOrderFragmentToPolygonStatusFragment(order)
        // If findNavController() returns null, nothing navigates, but the flag stays true until
        // the next onResume.
        findNavController()?.navigate(
            R.id.action_orderFragment_to_polygon_status_nav_graph, action.arguments
        )
    }

    private fun setUpUI() {
        // This runs before handleClicks sets the query listener, so clearing the text here sends
        // no filter event.
        binding.searchView.setQuery(null, true)
        binding.imageView.visibility = View.INVISIBLE
        orderAdapter = OrderFragmentAdapter(
            ::onLoadMoreRequested,
            ::onOrderItemClicked
        )
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OrderFragment.orderAdapter
        }
        orderViewModel.setupInitialFilter(defaultFilter, "all_order")
        // The filter button shows only when navigationAuthenticator reports the trial as expired.
        binding.imageView2.visibility =
            if (navigationAuthenticator.isTrialExpired) View.VISIBLE else View.GONE
    }

    /**
     * Both apply and reset forward the sheet's model unchanged; the sheet decides what the model
     * contains.
     */
    override fun onApplyButtonClicked(filterModel: FilterModel) {
        orderViewModel.onEvent(OrderUIEvent.TriggerFilterUpdate(filterModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a container, and the binding is replaced on each onCreateView. setUpUI
        // must run before observeStates, because the state collector uses orderAdapter, which is a
        // lateinit created in setUpUI.
        binding = FragmentOrderBinding.inflate(inflater)
        setUpUI()
        handleClicks()
        observeStates()
        observeFilterState()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // When leaving for anything but order details, the search text is cleared without
        // submitting and isFirstRun is set back to true.
        if (!orderViewModel.isNavigateToOrderDetails) {
            binding.searchView.setQuery(
                null,
                false
            )
            orderViewModel.isFirstRun = true
        }
    }

    override fun onResetButtonClicked(filterModel: FilterModel) {
        orderViewModel.onEvent(OrderUIEvent.TriggerFilterUpdate(filterModel))
    }

    override fun onResume() {
        super.onResume()
        orderViewModel.isNavigateToOrderDetails = false
    }
}
