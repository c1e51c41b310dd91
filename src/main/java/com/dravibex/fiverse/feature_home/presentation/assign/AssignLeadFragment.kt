/*
 * Lets the user pick a person from a paged, searchable list and submit either a single lead
 * assignment or a multi-step order reassignment, with the mode chosen by the navigation arguments.
 * Every request goes to AssignLeadViewModel through onEvent, and two flows collected in
 * observeViewModel drive the views. In "reassign" mode each Submit moves one role along
 * roleAndTeamData.reassignRoleList and records the pick in reassignedUser under that role's code.
 * The last Submit sends all recorded picks in one ReassignOrderRequest. The reassignOrderType set
 * before each request tells handleDataState whether a result is a role step (ASSIGN), a search or
 * a page.
 */
package com.dravibex.fiverse.feature_home.presentation.assign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentAssignLeadBinding
import com.dravibex.fiverse.feature_home.data.remote.request.ReassignOrderRequest
import com.dravibex.fiverse.feature_home.data.remote.request.ReassignedUser
import com.dravibex.fiverse.feature_home.data.remote.response.ReassignRoleList
import com.dravibex.fiverse.feature_home.domain.model.LeadsResponse
import com.dravibex.fiverse.interfaces.AssignUserClicked
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import timber.log.Timber

/**
 * AssignLeadAdapter is created with this fragment, so row taps come back through
 * onAssignUserClicked.
 */
@AndroidEntryPoint
class AssignLeadFragment : Hilt_AssignLeadFragment(R.layout.fragment_assign_lead), AssignUserClicked {

    private val assignLeadViewModel: AssignLeadViewModel by viewModels()

    /**
     * Role whose name becomes the title on the next ASSIGN result. It moves to the next role after
     * each one, and null means the next Submit sends the whole order.
     */
    private var reassignRole: ReassignRoleList? = null
    /**
     * Role whose pick is recorded into reassignedUser, and whose code, tier and first existing
     * user feed search and paging. It starts equal to reassignRole but is advanced on its own.
     */
    private var reassignRoleForObject: ReassignRoleList? = null
    /**
     * List size from the last reassign-mode result. It stays null until a first list arrives,
     * which gates both pagination and the "210" navigate-up check.
     */
    private var roleSelectionSize: Int? = null
    /**
     * Keyed by role code, so a second pick for the same role replaces the first. The map's values
     * become the request's reassignedUser list.
     */
    private val reassignedUser = mutableMapOf<String, ReassignedUser>()
    /**
     * Total reported by the state. Pagination stops once roleSelectionSize reaches it.
     */
    private var usersCount: Int? = null


    /**
     * Kept so onSubmitClicked can detach and then reattach the same listener around clearing the
     * query.
     */
    private var currentSearchListener: SearchView.OnQueryTextListener? = null
    /**
     * When true, the next reassign-mode text change is dropped and the flag is reset.
     */
    private var ignoreNextQueryTextChange = false

    /**
     * Pagination gate. handlePagination sets it false, and a reassign data result sets it back to
     * true, so only one page request is in flight at a time.
     */
    var isLoading = true


    private val navArgs by navArgs<AssignLeadFragmentArgs>()

    val isCRPL: Boolean get() = navArgs.isCRPL

    private lateinit var binding: FragmentAssignLeadBinding

    /**
     * Last page requested for the reassign list. It is reset to 1 for a new search or role step
     * and pre-incremented when paging.
     */
    private var currentPage = 1

    private lateinit var assignLeaderAdapter: AssignLeadAdapter

    /**
     * Id of the tapped row, where empty means nothing is selected. It is parsed with toInt when
     * recorded or sent as reportingLeadId, so a non-numeric id throws NumberFormatException.
     */
    private var selectedUserId = ""

    /**
     * Tells a Submit-triggered load (small spinner on the button) apart from a list load
     * (full-screen loader). handleLoadingState clears it when loading ends.
     */
    private var isSubmitButtonClicked = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAssignLeadBinding.bind(inflater.inflate(R.layout.fragment_assign_lead, container, false))

        // Both role fields start from the same argument. loadInitialData reads
        // reassignRoleForObject, so these assignments must come first.
        reassignRole = navArgs.reassignRole
        reassignRoleForObject = navArgs.reassignRole
        // The first request is sent here, before observeViewModel starts collecting in
        // onViewCreated.
        loadInitialData()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        observeViewModel()
        handleClicks()
        paginationAdapter()

