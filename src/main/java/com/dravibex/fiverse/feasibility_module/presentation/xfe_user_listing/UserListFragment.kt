/*
 * Shows one tab's paged list of users inside an XfeUserListingDialogFragment. onCreate reads the
 * tab title, page size and label key from the arguments. onCreateView then builds the adapter with
 * a retry footer and starts two collectors: one feeds the parent view model's flow for that label
 * key into the adapter, the other turns load states into spinner, error and empty-state
 * visibility. Item call actions from the adapter are forwarded to the listener given to
 * setupCallAction.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentUserListBinding
import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters.UserListAdapter
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters.UserLoadStateAdapter
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.User
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserListFragment : Hilt_UserListFragment() {
    private var title: String? = null
    private lateinit var pagingAdapter: UserListAdapter
    /**
     * Read only when an action fires, so setupCallAction may be called before or after the view
     * exists.
     */
    private var onCallAction: ((User, TaskCallResponse) -> Unit)? = null
    private var userList: List<User>? = null
    /**
     * Selects which flow the parent view model returns; null is passed through unchanged.
     */
    var labelKey: String? = null
    private lateinit var binding: FragmentUserListBinding
    /**
     * Falls back to 20 when the argument is absent.
     */
    private var pageLoadSize:Int=20

    private fun invokeCallAction(user: User, response: TaskCallResponse) {
        onCallAction?.invoke(user, response)
    }

    private fun retryLoad() {
        pagingAdapter.retry()
    }

    companion object {
        private const val ARG_TAB_TITLE = "tab_title"
        private const val ARG_PAGE_LOAD_SIZE = "page_load_size"
        private const val ARG_LABEL_KEY = "label_key"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(ARG_TAB_TITLE)
        // getInt yields null only when arguments is null, so this throws IllegalStateException if
        // the fragment was created without arguments.
        pageLoadSize = checkNotNull(arguments?.getInt(ARG_PAGE_LOAD_SIZE,20))
        labelKey = arguments?.getString(ARG_LABEL_KEY)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_user_list, container, false)
        binding = FragmentUserListBinding.bind(view)

        binding.recyclerViewUsers.layoutManager = LinearLayoutManager(context)
        pagingAdapter = UserListAdapter(pageLoadSize)

        // Only takes effect if userList holds items when the view is created; the collector below
        // then replaces this data.
        userList?.let { users ->
            pagingAdapter.submitData(lifecycle, PagingData.from(users))
        }

        val footerAdapter = UserLoadStateAdapter { retryLoad() }
        binding.recyclerViewUsers.adapter = pagingAdapter.withLoadStateFooter(
            footer = footerAdapter
        )

        // Throws ClassCastException unless this fragment is a child of
        // XfeUserListingDialogFragment, whose view model supplies the data.
        val xfeDF = requireParentFragment() as XfeUserListingDialogFragment
        Timber.tag("UserListing")
        Timber.d("User List Fragment Title: $title CampaignKey: $labelKey")

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData when a new PagingData arrives, and
            // cachedIn keeps loaded pages for the life of the view.
            xfeDF.xfeUserListingViewModel.getCampaignFlow(labelKey)
                .cachedIn(viewLifecycleOwner.lifecycleScope)
                .collectLatest { pagingData ->
                    pagingAdapter.submitData(pagingData)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.progressBarLoading.isVisible = loadStates.refresh is LoadState.Loading
                binding.tvError.isVisible = loadStates.refresh is LoadState.Error

                try {
                    // A non-error refresh yields an empty string, so the parsing branch below is
                    // skipped.
                    val errorMessage = if (loadStates.refresh is LoadState.Error) {
                        (loadStates.refresh as LoadState.Error).error.localizedMessage
                    } else {
                        ""
                    }
                    // Empty state shows only after a finished refresh with no items, not while
                    // loading or on error.
                    val isListEmpty =
                        loadStates.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0
                    binding.emptyStateLayout.isVisible = isListEmpty

                    if (errorMessage.isNotEmpty()) {
                        // Error messages arrive as "<code>,<message>"
                        val delimiterredErrorList = errorMessage.split(",")
                        // For "401,Session expired" the split gives ["401", "Session expired"], so
                        // the error text becomes "Error: Session expired" and the same text is
                        // toasted.
                        val code = delimiterredErrorList.getOrNull(0) ?: "Unknown code"

                        if (code == "401") {
                            // Only the part between the first and second comma is shown. A "401"
                            // message with no comma makes index 1 throw, and the catch below logs
                            // it.
                            binding.tvError.text = "Error: ${delimiterredErrorList[1]}"
                           Routers.unAuthorizedToken.onUnAuthorizedToken("401")
                            context?.let {
                                it.showToastMessage(
                                    delimiterredErrorList[1],
                                    false
                                )
                            }
                        } else {
                            // Any other code keeps the whole raw message, for example "Error:
                            // 500,Server down".
                            binding.tvError.text = "Error: $errorMessage"
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("Exception on fetch user listing Error: ${e.message}")
                }


            }
        }


        pagingAdapter.callAction = { user, response ->
            invokeCallAction(user, response)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Needs onCreateView to have run first, because pagingAdapter is lateinit.
     */
    fun refreshData() {
        pagingAdapter.refresh()
    }

    fun setupCallAction(listener: (User, TaskCallResponse) -> Unit) {
        onCallAction = listener
    }

}
