/*
 * Drives the home screen: it collects the view model's home state while the view is started and
 * turns it into the user header, up to four order summary sections, a loading indicator, a retry
 * button and an unsynced-orders icon. Each summary fills a section by its position in the list,
 * and the section gets a fresh adapter and layout manager on every emission. The sync icon starts
 * a chain of checks: notification permission on API 33 and later, then location permission, then
 * the device location setting. Only when all pass does it navigate to polygon creation. The
 * binding and the section flag live only between onCreateView and onDestroyView.
 */
package com.dravibex.fiverse.feature_home.presentation.home

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chuckerteam.chucker.api.Chucker
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.databinding.FragmentHomeBinding
import com.dravibex.fiverse.databinding.OrderStatusItemBinding
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_home.data.remote.response.SummaryData
import com.dravibex.fiverse.feature_home.interfaces.OrderItemClicked
import com.dravibex.fiverse.feature_home.interfaces.UnSyncOrderClicked
import com.dravibex.fiverse.feature_home.presentation.un_sync_polygon.UnSyncOrdersDialog
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.navigateSafely
import com.dravibex.fiverse.utils.requestLocationUpdates
import com.dravibex.fiverse.utils.setOnSafeClickListener
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import com.google.android.gms.common.api.ResolvableApiException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * Hilt injects the repository and authenticator fields before onViewCreated reads them, and the
 * fragment passes itself as the listener to the adapters and dialog it creates.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home), OrderItemClicked, UnSyncOrderClicked {
    /**
     * Scoped to this fragment through viewModels(), so its state outlives view recreation and
     * configuration changes.
     */
    private val homeFragmentViewModel: HomeFragmentViewModel by viewModels()
    /**
     * Set when the user confirms the settings dialog; while true the location rationale dialog is
     * not shown again, and a later location grant clears it.
     */
    private var didNavigateToSettings = false
    /**
     * Last non-null unsynced list from the state, read by the unsynced-orders click and handed to
     * the in-progress adapter when uploads are blocked.
     */
    private var unSyncPolygonData: List<UnSyncOrderEntity>? = null
    /**
     * Tracks whether the one-time section toggle in observeHomeStates has run for the current
     * view; onDestroyView clears it so a recreated view toggles again.
     */
    private var sectionsInitialized = false

    @Inject
    lateinit var logManagerRepository: LogManagerRepository

    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * These adapters are lateinit and recreated each time their section is filled, so every
     * emission replaces the previous adapter.
     */
    private lateinit var inProgressHomeAdapter: HomeFragmentAdapter
    private lateinit var order2Adapter: HomeFragmentAdapter
    private lateinit var order3Adapter: HomeFragmentAdapter
    private lateinit var order4Adapter: HomeFragmentAdapter
    /**
     * Used for section 1 instead of inProgressHomeAdapter only while uploads are blocked.
     */
    private lateinit var inProgressAdapter: InProgressItemAdapter
    /**
     * Registered as a field initializer so registration happens before the fragment starts, which
     * the activity result API requires.
     */
    private val permissionsResultCallback =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val fineLocationGranted =
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            val coarseLocationGranted =
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
            // Either a precise or an approximate grant is enough; the updates request here ignores
            // its result, so navigation waits for the next tap on the sync icon.
            if (fineLocationGranted || coarseLocationGranted) {
                didNavigateToSettings = false
              requireActivity().requestLocationUpdates { _, _ ->

              }
            } else {
                // Reached only when both location permissions were denied.
                showFragmentToastMessage(
                    this,
                    getString(R.string.permission_denied_please_enable_from_settings_else_close_the_app),
                    false
                )
            }
        }

    /**
     * A grant continues to the location flow. A denial that still allows a rationale goes back
     * through requestNotificationPermission, which shows the rationale dialog; otherwise the
     * location flow continues.
     */
    private val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted || !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) handleLocationPermission() else requestNotificationPermission()
    }
    /**
     * Receives the outcome of the device location settings resolution started in
     * handleLocationPermission; RESULT_OK means location was turned on, so the flow continues to
     * polygon creation.
     */
    private val locationDeviceLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                findNavController().navigateSafely(
                    HomeFragmentDirections.actionHomeFragmentToCreatePolygonFrag()
                )
            } else {
              // Any other result code, including the user backing out, goes to the shared
              // disabled-location handler.
              Utility.handleLocationDisabled(requireContext())
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater without attaching to the container; the
        // returned root becomes the fragment's view.
        _binding = FragmentHomeBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not held while the fragment sits on the back
        // stack.
        _binding = null
        sectionsInitialized = false
    }

    /**
     * Wires every view listener; called once per view from onViewCreated, after the binding
     * exists.
     */
    private fun handleClicks() {
        binding.ivSync.setOnSafeClickListener {
            // POST_NOTIFICATIONS exists only from API 33, so older devices go straight to the
            // location step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission()
            } else {
                handleLocationPermission()
            }
        }
        // Tapping a section header expands or collapses its list.
        binding.orderLayout1.root.setOnSafeClickListener {
            hideShowRecycler(binding.orderLayout1)
        }
        binding.orderLayout2.root.setOnSafeClickListener {
            hideShowRecycler(binding.orderLayout2)
        }
        binding.orderLayout3.root.setOnSafeClickListener {
            hideShowRecycler(binding.orderLayout3)
        }
        binding.orderLayout4.root.setOnSafeClickListener {
            hideShowRecycler(binding.orderLayout4)
        }
        // The first text view opens the full order list for that section, using the displayed
        // title as the argument.
        binding.orderLayout1.firstTextView.setOnSafeClickListener {
            openOrderFragment(binding.orderLayout1.tvTitle)
        }
        binding.orderLayout2.firstTextView.setOnSafeClickListener {
            openOrderFragment(binding.orderLayout2.tvTitle)
        }
        binding.orderLayout3.firstTextView.setOnSafeClickListener {
            openOrderFragment(binding.orderLayout3.tvTitle)
        }
        binding.orderLayout4.firstTextView.setOnSafeClickListener {
            openOrderFragment(binding.orderLayout4.tvTitle)
        }
        // Retry requests a fresh summary; the loading state that follows hides retry again.
        binding.btnRetry.setOnClickListener {
            homeFragmentViewModel.onEvent(HomeUIEvent.TriggerHomeSummaryEvent)
        }
        // Chucker's launch intent opens its captured network log; a missing activity is only
        // logged.
        binding.btnLaunchChucker.setOnClickListener {
            try {
                startActivity(Chucker.getLaunchIntent(requireContext()))
            } catch (exception: ActivityNotFoundException) {
                Timber.d(exception)
            }
        }
        binding.ivUnSyncOrders.setOnSafeClickListener {

            // The dialog gets this fragment and the cached list; with nothing cached a toast is
            // shown instead.
            if (!unSyncPolygonData.isNullOrEmpty())
                UnSyncOrdersDialog(
                    this,
                    unSyncPolygonData!!
                ).show(requireActivity().supportFragmentManager, "AddNewFieldDialog")
            else
                showFragmentToastMessage(this, "No UnSync Orders", false)
        }
    }


    /**
     * Location step of the sync flow: with no grant it either explains or requests, and with a
     * grant it asks for location updates and uses the callback to choose between navigating and
     * asking the user to turn on device location.
     */
    private fun handleLocationPermission() {
        val context = requireActivity()
        // Treated as denied only when neither fine nor coarse is granted.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The rationale flag is true after a denial the user can still reverse; it is false
            // before any request and after a permanent denial, and in those cases the system
            // prompt is launched.
            if (context.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                onLocationRationaleResult(true)
            } else {
                onLocationRationaleResult(false)
            }
        } else {
            requireActivity().requestLocationUpdates { isLocationEnabled, exception ->
                val intentDetails = (exception as? ResolvableApiException)?.resolution
                if (isLocationEnabled)
                    findNavController().navigateSafely(
                        HomeFragmentDirections.actionHomeFragmentToCreatePolygonFrag()
                    )
                else
                    try {
                        // If the resolution is null the !! throws, and the catch turns that into a
                        // toast with the exception message.
                        locationDeviceLauncher.launch(
                            IntentSenderRequest.Builder(intentDetails!!).build()
                        )
                    } catch (e: Exception) {
                        showFragmentToastMessage(
                            this,
                            e.message.toString(),
                            false
                        )
                        Timber.d(e)
                    }
            }

        }
    }


    /**
     * True shows an explanation dialog that sends the user to app settings; false launches the
     * system prompt for both location permissions.
     */
    private fun onLocationRationaleResult(showPrevious: Boolean) {
        if (showPrevious) {
            // Skipped once the user has chosen settings, so returning without granting does not
            // reopen the dialog until a grant resets the flag.
            if (!didNavigateToSettings) {
                Utility.showConfirmDialog(
                    requireContext(),
                    getString(R.string.location_permission_description),
                    getString(R.string.go_to_settings)
                ) {
                    didNavigateToSettings = true
                    Utility.openAppSettings(requireContext())
                }
            }
        } else {
            permissionsResultCallback.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    /**
     * Shows or hides all four section containers together; setUpDataInOrderLayout makes each
     * filled section visible again.
     */
    private fun hideShowLayout(show: Boolean) {
        binding.orderLayout1.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.orderLayout2.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.orderLayout3.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.orderLayout4.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Toggles one section from its list's current visibility and swaps the arrow to match: a
     * visible list collapses with a right arrow, any other state expands with a down arrow.
     */
    private fun hideShowRecycler(layout: OrderStatusItemBinding) {
        val visibility = layout.recyclerView.visibility
        val recyclerView = layout.recyclerView
        val imageView = layout.imageView

        if (visibility == View.VISIBLE) {
            recyclerView.visibility = View.GONE
            imageView.setImageResource(R.drawable.ic_right_arrow)
        } else {
            recyclerView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_down_arrow)
        }
    }

    /**
     * The retry icon and the retry button always change together.
     */
    private fun hideShowRetry(show: Boolean) {
        binding.ivRetry.visibility = if (show) View.VISIBLE else View.GONE
        binding.btnRetry.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The argument is whatever displayName was last bound to that section's title.
     */
    private fun openOrderFragment(textView: TextView) {
        val projectName = textView.text.toString()
        findNavController().navigateSafely(
            HomeFragmentDirections.actionHomeFragmentToMyOrderFragment(projectName)
        )
    }

    /**
     * Notification step of the sync flow on API 33 and later: an existing grant moves on to
     * location, and otherwise a dialog or the system prompt is shown.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                Utility.showConfirmDialog(
                    requireContext(),
                    "Notification permission",
                    "Permission is required"
                )
            } else {
                // The launcher's callback then decides whether to continue to the location step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            handleLocationPermission()
        }
    }

    /**
     * The inner coroutine runs in the view lifecycle's scope, so collection stops when the view is
     * destroyed even though the outer launch uses the fragment's scope.
     */
    private fun observeHomeStates() {
        lifecycleScope.launch {
            val homeStateFlow = homeFragmentViewModel.homeState
            val owner = viewLifecycleOwner
            // Collects the home state on the view lifecycle while it is at least started
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    homeStateFlow.collect { homeState ->

                        with(binding) {
                            tvShortName.text = homeState.shortName
                            tvUserName.text = homeState.userName
                            // Blocked uploads reveal the sync icon and replace the offline message
                            // with a prompt to sync first.
                            if (navigationAuthenticator.isUploadBlocked) {
                                ivSync.visibility = View.VISIBLE
                                tvOfflineMessage.text =
                                    getString(R.string.to_start_a_new_order_sync_your_data_first)
                            }

                            // While loading, retry and all sections are hidden; the sections come
                            // back only through setUpDataInOrderLayout once summary data arrives.
                            if (homeState.isLoading) {
                                progressIndicator.visibility = View.VISIBLE
                                hideShowRetry(false)
                                hideShowLayout(false)
                            } else {
                                progressIndicator.visibility = View.GONE
                            }
                        }
                        // A null list keeps the previous cache and icon state, while an empty list
                        // replaces the cache and hides the icon.
                        if (homeState.unSyncPolygonData != null) {
                            unSyncPolygonData = homeState.unSyncPolygonData
                            setUpUnSyncDataInUI(unSyncPolygonData!!)

                        }
                        // The first emission with summary data for this view flips layouts 2 to
                        // 4 between expanded and collapsed, while layout 1 keeps its current state.
                        homeState.orderSummaryData?.let {
                            if (!sectionsInitialized) {
                                sectionsInitialized = true
                                hideShowRecycler(binding.orderLayout2)
                                hideShowRecycler(binding.orderLayout3)
                                hideShowRecycler(binding.orderLayout4)
                            }

                            hideShowRetry(false)
                            setUpSummaryDataInUI(
                                it,
                                homeState.localSummaryData,
                                roleCode = homeState.roleCode
                            )
                        }

                        // Errors are acted on only after loading has finished: the code goes to
                        // the unauthorized-token handler and retry is offered.
                        if (homeState.error.isNotEmpty() && !homeState.isLoading) {
                            showFragmentToastMessage(this@HomeFragment, homeState.error, false)
                            Routers.getUnAuthorizedToken()
                                .onUnAuthorizedToken(homeState.code)
                            hideShowRetry(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills one section header from a summary. For example, a null totalCount with three orders
     * gives the plural text with "3", and a totalCount of 1 gives the singular text.
     */
    private fun setUpDataInOrderLayout(
        summaryData: SummaryData,
        orderLayout: OrderStatusItemBinding
    ) {
        val root = orderLayout.root
        root.visibility = View.VISIBLE
        val totalCount = summaryData.totalCount ?: summaryData.orderResponseList?.size
        orderLayout.secondTextView.text =
            if ((totalCount
                    ?: 0) > 1
            ) getString(R.string.orders_found, totalCount.toString()) else getString(
                R.string.order_found,
                totalCount.toString()
            )
        orderLayout.tvTitle.text = summaryData.displayName
        orderLayout.root.isEnabled = true
        orderLayout.firstTextView.visibility = View.VISIBLE
        orderLayout.imageView.visibility = View.VISIBLE
        // A totalCount of 0 disables the header and hides both the view-all text and the arrow. A
        // count from 1 to 4, or a null count, hides only the view-all text. A count of 5 or more
        // leaves both visible.
        if (summaryData.totalCount == 0 || (summaryData.totalCount
                ?: 0) < 5
        ) {
            if (summaryData.totalCount == 0) {
                orderLayout.root.isEnabled = false
                orderLayout.firstTextView.visibility = View.GONE
                orderLayout.imageView.visibility = View.GONE
            } else {
                orderLayout.firstTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Maps a summary's position to a section: 0 is the in-progress section, 1 to 3 fill layouts 2
     * to 4, and positions past 3 are ignored.
     */
    private fun setUpDataInRecyclerView(
        summaryData: SummaryData, index: Int,
        localSummaryData: SummaryData?,
        roleCode: String?
    ) {
        when (index) {
            0 -> {
                setupInProgressOrders(summaryData, roleCode)
            }

            1 -> {
                order2Adapter = HomeFragmentAdapter(this)
                configureOrderLayout(order2Adapter, binding.orderLayout2, summaryData)
            }

            2 -> {
                order3Adapter = HomeFragmentAdapter(this)
                configureOrderLayout(order3Adapter, binding.orderLayout3, summaryData)
            }

            3 -> {
                order4Adapter = HomeFragmentAdapter(this)
                configureOrderLayout(order4Adapter, binding.orderLayout4, summaryData)
            }
        }
    }

    /**
     * Binds the header, then attaches a new vertical layout manager and the adapter, then submits
     * the orders to the adapter's differ.
     */
    private fun configureOrderLayout(
        adapter: HomeFragmentAdapter,
        layout: OrderStatusItemBinding,
        summaryData: SummaryData
    ) {
        setUpDataInOrderLayout(summaryData, layout)
        setUpRecyclerViewInOrderLayout(
            layout.recyclerView,
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            ),
            adapter
        )
        adapter.differ.submitList(summaryData.orderResponseList)
    }

    /**
     * setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size, so it
     * can skip relayouts when items change.
     */
    private fun setUpRecyclerViewInOrderLayout(
        recycleView: RecyclerView,
        linearLayoutManager: LinearLayoutManager,
        layoutAdapter: RecyclerView.Adapter<*>
    ) {
        recycleView.setHasFixedSize(true)
        recycleView.layoutManager = linearLayoutManager
        recycleView.adapter = layoutAdapter
    }

    /**
     * List order alone decides placement, so index 0 always lands in section 1. A list shorter
     * than four leaves the later sections as they were.
     */
    private fun setUpSummaryDataInUI(
        summaryDataList: List<SummaryData>,
        localSummaryData: SummaryData?,
        roleCode: String?,
    ) {
        for (i in summaryDataList.indices) {
            setUpDataInRecyclerView(summaryDataList[i], i, localSummaryData, roleCode)
        }
    }

    /**
     * An empty list hides the icon, so the dialog can only be opened when there are unsynced
     * orders to show.
     */
    private fun setUpUnSyncDataInUI(unSyncPolygonData: List<UnSyncOrderEntity>) {
        if (unSyncPolygonData.isNotEmpty()) {
            binding.ivUnSyncOrders.visibility = View.VISIBLE
        } else {
            binding.ivUnSyncOrders.visibility = View.GONE
        }
    }

    /**
     * Fills section 1. When uploads are blocked it uses a horizontal in-progress adapter that also
     * gets the cached unsynced orders; otherwise it uses a vertical list like the other sections.
     */
    private fun setupInProgressOrders(
        summaryData: SummaryData,
        roleCode: String?
    ) {
        if (navigationAuthenticator.isUploadBlocked) {
            inProgressAdapter = InProgressItemAdapter(this)
            inProgressAdapter.unSyncOrders = unSyncPolygonData
            setUpDataInOrderLayout(summaryData, binding.orderLayout1)
            setUpRecyclerViewInOrderLayout(
                binding.orderLayout1.recyclerView,
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                ),
                inProgressAdapter
            )

        } else {
            inProgressHomeAdapter = HomeFragmentAdapter(this)
            setUpDataInOrderLayout(summaryData, binding.orderLayout1)
            setUpRecyclerViewInOrderLayout(
                binding.orderLayout1.recyclerView,
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                ),
                inProgressHomeAdapter
            )
        }
        val totalCount = summaryData.totalCount ?: summaryData.orderResponseList?.size
        binding.orderLayout1.secondTextView.text =
            if ((totalCount
                    ?: 0) > 1
            ) getString(R.string.orders_found, totalCount.toString()) else getString(
                R.string.order_found,
                totalCount.toString()
            )
        // Reads the same flag as the branch above to pick the adapter that branch just created.
        if (navigationAuthenticator.isUploadBlocked) {
            inProgressAdapter.differ.submitList(summaryData.orderResponseList)
        } else {
            inProgressHomeAdapter.differ.submitList(summaryData.orderResponseList)
        }
    }

    /**
     * A clicked order opens the polygon status screen with the whole order passed as the argument.
     */
    override fun onOrderItemClicked(orderResponse: OrderResponse) {
        findNavController().navigateSafely(
            HomeFragmentDirections.actionHomeFragmentToPolygonStatusFragment(
                orderResponse
            )
        )
    }

    /**
     * On each resume, makes sure a base folder with two subfolders exists in internal storage;
     * mkdir on an existing folder just returns false, so repeated calls are harmless.
     */
    override fun onResume() {
        super.onResume()
        val folderNames = arrayListOf("Surveyor", "OrderId1", "OrderId2")

        val baseFolder = File(requireContext().filesDir, folderNames[0])
        if (!baseFolder.exists()) {
            baseFolder.mkdir()
        }

        // Runs for indices 1 and 2, creating the two subfolders inside the base folder.
        for (i in 1..folderNames.size - 1) {
            File(baseFolder, folderNames[i]).mkdir()
        }
    }

    /**
     * Reloads the home summary with the same event that retry sends.
     */
    override fun onSyncOrderClicked() {
        homeFragmentViewModel.onEvent(HomeUIEvent.TriggerHomeSummaryEvent)
    }

    /**
     * The repository is set first, then listeners and state collection are set up before the first
     * summary request, so every state it produces is rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the injected repository on LogManager each time a view is created.
        LogManager.repository = logManagerRepository
        handleClicks()
        observeHomeStates()
        // The network inspector button is hidden here on every view creation.
        binding.btnLaunchChucker.visibility = View.GONE
        homeFragmentViewModel.onEvent(HomeUIEvent.TriggerHomeSummaryEvent)
    }
}