        // The listener is stored before it is attached, so later detach and reattach calls restore
        // this exact object.
        currentSearchListener = searchViewQuery
        binding.searchView.setOnQueryTextListener(currentSearchListener)
    }

    /**
     * Returning false from both callbacks leaves SearchView's default handling in place. Empty
     * text reloads the unfiltered list, 1–2 characters send nothing, and 3 or more send the
     * lowercased text. For example, "ab" sends nothing, and "ABc" sends search "abc".
     */
    private val searchViewQuery = object : SearchView.OnQueryTextListener{
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            if (newText != null) {


                if (navArgs.roleSelection == "reassign") {

                    if (ignoreNextQueryTextChange) {
                        ignoreNextQueryTextChange = false
                        return false
                    }

                    // SEARCH keeps handleDataState from treating this result as a role step,
                    // because only ASSIGN records a pick or advances roles.
                    assignLeadViewModel.setReassignOrderType(ReassignOrderType.SEARCH)
                    val reportingLeadId = reassignRoleForObject?.existingUser?.firstOrNull()?.reportingLeadId
                    // If there is no existing user, toString on the null id yields the text
                    // "null".
                    val userId = reassignRoleForObject?.existingUser?.firstOrNull()?.userId.toString()

                    if (newText.isEmpty()) {
                        // A new query starts a fresh result, so paging restarts from page 1.
                        currentPage = 1
                        assignLeadViewModel.onEvent(
                            AssignLeadUIEvent.TriggerRoleSelectionList(
                                search = "",
                                roleCode = reassignRoleForObject?.code ?: "",
                                userId = userId,
                                circleId = navArgs.circleId,
                                pageNo = 1,
                                tier = reassignRoleForObject?.tier ?: 0,
                                reportingLeadId = reportingLeadId
                            )
                        )
                    } else if (newText.length > 2) {
                        currentPage = 1
                        assignLeadViewModel.onEvent(
                            AssignLeadUIEvent.TriggerRoleSelectionList(
                                search = newText.lowercase(Locale.getDefault()),
                                roleCode = reassignRoleForObject?.code ?: "",
                                userId = userId,
                                circleId = navArgs.circleId,
                                pageNo = 1,
                                tier = reassignRoleForObject?.tier ?: 0,
                                reportingLeadId = reportingLeadId
                            )
                        )
                    }

                } else {
                    // Normal leads filtering
                    if (newText.isEmpty()) {
                        // Clearing the text sends a null search. The initial load in
                        // loadInitialData sends "" instead.
                        assignLeadViewModel.onEvent(
                            AssignLeadUIEvent.TriggerLeadsList(
                                navArgs.circleId,
                                null,
                                getRoleCode(navArgs.acceptCode),
                                navArgs.isCRPL
                            )
                        )
                    } else if (newText.length > 2) {
                        assignLeadViewModel.onEvent(
                            AssignLeadUIEvent.TriggerLeadsList(
                                navArgs.circleId,
                                newText.lowercase(Locale.getDefault()),
                                getRoleCode(navArgs.acceptCode),
                                navArgs.isCRPL
                            )
                        )
                    }
                }
            }
            return false
        }
    }


    /**
     * The title comes from the surveyCheck argument, and an unknown value leaves it empty. In
     * reassign mode the title is later replaced by role names.
     */
    private fun setupUI() {
        val surveyCheck = navArgs.surveyCheck

        val titleText = when (surveyCheck) {
            "assignBPE" -> getString(R.string.assign_bpe)
            "assignTSM" -> getString(R.string.assign_tsm)
            "assignCdsl" -> getString(R.string.assign_cdsl)
            "asnsur" -> getString(R.string.assign_surveyor)
            else -> ""
        }

        binding.assignLeadTitle.text = titleText

        assignLeaderAdapter = AssignLeadAdapter(this@AssignLeadFragment)
        val recyclerView = binding.recyclerView

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = assignLeaderAdapter
        }
    }

    /**
     * Both handlers delegate to companion functions that receive this fragment explicitly.
     */
    private fun handleClicks() {
        binding.backButton.setOnClickListener {
            onBackClicked(this, it)
        }

        binding.submitBtn.setOnClickListener {
            onSubmitClicked(this, binding, it)
        }
    }

    /**
     * Both collectors run in the fragment's lifecycleScope. collectLatest cancels an unfinished
     * block when a newer state arrives. The order is loading, then data, then messages.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            assignLeadViewModel.assignLeadStates.collectLatest { result ->
                handleLoadingState(result)
                handleDataState(result)
                handleMessageState(result)
            }
        }

        lifecycleScope.launch {

            // Handles the final reassign-order submission. While loading, the button is disabled.
            // Any code other than "200" re-enables the button and shows the message, and "200"
            // shows the message and leaves the screen.
            assignLeadViewModel.reAssignOrderStates.collectLatest { result ->

                if (result.isLoading) {
                    binding.submitBtn.isEnabled = false
                    binding.submitBtn.isClickable = false
                    binding.progressBar.visibility = View.VISIBLE
                } else if (result.code != "200") {
                    binding.submitBtn.isEnabled = true
                    binding.submitBtn.isClickable = true
                    binding.progressBar.visibility = View.GONE
                    if (!result.message.isNullOrEmpty()) {
                        showFragmentToastMessage(this@AssignLeadFragment, result.message, false)
                    }
                }

                Timber.tag("check code:")
                Timber.e("check code1: $result")

                // Only the exact code "200" navigates up. Every other code was already handled
                // above.
                result.code?.let {
                    Timber.tag("check code:")
                    Timber.e("check code: $it")

                    if (it.isNotEmpty()) {
                        if (it == "200") {
                            showFragmentToastMessage(this@AssignLeadFragment, result.message, false)
                            NavHostFragment.findNavController(this@AssignLeadFragment).navigateUp()
                        }
                    }
                }

            }

        }

    }

    private fun paginationAdapter() {
        // The position values are read when the scroll state changes, and the check runs in post
        // after the current layout pass. It only acts once roleSelectionSize and usersCount are
        // both known, which happens only in reassign mode. For example, 20 loaded rows, a total of
        // 45 and last visible index 19 lead to handlePagination requesting page 2.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                roleSelectionSize?.let { dataSize ->
                    usersCount?.let { totalCount ->
                        recyclerView.post {
                            // Load the next page once the end of the list is reached
                            if (isLoading && lastVisiblePosition == totalItemCount - 1 && dataSize < totalCount) {
                                handlePagination()
                            }
                        }
                    }
                }
            }
        }

        binding.recyclerView.addOnScrollListener(scrollListener)
    }


    /**
     * A Submit-triggered load shows the small spinner and sets the label to "Next" in reassign
     * mode, or empty otherwise. A list load shows the full-screen loader and hides the empty-state
     * views. When loading ends, the button is re-enabled and the label is restored outside
     * reassign mode.
     */
    fun handleLoadingState(result: AssignLeadUIState) {
        if (result.isLoading) {
            if (isSubmitButtonClicked) {
                binding.submitBtn.isEnabled = false
                binding.submitBtn.isClickable = false
                binding.progressBar.visibility = View.VISIBLE
                binding.submitBtn.text = if (navArgs.roleSelection == "reassign") "Next" else ""
            } else {
                // For initial loading : full-screen loader
                binding.progressBarFull.visibility = View.VISIBLE
                binding.noLeadsTextTitle.visibility = View.GONE
                binding.noLeadsImageView.visibility = View.GONE
            }
        } else {
            binding.submitBtn.isEnabled = true
            binding.submitBtn.isClickable = true
            binding.progressBar.visibility = View.GONE
            // The label is restored outside reassign mode. In reassign mode the data
            // handler sets "Next" or "Assign" instead.
            if (isSubmitButtonClicked && navArgs.roleSelection != "reassign"){
                binding.submitBtn.text = getString(R.string.submit)
            }
            // Reset so later searches and pages use the full-screen loader again.
            isSubmitButtonClicked = false
            binding.progressBarFull.visibility = View.GONE
        }
    }

    /**
     * The arrival of planningLeadsList is what triggers the empty-state toggle and the reassign
     * step logic. The list itself is not shown here; rows come from leadsList below.
     */
    fun handleDataState(result: AssignLeadUIState) {
        result.planningLeadsList?.let { planningLeadsList ->
            binding.apply {
                noLeadsTextTitle.visibility = if (planningLeadsList.isEmpty()) View.VISIBLE else View.GONE
                noLeadsImageView.visibility = if (planningLeadsList.isEmpty()) View.VISIBLE else View.GONE
                if (navArgs.roleSelection == "reassign") {
                    noLeadsTextTitle.text = getString(R.string.no_roles_found)
                }
            }

            // Example with roles [A, B], both fields at A. The first Submit requests a list with
            // A's code; its ASSIGN result stores the pick under A, moves reassignRoleForObject to
            // B, titles A and moves reassignRole to B, giving "Next". The second Submit's result
            // stores the pick under B and leaves reassignRole null, giving "Assign". The third
            // Submit sends the order.
            if (navArgs.roleSelection == "reassign") {

                //  Assign case now
                if (reassignRoleForObject != null && selectedUserId.isNotEmpty() && assignLeadViewModel.reassignOrderType == ReassignOrderType.ASSIGN) {
                    // return@let leaves only this planningLeadsList block, skipping the title,
                    // label and isLoading updates. The usersCount and leadsList handling below
                    // still runs.
                    val roleCode = reassignRoleForObject?.code ?: return@let

                    reassignedUser[roleCode] = ReassignedUser(
                        roleId = reassignRoleForObject?.id ?: return@let,
                        userId = reassignRoleForObject?.existingUser?.firstOrNull()?.userId ?: return@let,
                        toUser = selectedUserId.toInt()
                    )

                    Timber.tag("reassignRoleForClick")
                    Timber.e("assignLead : $reassignedUser")

                    reassignRoleForObject = getNextRole(reassignRoleForObject)
                    // Cleared so the next role needs a fresh tap before Submit is accepted.
                    selectedUserId = ""
                }

                if (assignLeadViewModel.reassignOrderType == ReassignOrderType.ASSIGN) {

                    binding.assignLeadTitle.text = reassignRole?.name ?: ""

                    reassignRole = getNextRole(reassignRole)

                    binding.submitBtn.text = if (reassignRole != null) "Next" else "Assign"

                    binding.submitBtn.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.textIconicPrimary)
                }

                // Reopens the pagination gate after any reassign-mode list result.
                isLoading = true
            }
        }
        Timber.tag("handleDataState")
        Timber.e("check the usersCount: ${result.usersCount}")
        result.usersCount?.let {
            usersCount = it.toInt()
        }

        // Rows are shown in both modes, but only reassign mode records the size used for paging.
        result.leadsList?.let { list ->
            if (navArgs.roleSelection == "reassign") {
                assignLeaderAdapter.differ.submitList(list)
                roleSelectionSize = list.size
            } else {
                assignLeaderAdapter.differ.submitList(list)
            }
        }
    }

    /**
     * A non-empty successMessage shows a toast and leaves the screen. A non-empty message first
     * passes the code to the Routers unauthorized-token handler, then shows a toast. Code "210" in
     * reassign mode, before any list has arrived, also leaves the screen.
     */
    fun handleMessageState(result: AssignLeadUIState) {
        result.successMessage.takeIf { it.isNotEmpty() }?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()

            NavHostFragment.findNavController(this).navigateUp()
        }

        result.message.takeIf { it.isNotEmpty() }?.let { message ->

            Routers.instance.getUnAuthorizedToken().onUnAuthorizedToken(result.code)

            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

            val code = result.code

            if (roleSelectionSize == null && navArgs.roleSelection == "reassign" && code == "210") {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    /**
     * Maps the accept code to the role code used for the leads list. Any other code maps to "".
     */
    private fun getRoleCode(acceptCode: String): String {
        return when (acceptCode) {
            "ASBLPE" -> "BLPE"
            "ASMPTS" -> "MRPT"
            else -> ""
        }
    }

    /**
     * Its result is sent as isCRPL in TriggerAssignLead. It is true for three accept codes or when
     * the isCRPL argument is set.
     */
    private fun shouldCheckStatusCode(): Boolean {
        return navArgs.acceptCode == "ASBLPE" ||
                navArgs.acceptCode == "ASMPTS" ||
                navArgs.acceptCode == "ASCDLD" ||
                navArgs.isCRPL
    }

    /**
     * Returns null for any accept code not listed here.
     */
    private fun getAssignType(acceptCode: String): String? {
        return when (acceptCode) {
            "ASBLPE" -> "assign_BPE"
            "ASMPTS" -> "assign_TSM"
            "ASCDLD" -> "assign_cdsl"
            else -> null
        }
    }


    /**
     * Only reassign mode pages. The PAGINATION type keeps the result from counting as a role step.
     * The current query is reused only when it has more than 2 characters. Pre-incrementing means
     * currentPage 1 requests page 2.
     */
    fun handlePagination() {
        if (navArgs.roleSelection == "reassign") {
            isLoading = false
            assignLeadViewModel.setReassignOrderType(ReassignOrderType.PAGINATION)
            val reportingLeadId = reassignRoleForObject?.existingUser?.firstOrNull()?.reportingLeadId
            val userId = reassignRoleForObject?.existingUser?.firstOrNull()?.userId.toString()

            assignLeadViewModel.onEvent(
                AssignLeadUIEvent.TriggerRoleSelectionList(
                    search = binding.searchView.query.toString().takeIf { it.length > 2 }?.lowercase(Locale.getDefault()) ?: "",
                    roleCode = reassignRoleForObject?.code ?: "",
                    userId = userId,
                    circleId = navArgs.circleId,
                    pageNo = ++currentPage,
                    tier = reassignRoleForObject?.tier ?: 0,
                    reportingLeadId = reportingLeadId
                )
            )
        }
    }

    /**
     * Returns the role after the one with the same id. For roles [A, B, C], B gives C and C gives
     * null. If no id matches, indexOfFirst returns -1 and the first role is returned. A missing
     * role list also gives null.
     */
    private fun getNextRole(currentRole: ReassignRoleList?): ReassignRoleList? {
        val roleList = navArgs.roleAndTeamData?.reassignRoleList ?: return null
        val currentIndex = roleList.indexOfFirst { it.id == currentRole?.id }
        return roleList.getOrNull(currentIndex + 1)
    }

    /**
     * Picks the first request by mode. Reassign loads the starting role's users, "cdsl" loads with
     * empty search and role code plus "GET_CDSL", and any other mode loads by the role code mapped
     * from acceptCode.
     */
    private fun loadInitialData() {
        val reportingLeadId = reassignRoleForObject?.existingUser?.firstOrNull()?.reportingLeadId
        val userId = reassignRoleForObject?.existingUser?.firstOrNull()?.userId.toString()

        val event = when {
            navArgs.roleSelection == "reassign" -> {
                AssignLeadUIEvent.TriggerRoleSelectionList(
                    search = "",
                    roleCode = navArgs.reassignRole?.code.orEmpty(),
                    userId = userId,
                    circleId = navArgs.circleId,
                    pageNo = 1,
                    tier = navArgs.reassignRole?.tier ?: 0,
                    reportingLeadId = reportingLeadId
                )
            }

            navArgs.roleSelection == "cdsl" -> {
                AssignLeadUIEvent.TriggerLeadsList(
                    navArgs.circleId,
                    "",
                    "",
                    navArgs.isCRPL,
                    "GET_CDSL"
                )
            }

            else -> {
                AssignLeadUIEvent.TriggerLeadsList(
                    navArgs.circleId,
                    "",
                    getRoleCode(navArgs.acceptCode),
                    navArgs.isCRPL
                )
            }
        }

        assignLeadViewModel.onEvent(event)
    }


    /**
     * Sends the tapped position to the view model and stores the row id, where a null id is stored
     * as "" and counts as no selection. It then tints and enables the button.
     */
    override fun onAssignUserClicked(leadsResponse: LeadsResponse, position: Int) {
        assignLeadViewModel.onEvent(AssignLeadUIEvent.TriggerUpdateList(position))
        selectedUserId = leadsResponse.id ?: ""

        val background = ContextCompat.getColorStateList(requireContext(), R.color.text_orange)
        binding.submitBtn.backgroundTintList = background

        binding.submitBtn.isClickable = true
        binding.submitBtn.isEnabled = true
    }

    /**
     * These functions take the fragment as a parameter and reach its private members, which a
     * companion object is allowed to do.
     */
    companion object {
        /**
         * In reassign mode, the picks held in reassignedUser exist only in this fragment, so
         * leaving asks for confirmation first. OK navigates up, and Cancel does nothing.
         */
        private fun onBackClicked(fragment: AssignLeadFragment, view: View) {
            if (fragment.navArgs.roleSelection == "reassign") {
                val title = fragment.getString(R.string.warning_about_data_loss)
                val message = fragment.getString(R.string.warning_data_loss_message)
                val cancel = fragment.getString(R.string.cancel)
                val ok = fragment.getString(R.string.ok)
                CustomDialogFragment.newInstance(
                    iconId = R.drawable.ic_warning_icon,
                    titleText = title,
                    subTitleText = message,
                    negativeButtonText = cancel,
                    positiveButtonText = ok,
                    cancelButtonEnabled = true,
                    positiveAction = { NavHostFragment.findNavController(fragment).navigateUp() },
                    negativeAction = { })
                    .show(fragment.childFragmentManager, "ReassignmentDataLoss")
            } else {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }

        private fun onSubmitClicked(
            fragment: AssignLeadFragment, binding: FragmentAssignLeadBinding, view: View
        ) {
            // Set before anything else so handleLoadingState shows the button spinner for the
            // request this click sends.
            fragment.isSubmitButtonClicked = true
            if (fragment.navArgs.roleSelection == "reassign") {
                if (fragment.selectedUserId.isEmpty()) {
                    showFragmentToastMessage(fragment, "Please select a user", false)
                    return
                }
                fragment.assignLeadViewModel.setReassignOrderType(ReassignOrderType.ASSIGN)

                // The listener is detached while the query is cleared, so clearing it sends no
                // search request.
                fragment.ignoreNextQueryTextChange = true
                fragment.binding.searchView.setOnQueryTextListener(null)
                fragment.binding.searchView.setQuery("", false)
                fragment.binding.searchView.clearFocus()
                fragment.binding.searchView.setOnQueryTextListener(fragment.currentSearchListener)

                Timber.tag("reassignRoleForClick")
                Timber.e("check the reassignRoleForClick: ${fragment.reassignRole}")

                // A non-null reassignRole means another role step remains. Otherwise the collected
                // order is sent.
                val reassignRole = fragment.reassignRole
                if (reassignRole != null) {
                    val roleCode = reassignRole.code ?: ""

                    val reportingLeadId = reassignRole.existingUser?.firstOrNull()?.reportingLeadId

                    // Loads the users for the next role. userId is that role's existing reporting
                    // lead, and the just-picked user goes in as reportingLeadId.
                    fragment.assignLeadViewModel.onEvent(AssignLeadUIEvent.TriggerRoleSelectionList(
                        search = "",
                        roleCode = roleCode,
                        userId = reportingLeadId.toString(),
                        circleId = fragment.navArgs.circleId,
                        pageNo = 1,
                        tier = reassignRole.tier ?: 0,
                        reportingLeadId = fragment.selectedUserId.toInt(),
                    ))
                    fragment.currentPage = 1
                } else {
                    // Records a pick still pending for reassignRoleForObject, because no ASSIGN
                    // result will follow this request.
                    if (fragment.reassignRoleForObject != null && fragment.selectedUserId.isNotEmpty() && fragment.isLoading) {
                        val roleCode = fragment.reassignRoleForObject?.code ?: return

                        fragment.reassignedUser[roleCode] = ReassignedUser(
                            roleId = fragment.reassignRoleForObject?.id ?: return,
                            userId = fragment.reassignRoleForObject?.existingUser?.firstOrNull()?.userId ?: return,
                            toUser = fragment.selectedUserId.toInt()
                        )

                        Timber.tag("reassignRoleForClick")
                        Timber.e("assignLead : ${fragment.reassignedUser}")

                        fragment.reassignRoleForObject = fragment.getNextRole(fragment.reassignRoleForObject)
                    }

                    // Sends every recorded pick. A null orderId argument becomes a null orderId.
                    fragment.assignLeadViewModel.onEvent(
                        AssignLeadUIEvent.TriggerReAssignOrderList(
                            ReassignOrderRequest(
                                orderId = fragment.navArgs.orderId?.toInt(),
                                reassignedUser = fragment.reassignedUser.values.toList()
                            )
                        )
                    )
                }

                Timber.tag("reassignRoleForClick")
                Timber.e("check the isLastRoleReached: ${fragment.reassignRole}")
            } else {
                // Outside reassign mode, a single assignment is sent with the selected id, which
                // is empty if nothing was tapped.
                fragment.assignLeadViewModel.onEvent(
                    AssignLeadUIEvent.TriggerAssignLead(
                        orderId = fragment.navArgs.orderId.orEmpty(),
                        userId = fragment.selectedUserId,
                        assignType = fragment.getAssignType(fragment.navArgs.acceptCode),
                        isCRPL = fragment.shouldCheckStatusCode()
                    )
                )
            }

        }
    }
}

// The screen sets how the order is reassigned through this call.
internal fun AssignLeadViewModel.setReassignOrderType(type: ReassignOrderType) { reassignOrderType = type }
