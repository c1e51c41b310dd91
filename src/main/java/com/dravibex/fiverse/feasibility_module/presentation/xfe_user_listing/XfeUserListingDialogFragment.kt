/*
 * Shows a full-screen, non-cancelable dialog that lists the users for one grid in tabs, one tab
 * per entry of the listing response, and lets the user place a call to one of them. onCreate reads
 * the grid name and page number from the arguments. onViewCreated pushes those values into the
 * view model, asks it for the listing, and starts collecting its state flow. Each state emission
 * toggles the spinner and rebuilds the tabs when a listing is present. A call result goes either
 * back to the host listener for grid tasks or to a feedback dialog. onStart then loads a page size
 * from stored validation data.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing

import timber.log.Timber
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.SourceType
import com.dravibex.fiverse.core.enums.TaskType
import com.dravibex.fiverse.databinding.FragmentXfeUserListingBinding
import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feasibility_module.data.response.XfeUserListingResponse
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedback
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters.DynamicTabAdapter
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.Tab
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_log_manager.data.remote.response.EventLogData
import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.interfaces.TaskCallResponseListener
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class XfeUserListingDialogFragment : Hilt_XfeUserListingDialogFragment() {
    @Inject
    lateinit var persistenceManager: PersistenceManager

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Set only by makeCallRequest, and read when a non-grid call result opens feedback, so a call
     * must have been requested before that branch runs.
     */
    lateinit var userRecTYpe: String
    /**
     * Assigned by newInstance and mutated in place by the close handler and the call action.
     */
    var xfeTaskResponseData: XfeTaskResponseData? = null

    @Inject
    lateinit var eventLogUseCase: EventLogUseCase
    private var _binding: FragmentXfeUserListingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the non-null assertion.
     */
    private val binding get() = _binding!!
    val xfeUserListingViewModel: XfeUserListingDialogFragmentViewModel by viewModels()
    private var gridID: String? = null
    private var gridName: String? = null
    private lateinit var dynamicTabAdapter: DynamicTabAdapter
    private var pageNo: Int = 1
    private var receiverId: String? = null
    var listener: TaskCallResponseListener? = null
    var taskCallResponseData: TaskCallResponse? = null

    var source: SourceType = SourceType.FIVERSE

    /**
     * first is the page size; second is the validation message, kept only when it is non-empty,
     * otherwise null.
     */
    var pageLimit: Pair<Int, String?>? = null

    /**
     * Looks up the validation entry whose key matches and stores its value as the page size,
     * falling back to defaultValue when the key is absent. For example, ADURPL with validation
     * "50" gives (50, message), and a missing key with default 20 gives (20, null). The view model
     * is then updated on the main dispatcher. Because onStart runs after onViewCreated, initViews
     * has already used the earlier pageLimit or 20 by the time this resolves.
     */
    private fun getMasterData(key: String, defaultValue: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            val masterDataEntity = userRepository.getUserCount()
            masterDataEntity?.let {
                val myArray = it.dataValidations
                myArray?.let {
                    val desiredValidation = myArray.find { it.key == key }
                    Timber.tag("Range value:").d(desiredValidation.toString())
                    pageLimit = (desiredValidation?.validation?.toInt()
                        ?: defaultValue) to desiredValidation?.takeIf { !it.message.isNullOrEmpty() }?.message
                    withContext(Dispatchers.Main) {
                        xfeUserListingViewModel.pageLoadSize = pageLimit?.first ?: 20
                    }
                }
            }
        }

    }

    private fun getUserListingInitialData() {
        xfeUserListingViewModel.fetchUserListingData(gridName)
    }

    private fun handleClick() {
        binding.ivClose.setOnClickListener {
            // With no task data or no task type, the dialog simply closes and nothing is
            // persisted.
            if (xfeTaskResponseData == null || xfeTaskResponseData?.task_type == null) {
                dismiss()
                return@setOnClickListener
            }
            (parentFragment as? FeasibilityModuleFragment)?.xfeTaskResponse?.grid_id = null
            (parentFragment as? FeasibilityModuleFragment)?.xfeTaskResponse?.task_type = "GRID_VIEW"
            xfeTaskResponseData?.task_type = "GRID_VIEW"
            xfeTaskResponseData?.grid_id = null
            // Saves the task after it has been reset to GRID_VIEW with no grid id, so the stored
            // state no longer points at this grid.
            persistenceManager.saveTaskData(xfeTaskResponseData)
            dismiss()
        }
    }

    private fun initViews() {
        with(xfeUserListingViewModel) {
            gridName = this@XfeUserListingDialogFragment.gridName.toString()
            // Uses 20 unless getMasterData already filled pageLimit during an earlier start.
            pageLoadSize = pageLimit?.first ?: 20
            targetPage = pageNo
            taskUserRecType = xfeTaskResponseData?.user_rec_type
        }
    }

    private fun makeCallRequest(
        userRecType: String,
        receiverId: String,
        source: String,
        taskCallResponse: TaskCallResponse
    ) {
        this.userRecTYpe = userRecType
        this.receiverId = receiverId
        xfeUserListingViewModel.makeCallRequest(userRecType, receiverId, source, taskCallResponse)
    }

    /**
     * Rebuilds the adapter and tabs from scratch on every emission that carries a listing. Each
     * user is converted with a 1-based and a 0-based position, so three users get (1,0), (2,1) and
     * (3,2). A null user_list produces zero tabs.
     */
    fun setupViewContent(filterResponse: XfeUserListingResponse? = null) {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        val tabs = mutableListOf<Tab>()

        filterResponse?.user_list?.forEach { campaignTabData ->
            val campaignUsers = campaignTabData
                .users?.mapIndexed { index, it ->
                    it.toUser(
                        index + 1,
                        index,
                        campaignTabData.label_key
                    )
                }
            tabs.add(
                Tab(
                    title = campaignTabData.page_label,
                    data = campaignUsers?.let { ArrayList<Any>(it) },
                    userRecType = campaignTabData.label_key,
                    campaignKey = campaignTabData.label_key
                )
            )
        }
        dynamicTabAdapter = DynamicTabAdapter(this, tabs, xfeUserListingViewModel.pageLoadSize)

        viewPager.adapter = dynamicTabAdapter
        // Tabs change only through the tab strip, not by swiping.
        viewPager.isUserInputEnabled = false
        // For a GRID_CALL or GRID_VIEW task, copies the grid and XFE coordinates, the task type
        // and the grid id into the call response the adapter supplies. It keeps that response for
        // later and switches source to AW before the request. For other task types, source keeps
        // whatever value it already has.
        dynamicTabAdapter.callAction = { usr, xfeTaskResponseData ->

            this.xfeTaskResponseData?.let { xfeTaskResponser2Data ->
                if (xfeTaskResponser2Data.taskType == TaskType.GRID_CALL || xfeTaskResponser2Data.taskType == TaskType.GRID_VIEW) {
                    xfeTaskResponseData.grid_latitude = xfeTaskResponser2Data.grid_latitude
                    xfeTaskResponseData.grid_longitude = xfeTaskResponser2Data.grid_longitude
                    xfeTaskResponseData.xfe_latitude = xfeTaskResponser2Data.xfe_latitude
                    xfeTaskResponseData.xfe_longitude = xfeTaskResponser2Data.xfe_longitude
                    xfeTaskResponseData.task_type = xfeTaskResponser2Data.taskType.toString()
                    xfeTaskResponseData.grid_id = xfeTaskResponser2Data.grid_id
                    taskCallResponseData = xfeTaskResponseData
                    source = SourceType.AW
                }
            }

            makeCallRequest(
                usr.userRecType,
                usr.id.toString(),
                source.toString(),
                xfeTaskResponseData
            )
        }

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()

        // Opens the tab whose label_key equals the task's user_rec_type. If several match, the
        // last one wins. With keys [A, B] and type B, the current item becomes 1.
        if (xfeTaskResponseData?.user_rec_type !== null && filterResponse !== null) {
            filterResponse.user_list?.forEachIndexed { index, it ->
                if (xfeTaskResponseData?.user_rec_type == it.label_key) {
                    viewPager.currentItem = index
                }

            }
        }
    }

    private fun refreshViewPagerAdapterData(userRecType: String) {
        // Finds the list fragment registered under that rec type; a missing key yields null and
        // nothing is refreshed.
        val fragment = dynamicTabAdapter.fragmentsByKey[userRecType] as UserListFragment?
        fragment?.refreshData()
    }

    fun showErrorDialog(
        error: String,
        code: String
    ) {
        val alertTitle = getString(R.string.alert_title)
        val okay = getString(R.string.okay)
        // Only the code "401" makes the positive action report an unauthorized token; any other
        // code does nothing on either button.
        CustomDialogFragment.newInstance(
            titleText = alertTitle,
            iconId = 0,
            subTitleText = error,
            positiveButtonText = "",
            negativeButtonText = okay,
            cancelable = false,
            cancelButtonEnabled = false,
            positiveAction = {
                if (code == "401")
                    Routers.getInstance().unAuthorizedToken.onUnAuthorizedToken(code)
            },
            negativeAction = { })
            .show(childFragmentManager, "RequestErrorDialog")
    }

    fun showFeedBackDialog(
        userRecType: String,
        receiverId: String
    ) {
        // Shown on the activity's fragment manager. When feedback finishes, it refreshes only the
        // tab for the given rec type.
        val xfeFeedback = XfeFeedback.newInstance(userRecType, receiverId)
        xfeFeedback.setupRefreshAction {
            refreshViewPagerAdapterData(userRecType)
        }
        xfeFeedback.show(
            requireActivity().supportFragmentManager,
            "ShowFeedBackDialog"
        )
    }

    fun toggleLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun observeXfeUserListingStates() {
        with(xfeUserListingViewModel) {
            lifecycleScope.launch {
                // The collecting block has no suspension points, so each emission is handled to
                // completion even though collectLatest is used.
                xfeUserListingState.collectLatest { state ->
                    toggleLoading(state.isLoading)
                    state.userListingResponse?.let {
                        setupViewContent(it)
                    }
                    if (state.xfeCallResponse != null) {
                        state.xfeCallResponse.message?.let {
                            showFragmentToastMessage(it, false)
                        }
                        // Grid tasks hand the call result back to the listener; everything else opens feedback
                        if (state.xfeCallResponse.code != 252 && xfeTaskResponseData != null &&
                            (xfeTaskResponseData?.taskType == TaskType.GRID_CALL || xfeTaskResponseData?.taskType == TaskType.GRID_VIEW)
                        ) {
                            // The task id and intent data from the call result are written into
                            // the response kept by the call action before it is handed on.
                            taskCallResponseData?.task_id =
                                state.xfeCallResponse.data?.task_id
                            taskCallResponseData?.task_data =
                                state.xfeCallResponse.data?.intent_data
                            // Resetting source here means the log records FIVERSE, and the next
                            // call starts from FIVERSE unless the call action sets AW again.
                            source = SourceType.FIVERSE
                            LogManager.sendEventLog(
                                EventLogData(
                                    taskCallResponseData,
                                    /*logType =*/ null,
                                    source.toString(),
                                    taskCallResponseData?.task_id,
                                    /*description =*/ "Bundle Output"
                                )
                            )
                            taskCallResponseData?.let { listener?.onSendCallResponse(it) }
                        } else {
                            // The returned task id is passed in the receiverId slot, with the rec
                            // type from the last makeCallRequest; nothing opens when the result
                            // has no task id.
                            state.xfeCallResponse.data?.task_id?.let {
                                showFeedBackDialog(userRecTYpe, it)
                            }
                        }
                    }

                    // Shown on any emission whose error text is non-blank, independent of the call
                    // branch above.
                    if (!state.error.isNullOrBlank()) {
                        showErrorDialog(state.error, state.code)

                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the listener, otherwise attaching fails with
        // ClassCastException.
        if (context is TaskCallResponseListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement TaskCallResponseListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        arguments?.let {
            gridID = it.getString(ARG_GRID_ID)
            gridName = it.getString(ARG_GRID_NAME)
            // getInt yields 0 if the key is absent; newInstance always writes it.
            pageNo = it.getInt(PAGE_NUMBER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentXfeUserListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the getter cannot reach a destroyed layout.
        _binding = null
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps don't dismiss the dialog; the close icon handler calls
        // dismiss.
        dialog?.setCancelable(false)
        getMasterData("ADURPL", 20)
        // Gives LogManager the injected use case that the call-result branch later uses for
        // sendEventLog.
        LogManager.eventLogUseCase = eventLogUseCase
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        handleClick()
        getUserListingInitialData()
        observeXfeUserListingStates()
    }

    companion object {
        const val ARG_GRID_ID = "grid_id"
        const val ARG_GRID_NAME = "grid_name"
        const val PAGE_NUMBER = "page_no"

        @JvmStatic
        fun newInstance(
            gridID: String,
            gridName: String,
            data: XfeTaskResponseData?
        ): XfeUserListingDialogFragment {
            val fragment = XfeUserListingDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_GRID_ID, gridID)
            bundle.putString(ARG_GRID_NAME, gridName)
            // Defaults the page number to 1 when there is no task data or it has no page number.
            bundle.putInt(PAGE_NUMBER, data?.page_no ?: 1)
            fragment.arguments = bundle
            fragment.xfeTaskResponseData = data
            return fragment
        }
    }
}
