/*
 * Shows the user's orders for the status label passed in the navigation arguments, with search, a
 * filter sheet, paged loading and navigation to an order's detail screen. onCreateView inflates
 * the binding, builds the adapter and the starting filter, wires the listeners, and then starts
 * two collectors on the view model's order-state and filter-model flows. Every user action becomes
 * an OrderUIEvent sent to OrderViewModel, which owns the filter and paging state. The fragment
 * only renders what those flows emit. setUpUI must run before observeStates, because the state
 * collector writes to orderAdapter.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.databinding.FragmentOrderBinding
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_orders.domain.model.FilterModel
import com.dravibex.fiverse.feature_orders.presentation.filter.FilterBottomSheet
import com.dravibex.fiverse.interfaces.OrderFilterButtonClicked
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class MyOrderFragment : Hilt_MyOrderFragment(R.layout.fragment_order), OrderFilterButtonClicked {
    private lateinit var binding: FragmentOrderBinding
    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator

    private val orderViewModel: OrderViewModel by viewModels()
    private val navArgs: MyOrderFragmentArgs by navArgs()
    private lateinit var orderAdapter: OrderFragmentAdapter
    /**
     * Replaced in setUpUI by a filter holding only the status mapped from the navigation argument.
     */
    private var defaultFilter: FilterModel = FilterModel()
    private val searchViewQuery=object: SearchView.OnQueryTextListener{
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        // Takes the current filter and swaps in only the keyword. Empty text clears the keyword,
        // while one or two characters send nothing. For example, typing "a", "ab", "abc" sends a
        // single update, with "abc". Returning false leaves the SearchView's own handling in
        // place.
        override fun onQueryTextChange(newText: String?): Boolean {
            newText?.let {
                val currentFilter = orderViewModel.filterModel.value
                when {
                    it.isEmpty() -> {
                        orderViewModel.onEvent(OrderUIEvent.TriggerFilterUpdate(currentFilter.copy(searchKeyword = "")))
                    }

                    // Only search once at least three characters are typed
                    it.length>2 ->{
                        orderViewModel.onEvent(OrderUIEvent.TriggerFilterUpdate(currentFilter.copy(searchKeyword = it.lowercase(Locale.getDefault()))))
                    }
                }
            }
            return false
        }
    }
    /**
     * Maps a localized status label back to its constant by comparing it with the app's string
     * resources. A label matching none of them yields "", and that empty string still goes into
     * the one-element historyStatus list.
     */
    private fun getStatus(orderStatus:String):String{
        return when(orderStatus){
            getString(R.string.in_progress)->"IN_PROGRESS"
            getString(R.string.rejected)->"REJECTED"
            getString(R.string.ongoing)->"ONGOING"
            getString(R.string.submitted)->"SUBMITTED"
            getString(R.string.assigned)->"ASSIGNED"
            getString(R.string.completed)->"COMPLETED"
            else->""
        }
    }

    private fun handleClicks() {
        binding.imageView.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.imageView2.setOnClickListener {
            // The sheet gets the current filter to prefill and this fragment as its callback, so
            // Apply and Reset come back through onApplyButtonClicked and onResetButtonClicked.
            val filterBottomSheet =
                FilterBottomSheet(orderButtonClicked = this, orderViewModel.filterModel.value)
            filterBottomSheet.show(parentFragmentManager, "filter")
        }
        binding.searchView.setOnQueryTextListener(searchViewQuery)
        binding.textView.setOnClickListener {
            orderViewModel.onEvent(OrderUIEvent.TriggerSelfOrderListApi)
        }
    }

    private fun observeFilterState() {
        viewLifecycleOwner.lifecycleScope.launch {
            orderViewModel.filterModel.collectLatest { filterModel: FilterModel ->
                // Check if any filter is active
                val isFilterOn = filterModel.historyStatus.isNullOrEmpty().not() ||
                        filterModel.circle != null ||
                        filterModel.toDate != null ||
                        filterModel.fromDate != null
                // searchKeyword is not part of this check, so an active text search alone leaves
                // the indicator hidden.
                if (isFilterOn){
                    binding.filterIndicator.visibility= View.VISIBLE
                }else{
                    binding.filterIndicator.visibility= View.GONE
                }
            }
        }
    }

    private fun observeStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            orderViewModel.orderState.collectLatest { state ->
                // Toggle main loading spinner (full screen loading)
                binding.circularProgressIndicator.isVisible =
                    state.isLoading && state.currentPage == 1
                // The list is shown whenever it has items. The empty layout needs no loading, no
                // items and no message. The error layout needs a message and no items. The offline
                // banner below appears only when the message is "No internet connection" and
                // cached items remain, so a failed refresh keeps the old list on screen.
                binding.recyclerView.isVisible = state.orderList.isNotEmpty()
                binding.linearLayout.isVisible = !state.isLoading && state.orderList.isEmpty() && state.message.isEmpty()
                orderAdapter.unSyncOrders = state.unSyncPolygonData
                orderAdapter.submitList(state.currentAdapterList)

                // Handle no internet state
                binding.textView2.isVisible =
                    state.message == "No internet connection" && state.orderList.isNotEmpty()
                binding.linearLayout2.isVisible =
                    !state.isLoading && state.message.isNotEmpty() && state.orderList.isEmpty()


                // A trailing LoadMoreItem with isLoading true means a later page is still in
                // flight. The toast and the unauthorized-token check wait until no load is
                // running, whether full-screen or paging, and the message is non-empty; state.code
                // is then passed to the handler.
                val lastItem = state.currentAdapterList.lastOrNull()
                val showLoader = (lastItem as? OrderItem.LoadMoreItem)?.isLoading?: false
                if (state.message.isNotEmpty() && !state.isLoading && !showLoader) {
                    showFragmentToastMessage(this@MyOrderFragment,state.message,false)
                    Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
                }
            }
        }
    }

    private fun onOrderItemClicked(orderResponse: OrderResponse) {
        val action =
            MyOrderFragmentDirections.actionMyOrderFragmentToPolygonStatusFragment(orderResponse)
        // Navigates by action id, using the arguments bundle from the generated Directions so the
        // tapped OrderResponse reaches the status screen.
        findNavController().navigate(R.id.action_myOrderFragment_to_polygonStatusFragment, action.arguments)
    }

  private fun setUpUI() {
      defaultFilter = FilterModel(
          historyStatus = listOf(getStatus(navArgs.status))
      )
      binding.textView3.text = navArgs.status
      // The first lambda asks the view model for the next page; the second opens the detail screen
      // for a tapped order.
      orderAdapter = OrderFragmentAdapter(
          {
              orderViewModel.onEvent(OrderUIEvent.TriggerLoadMore)
          },::onOrderItemClicked
      )
      binding.recyclerView.apply {
          setHasFixedSize(true)
          layoutManager = LinearLayoutManager(requireContext())
          adapter = orderAdapter
      }
      // Seeds the view model with the status filter before the collectors start.
      orderViewModel.setupInitialFilter(defaultFilter,"my_order")
      // The filter button is shown only while isTrialExpired is true.
      binding.imageView2.isVisible =  navigationAuthenticator.isTrialExpired
  }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; every later step depends on this binding existing.
        binding = FragmentOrderBinding.inflate(inflater)
        setUpUI()
        handleClicks()
        observeStates()
        observeFilterState()
        return binding.root
    }

    override fun onApplyButtonClicked(filterModel: FilterModel) {
        orderViewModel.onEvent(OrderUIEvent.TriggerFilterUpdate(filterModel))
    }

    /**
     * Passes the sheet's model through unchanged, so the reset contents come entirely from
     * FilterBottomSheet.
     */
    override fun onResetButtonClicked(filterModel: FilterModel) {
        orderViewModel.onEvent(OrderUIEvent.TriggerFilterUpdate(filterModel))
    }
}
