/*
 * Shows one order's details screen: it loads a thumbnail and the order's KML file, asks the view
 * model for the order history, and turns that history and the server's action flow into visible
 * buttons and navigation. Two readiness flags, kmlFileValidated and orderHistoryValidated, are set
 * separately by the KML path and by validateOrderHistory, and each setter calls
 * onKmlOrOrderHistoryReady, so the Continue and View buttons are checked again whenever either
 * side finishes. setupUIBasedOnActionFlow stores status codes and an action type in fields, and
 * the accept, reject and correction click handlers read them later. Location-dependent actions
 * pass through permission checks, location-settings resolution and an onboarding check before
 * navigating, and isContinueButtonClicked picks the final destination. The download receiver and
 * the form bottom sheet created while the view lives are released in onDestroyView.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.databinding.FragmentPolygonStatusBinding
import com.dravibex.fiverse.feature_home.data.remote.response.OrderActionFlow
import com.dravibex.fiverse.feature_home.data.remote.response.OrderHistoryDetail
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse
import com.dravibex.fiverse.feature_home.data.remote.response.RejectRemark
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData
import com.dravibex.fiverse.feature_home.presentation.user_action.UserActionDialog
import com.dravibex.fiverse.feature_orders.receiver.RegisterDownloadReceiver
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity
import com.dravibex.fiverse.interfaces.ClickedEvent
import com.dravibex.fiverse.interfaces.OrderHistoryActionClicked
import com.dravibex.fiverse.network.NetworkUtil
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.findNavController
import com.dravibex.fiverse.utils.navigateSafely
import com.dravibex.fiverse.utils.requestLocationUpdates
import com.dravibex.fiverse.utils.setOnClick
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.showToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.common.api.ResolvableApiException
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request
import timber.log.Timber

/**
 * Handles the ClickedEvent and OrderHistoryActionClicked callbacks below, and passes this instance
 * to OrderHistoryAdapter in setUpRecyclerView.
 */
@AndroidEntryPoint
class OrderDetailsFragment : Hilt_OrderDetailsFragment(R.layout.fragment_polygon_status),
    ClickedEvent, OrderHistoryActionClicked {
    val navArgs: OrderDetailsFragmentArgs by navArgs()
    val orderDetailsViewModel: OrderDetailsViewModel by viewModels()
    /**
     * Set to true when a readable, non-empty KML file already exists, when the order has no KML
     * path to download, or when checkDownloadedFileValidity finds the file. It is one of the two
     * gates for the Continue and View buttons.
     */
    var kmlFileValidated = false
    /**
     * Set to true only by validateOrderHistory. Until then showContinueButton and showViewButton
     * keep both buttons hidden.
     */
    private var orderHistoryValidated = false
    /**
     * Read when the "boqUpdate" action opens the BOQ form. Nothing in this file assigns it, so it
     * stays 0 unless outside code sets it.
     */
    var lastOrderHistoryId = 0

    /**
     * Recreated by every setUpRecyclerView call. handleBOQPlanningItem and onDropDownClicked read
     * it, so setUpUI must run before either of them.
     */
    lateinit var orderHistoryAdapter: OrderHistoryAdapter
    private var orderId: String? = null
    var viewSummaryAdapter: ViewSummaryAdapter? = null
    /**
     * True only when uploads are blocked, the current user's mobile matches the last history
     * entry's assignedByMobile, and that entry's action code is "ORDCRT" or "ORDUPD".
     */
    private var enableContinueButton = false
    /**
     * Turned on when any history entry has action code "ORDSUB". validateOrderHistory never sets
     * it back to false.
     */
    private var enableViewButton = false
    /**
     * Epoch milliseconds of the last history entry's actionDate, or 0 when the history is empty or
     * has no date.
     */
    private var orderStateTimeStampMillis: Long = 0L
    lateinit var binding: FragmentPolygonStatusBinding
    lateinit var bottomSheet: FormBottomSheet
    /**
     * The last history entry seen by handleBOQPlanningItem. showUserActionDialog sends its history
     * id and action code, or empty strings while it is null.
     */
    private var lastOrderItem: OrderHistoryDetail? = null
    /**
     * Passed as is to the role selection dialog from btnChangeRole.
     */
    var roleAndTeamData: RoleAndTeamData? = null
    /**
     * Non-null exactly while a receiver is registered. downloadFile registers at most one receiver
     * per view, and onDestroyView unregisters it and clears this field.
     */
    private var downloadReceiver: RegisterDownloadReceiver? = null

    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator

    /**
     * Three states. It is null until a button sets it, true after Continue, and false after the
     * "mrksub" or "prfsur" accept action. Once location is available it decides between the
     * create-polygon screen and the surveyor screen. While it is null, a successful location check
     * does nothing.
     */
    private var isContinueButtonClicked: Boolean? = null
    /**
     * Status code of the accept-type button from the latest action flow. It is sent to the user
     * action dialog, the assign-lead screens, the surveyor screen and the planning approval
     * update.
     */
    private var acceptCode = ""
    private var rejectCode = ""
    /**
     * Replaced only when a "reject" button carries a non-null remark list. Otherwise the previous
     * remarks stay.
     */
    private var rejectionRemark = ArrayList<RejectRemark>()
    private var sendForCorrectionCode = ""

    /**
     * Defaults to true. Only handleCRML changes it, from the last history entry's approvalStatus.
     * It is forwarded to the create-polygon screen.
     */
    private var isOrderInProgress = true
    /**
     * Becomes true in handleCRML when the last history action is the raise-request label, and
     * nothing here resets it. It is sent as isFromReSubmit.
     */
    private var isOrderFromUpdated = false
    /**
     * Records whether the surveyor screen was opened by btnRaiseRequest (true) or btnView (false).
     */
    private var isRaiseRequestAction = false
    /**
     * The type string of the accept-type button. onClickAcceptButton switches on it, and an empty
     * or unmatched value falls through to the generic accept dialog.
     */
    private var actionAcceptType = ""
    /**
     * These three flags are computed by CheckSurveyStatus from the latest "SURSUB" and "BQDONE"
     * history entries.
     */
    private var isSurveyPlanningDone = false
    private var isBoqPlanningDone = false
    private var isSurveyorCurrentUser = false

    /**
     * All launchers are registered as field initializers, so registration happens before the
     * fragment is created, which the Activity Result API requires.
     */
    private val writePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onWritePermissionResult(isGranted)
        }

    /**
     * Launches the onboarding activity. A RESULT_OK brings control back to
     * navigateToSurveyorFragment.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onStartForResultCallback(result)
        }

    /**
     * Result path for the location request made by the Continue and accept flows. The result map
     * is ignored and handleLocationPermission checks the permissions again.
     */
    private val permissionsResultCallback =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted: Map<String, Boolean> ->
            onPermissionsResult(isGranted)
        }

    /**
     * Result path for the location request made by handleLocationForView. It re-enters that method
     * with isEditable false.
     */
    private val permissionsResultCallbackForView =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted: Map<String, Boolean> ->
            onViewPermissionsResult(isGranted)
        }

    /**
     * Resolves a location-settings problem for the Continue and accept flows, then
     * onLocationDeviceActivityResult branches on isContinueButtonClicked.
     */
    private val locationDeviceLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            onLocationDeviceActivityResult(result)
        }

    /**
     * Resolves a location-settings problem raised in handleLocationForView. On success it retries
     * that method as non-editable.
     */
    private val locationDeviceLauncherForView =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            onLocationForViewActivityResult(result)
        }

    /**
     * Used only on API 33 and above, the level at which POST_NOTIFICATIONS is a runtime
     * permission.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onNotificationPermissionResult(isGranted)
        }

    /**
     * A grant moves on to the location check. A denial sends the user to the app settings screen
     * and does not continue the flow.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            handleLocationPermission()
        } else {
            Utility.openAppSettings(requireContext())
        }
    }

    /**
     * Despite its name, isGranted here means "a rationale should be shown". In that case only a
     * settings dialog appears. Otherwise the system is asked for coarse and fine location, and the
     * answer comes back through onPermissionsResult.
     */
    private fun onLocationPermissionRationaleResult(isGranted: Boolean) {
        if (isGranted) {
            Utility.showConfirmDialog(
                requireContext(),
                getString(R.string.permission_required_title),
                getString(R.string.open_setting_settings_message)
            )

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
     * Same branching as onLocationPermissionRationaleResult, but the system request goes to
     * permissionsResultCallbackForView, so the answer returns to handleLocationForView.
     */
    private fun onViewLocationPermissionRationaleResult(isGranted: Boolean) {
        if (isGranted) {
            Utility.showConfirmDialog(
                requireContext(),
                getString(R.string.permission_required_title),
                getString(R.string.open_setting_settings_message)
            )

        } else {
            permissionsResultCallbackForView.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    /**
     * Each call detaches the current adapter and attaches a new OrderHistoryAdapter. setUpUI runs
     * it twice, once inside downloadFile and once at its own end.
     */
    fun setUpRecyclerView() {
        if (::orderHistoryAdapter.isInitialized) {
            binding.rvOrderProgress.adapter = null
        }
        orderHistoryAdapter = OrderHistoryAdapter(this)
        binding.rvOrderProgress.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderHistoryAdapter
        }
    }

    /**
     * Nothing happens here when the navigation arguments carry no order, apart from building the
     * recycler view.
     */
    private fun setUpUI() {
        navArgs.orderDetails?.let { orderDetails ->
            orderId = orderDetails.orderId.toString()
            // The view model gets the order id before the GetOrderHistory event is sent a few
            // lines below.
            orderDetailsViewModel.setOrderId(orderId = orderId.toString())
            if (orderDetails.thumbnailFilePath != null) {
                val path = orderDetails.thumbnailFilePath
                // Memory and disk caching are both off, so the server thumbnail is fetched again
                // each time the view is created.
                Glide.with(requireContext())
                    .load(NetworkUtil.buildFileRequest(requireContext(), path))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_placeholder_light_icon)
                    .into(binding.ivThumbnail)

            } else {
                // Without a server path, it loads the local image
                // filesDir/<orderId>/<orderId>.png. The placeholder stays if that file is missing.
                Glide
                    .with(requireContext())
                    .load(
                        File(
                            File(
                                requireContext().filesDir,
                                navArgs.orderDetails?.orderId.toString()
                            ),
                            navArgs.orderDetails?.orderId + ".png"
                        )
                    )
                    .placeholder(R.drawable.ic_placeholder_light_icon)
                    .into(binding.ivThumbnail)
            }
            downloadFile(orderDetails)
            orderDetailsViewModel.onEvent(OrderDetailsUIEvent.GetOrderHistory(orderDetails.orderId.toString()))
            // Runs after downloadFile, so these texts replace the header that downloadFile writes.
            // That header, with the raw orderId, only stays after a retry.
            binding.orderItem.apply {
                tvOrderId.text = orderDetails.uniqueOrderId ?: ""
                tvArea.text = orderDetails.localityName
                tvOrderDate.text = Utility.formatDateShort(orderDetails.createdDate.toString())
            }
        }
        setUpRecyclerView()
    }

    /**
     * Binds the summary dialog's list to the current viewSummaryAdapter field, so the field must
     * be assigned before this call. The item animator is off.
     */
    private fun setupRecyclerView(rvViewSummary: RecyclerView) {
        rvViewSummary.apply {
            layoutManager = LinearLayoutManager(this@OrderDetailsFragment.context)
            adapter = viewSummaryAdapter
            itemAnimator = null
            setHasFixedSize(true)
        }
    }

    private fun handleClicks() {
        binding.btnBack.setOnClick {
            NavHostFragment.findNavController(this).navigateUp()
        }
        binding.btnRetry.setOnClick { onRetryButtonClick() }
        binding.btnAccept.btnAction.setOnClick { onClickAcceptButton() }
        binding.btnAccept.btnReject.setOnClick { onClickRejectButton() }
        binding.btnAccept.btnSendForCorrection.setOnClick { onClickSendForCorrectionButton() }
        binding.btnContinue.setOnClick { onClickContinueButton() }

        binding.btnView.setOnClick {
            isRaiseRequestAction = false
            navigateToViewOrderProgressFragment()
        }

        // Opens the same surveyor screen as btnView. The only difference is the
        // isRaiseRequestAction flag.
        binding.btnRaiseRequest.setOnClick {
            isRaiseRequestAction = true
            navigateToViewOrderProgressFragment()
        }

        binding.btnChangeRole.setOnClick {
            val action =
                OrderDetailsFragmentDirections.actionPolygonStatusFragmentToRoleSelectionDialogFragment(
                    navArgs.orderDetails?.circleId ?: "",
                    navArgs.orderDetails?.orderId ?: "",
                    acceptCode,
                    roleAndTeamData
                )
            findNavController()?.navigateSafely(action)
        }
    }

    /**
     * Chooses the accept behaviour from actionAcceptType, which setupUIBasedOnActionFlow set. For
     * example, with type "assignCdsl" and status code X, AssignLead gets the circle id, the order
     * id, X, "assignCdsl", "cdsl" and false.
     */
    private fun onClickAcceptButton() {
        when (actionAcceptType) {
            "asnsur" -> {
                // "asnsur" opens AssignLead with an empty status code instead of acceptCode.
                val action =
                    OrderDetailsFragmentDirections.actionPolygonStatusFragmentToAssignLeadFragment(
                        navArgs.orderDetails?.circleId ?: "",
                        navArgs.orderDetails?.orderId ?: "",
                        "",
                        actionAcceptType,
                        null,
                        false
                    )
                findNavController()?.navigateSafely(action)
            }

            "boqUpdate" -> {
                val action =
                    OrderDetailsFragmentDirections.actionPolygonStatusFragmentToBoqFormFragment(
                        navArgs.orderDetails?.orderId,
                        lastOrderHistoryId
                    )
                findNavController()?.navigateSafely(action)
            }

            "mrksub", "prfsur" -> {
                // false sends the successful location check to the surveyor screen instead of the
                // create-polygon screen.
                isContinueButtonClicked = false
                handleLocationPermission()
            }

            "assignCdsl" -> {
                val action =
                    OrderDetailsFragmentDirections.actionPolygonStatusFragmentToAssignLeadFragment(
                        navArgs.orderDetails?.circleId ?: "",
                        navArgs.orderDetails?.orderId ?: "",
                        acceptCode,
                        actionAcceptType,
                        "cdsl",
                        false
                    )
                findNavController()?.navigateSafely(action)
            }

            "assignCpl" -> {
                // "assignCpl" passes a null action type and true as the last flag. It is the only
                // branch that passes true.
                val action =
                    OrderDetailsFragmentDirections.actionPolygonStatusFragmentToAssignLeadFragment(
                        navArgs.orderDetails?.circleId ?: "",
                        navArgs.orderDetails?.orderId ?: "",
                        acceptCode,
                        null,
                        null,
                        true
                    )
                findNavController()?.navigateSafely(action)
            }

            "assignBPE", "assignTSM" -> {
                val action =
                    OrderDetailsFragmentDirections.actionPolygonStatusFragmentToAssignLeadFragment(
                        navArgs.orderDetails?.circleId ?: "",
                        navArgs.orderDetails?.orderId ?: "",
                        acceptCode,
                        actionAcceptType,
                        null,
                        false
                    )
                findNavController()?.navigateSafely(action)
            }

            "bpledt", "rsbsur", "tsmedt", "cmpledt" -> {
                // These edit types update the planning approval straight away with acceptCode and
                // no remarks, without showing a confirmation dialog.
                val updateEvent = OrderDetailsUIEvent.UpdatePlanningApprovalStatus(
                    orderId = orderId.orEmpty(),
                    statusCode = acceptCode,
                    remarks = "",
                    reason = "Polygon"
                )
                orderDetailsViewModel.onEvent(updateEvent)
            }

            else -> {
                // Any other type, including an empty one, opens the generic accept dialog.
                showUserActionDialog(
                    actionType = "accept",
                    userAction = getString(R.string.label_accept),
                    statusCode = acceptCode,
                    tag = "accept",
                )
            }
        }
    }

    /**
     * On API 33 and above, notification permission is requested before the location check. Below
     * that level it goes straight to location.
     */
    private fun onClickContinueButton() {
        isContinueButtonClicked = true
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            requestNotificationPermission()
        } else {
            handleLocationPermission()
        }
    }

    private fun onClickRejectButton() {
        showUserActionDialog(
            actionType = "reject",
            userAction = getString(R.string.lbl_reject),
            statusCode = rejectCode,
            tag = "reject",
            rejectionRemark = rejectionRemark
        )
    }

    private fun onClickSendForCorrectionButton() {
        showUserActionDialog(
            actionType = "SFC",
            userAction = getString(R.string.lbl_send_for_correction),
            statusCode = sendForCorrectionCode,
            tag = "send for correction",
        )
    }

    /**
     * The isAdded guard returns early when the fragment is detached, where requireContext would
     * throw. The file counts as valid only when Utility.findKmlFile returns a file for this order
     * id.
     */
    fun checkDownloadedFileValidity() {
        if (!isAdded) return
        kmlFileValidated = Utility.findKmlFile(requireContext(), orderId.orEmpty()) != null
        onKmlOrOrderHistoryReady()
    }

    /**
     * Called from both the KML path and the history path. Whichever finishes second makes the
     * buttons visible.
     */
    fun onKmlOrOrderHistoryReady() {
        showContinueButton()
        showViewButton()
    }

    /**
     * Reruns the KML download check and the history request together, mirroring what setUpUI
     * starts.
     */
    private fun onRetryButtonClick() {
        navArgs.orderDetails?.let { downloadFile(it) }
        orderDetailsViewModel.onEvent(OrderDetailsUIEvent.GetOrderHistory(orderId.orEmpty()))
    }

    private fun onPermissionsResult(isGranted: Map<String, Boolean>) {
        handleLocationPermission()
    }

    private fun onViewPermissionsResult(isGranted: Map<String, Boolean>) {
        handleLocationForView(false)
    }

    /**
     * While a rationale is due, this only shows a dialog and stops. Location is not requested
     * until a later tap.
     */
    private fun requestNotificationPermission() {
        if (checkSelfPermission(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                Utility.showConfirmDialog(
                    requireContext(),
                    "Notification permission", "Permission is required"
                )
            } else if (android.os.Build.VERSION.SDK_INT >= 33) {
                requestNotificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            handleLocationPermission()
        }
    }

    /**
     * The request runs only when neither fine nor coarse location is granted, so coarse access
     * alone is enough to reach requestLocationUpdates.
     */
    private fun handleLocationPermission() {
        val activity = requireActivity()
        if ((checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) &&
            checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val showRationaleOne =
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            if (showRationaleOne) {
                onLocationPermissionRationaleResult(isGranted = true)
            } else {
                onLocationPermissionRationaleResult(isGranted = false)
            }
        } else {
            // Any resolution PendingIntent carried by a ResolvableApiException is passed on. Other
            // failures pass null.
            activity.requestLocationUpdates { isSuccess, exception ->
                onLocationSettingsResult(
                    (exception as? ResolvableApiException)?.resolution,
                    isSuccess
                )
            }
        }
    }

    /**
     * Two passes: first permissions, as in handleLocationPermission, then the location check.
     * Success opens the create-polygon screen with editability, progress, resubmit and missing-KML
     * flags. Failure launches the settings resolution, which comes back through
     * onLocationForViewActivityResult.
     */
    private fun handleLocationForView(isEditable: Boolean) {
        val activity = requireActivity()
        if ((checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) &&
            checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val showRationaleOne =
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            if (showRationaleOne) {
                onViewLocationPermissionRationaleResult(isGranted = true)
            } else {
                onViewLocationPermissionRationaleResult(isGranted = false)
            }
            return
        }
        activity.requestLocationUpdates { isSuccess, exception ->
            val intent = (exception as? ResolvableApiException)?.resolution
            if (isSuccess) {
                val response = navArgs.orderDetails
                val action =
                    OrderDetailsFragmentDirections.actionPolygonStatusFragmentToCreatePolygonFrag(response)
                action.setIsEditable(isEditable)
                action.setIsOrderInProgress(isOrderInProgress)
                action.setIsFromReSubmit(isOrderFromUpdated)
                action.setIsComingFromOrderDetail(true)
                // True when the order has no KML path on the server.
                action.setIsKMLUrlNotExist(navArgs.orderDetails?.orderKmlFilePath == null)

                findNavController()?.navigateSafely(action)
            } else {
                // When the failure has no resolution, isSender is null, and the !! throws inside
                // this try. The catch then shows the exception message as a toast.
                try {
                    val isSender = intent?.intentSender
                        ?.let { it1 -> IntentSenderRequest.Builder(it1).build() }
                    locationDeviceLauncherForView.launch(isSender!!)
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
                    Timber.d(e)
                }
            }
        }
    }

    /**
     * A success with isContinueButtonClicked still null leads nowhere. A failure tries to show the
     * system dialog that fixes location settings.
     */
    private fun onLocationSettingsResult(intent: PendingIntent?, isSuccess: Boolean) {
        if (isSuccess) {
            isContinueButtonClicked?.let { isContinueClick ->
                if (isContinueClick) {
                    navigateToCreatePolygonFragment(true)
                } else {
                    navigateToSurveyorFragment()
                }
            }
        } else {
            // Same pattern as in handleLocationForView: a missing resolution makes !! throw, and
            // the message appears as a toast.
            try {
                val isSender = intent?.intentSender
                    ?.let { IntentSenderRequest.Builder(it).build() }
                locationDeviceLauncher.launch(isSender!!)
            } catch (e: Exception) {
                showFragmentToastMessage(
                    "${e.message}",
                    false
                )

            }
        }
    }

    /**
     * Passing true hides both the retry image and its button. Passing false shows them.
     */
    fun hideShowRetry(isHide: Boolean) {
        binding.ivRetry.isVisible = !isHide
        binding.btnRetry.isVisible = !isHide
    }

    /**
     * The write-storage check runs on every start, and only on API 28 and below.
     */
    override fun onStart() {
        super.onStart()
        if (android.os.Build.VERSION.SDK_INT <= 28) {
            isWriteExternalStoragePermissionGranted()
        }
    }

    /**
     * A denial goes back through the check, which shows the rationale dialog when the system
     * allows one and otherwise requests the permission again.
     */
    private fun onWritePermissionResult(isGranted: Boolean) {
        if (!isGranted) isWriteExternalStoragePermissionGranted()
    }

    private fun isWriteExternalStoragePermissionGranted() {
        if (checkSelfPermission(
                requireContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Utility.showConfirmDialog(
                    requireContext(),
                    getString(R.string.permission_required_title),
                    getString(R.string.lbl_msg_write_external_storage_permission)
                )
            } else writePermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * RESULT_OK after the settings resolution continues exactly as a direct location success. Any
     * other result goes to Utility.handleLocationDisabled.
     */
    private fun onLocationDeviceActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            isContinueButtonClicked?.let { isContinueButtonClicked ->
                if (isContinueButtonClicked) {
                    navigateToCreatePolygonFragment(true)
                } else {
                    navigateToSurveyorFragment()
                }
            }
        } else {
            Utility.handleLocationDisabled(requireContext())
        }
    }

    /**
     * A successful resolution always reopens the flow as non-editable.
     */
    private fun onLocationForViewActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            navigateToCreatePolygonFragment(false)
        } else {
            Utility.handleLocationDisabled(requireContext())
        }
    }

    /**
     * Goes back through handleLocationForView, which checks permission and location again before
     * navigating.
     */
    private fun navigateToCreatePolygonFragment(isEditable: Boolean) {
        handleLocationForView(isEditable)
    }

    /**
     * Onboarding must be complete before the surveyor screen opens. If it is not,
     * OnboardingActivity runs, and a RESULT_OK re-enters this method.
     */
    private fun navigateToSurveyorFragment() {
        val persistenceManager = PersistenceManager(requireContext())
        val isOnBoardingComplete = persistenceManager.prefs.getBoolean("ONBOARDING_COMPLETE_PREFS", false)
        if (isOnBoardingComplete) {
            val orderNumber = navArgs.orderDetails?.orderId
            val circleId = navArgs.orderDetails?.circleId
            val localityName = navArgs.orderDetails?.localityName

            // circleId and orderId are required, but localityName may be null here, unlike in
            // navigateToViewOrderProgressFragment.
            if (orderNumber == null || circleId == null) {
                showFragmentToastMessage(
                    "Invalid order details",
                    false
                )
                return
            }

            // The surveyor screen only opens when a local KML file for the order is found.
            val kmlFile = Utility.findKmlFile(requireContext(), orderNumber)
            if (kmlFile == null) {
                showFragmentToastMessage(
                    "No KML file found",
                    false
                )
                return
            }
            val action =
                OrderDetailsFragmentDirections.actionPolygonStatusFragmentToSurveyorFragment(
                    orderNumber,
                    circleId,
                    acceptCode,
                    localityName
                )
            findNavController()?.navigateSafely(action)
        } else {
            val intent =
                Intent(requireContext(), OnboardingActivity::class.java)
                    .apply { putExtra("isFirstTime", true) }
            startForResult.launch(intent)
        }
    }

    /**
     * Unlike navigateToSurveyorFragment, this skips the onboarding and KML checks, requires
     * localityName, and passes a null status code.
     */
    private fun navigateToViewOrderProgressFragment() {
        val orderNumber = navArgs.orderDetails?.orderId
        val circleId = navArgs.orderDetails?.circleId
        val localityName = navArgs.orderDetails?.localityName

        if (orderNumber == null || circleId == null || localityName == null) {
            showFragmentToastMessage(
                "Invalid order details",
                false
            )
            return
        }

        val action =
            OrderDetailsFragmentDirections.actionPolygonStatusFragmentToSurveyorFragment(
                orderNumber,
                circleId,
                null,
                localityName
            )
        findNavController()?.navigateSafely(action)
    }

    private fun onStartForResultCallback(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            navigateToSurveyorFragment()
        }
    }

    /**
     * Registers the download-complete receiver and the kmlFileDownloadComplete observer only once
     * per view, while downloadReceiver is null. It then uses filesDir/<orderId>/<orderId>.kml when
     * that file is readable and non-empty, and otherwise requests it from the server.
     */
    private fun downloadFile(orderDetails: OrderResponse?) {
        if (downloadReceiver == null) {
            downloadReceiver = RegisterDownloadReceiver()
            ContextCompat.registerReceiver(
                requireContext(), downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
            )
            // The observer is tied to viewLifecycleOwner, so it stops with the view. onDestroyView
            // clears downloadReceiver, so the next view registers again.
            OrderDetailsViewModel.kmlFileDownloadComplete.observe(viewLifecycleOwner) { isComplete ->
                if (isComplete) checkDownloadedFileValidity()
            }
        }
        val fileDir = navArgs.orderDetails?.orderId?.let { File(requireContext().filesDir, it) }
        // mkdir creates only the last folder, and filesDir already exists.
        if (fileDir?.exists() != true) {
            fileDir?.mkdir()
        }
        val file = File(fileDir, navArgs.orderDetails?.orderId + ".kml")
        if (file.exists() && file.canRead() && file.length() > 0) {
            kmlFileValidated = true
            onKmlOrOrderHistoryReady()
        } else {
            orderDetails?.let {
                it.orderKmlFilePath?.let {
                    val filePath = NetworkUtil.getFileUrl(requireContext(), it)
                    // The request is enqueued, so this method returns before the file arrives. The
                    // callback gets the target file and this fragment.
                    val client =
                        NetworkUtil.createUnsafeClientBuilder()
                            .build()

                    val request: Request = Request.Builder()
                        .addHeader(
                            "api-key",
                            "YOUR_API_KEY"
                        )
                        .url(filePath)
                        .build()
                    Timber.tag("DownloadKML File")
                    Timber.e("KML File URl : $filePath")

                    try {
                        val downloadFileCallback =
                            DownloadFileCallback(file, this)
                        FirebasePerfOkHttpClient.enqueue(
                            client.newCall(request),
                            downloadFileCallback
                        )
                    } catch (exception: Exception) {
                        Timber.d(exception)
                    }
                }
            }
            // An order with no KML path has nothing to wait for, so the KML gate opens at once.
            if (orderDetails?.orderKmlFilePath == null) {
                kmlFileValidated = true
                onKmlOrOrderHistoryReady()
            }
            // On the download path the header background is cleared and the raw orderId is shown.
            binding.orderItem.apply {
                root.background = null
                tvOrderId.text = orderDetails?.orderId.toString()
                tvArea.text = orderDetails?.localityName
                tvOrderDate.text = Utility.formatDateShort(orderDetails?.createdDate.toString())
            }
        }
        setUpRecyclerView()
    }

    /**
     * Uses only the last history entry for the Continue rule and scans every entry for "ORDSUB".
     * For example, a history ending in "ORDUPD", assigned by the current user's mobile, with
     * uploads blocked, shows Continue. The same history ending in "ORDSUB" hides it.
     */
    fun validateOrderHistory(orderHistory: List<OrderHistoryDetail>) {
        val roleCode = PersistenceManager(requireContext()).roleCode
        val userMobileNumber =
            PersistenceManager(requireContext()).prefs.getString("UserMobile", "") ?: ""
        val lastAssignedPhoneNumber =
            orderHistory.lastOrNull()?.assignedByMobile ?: ""
        val lastActionCode = orderHistory.lastOrNull()?.actionCode ?: ""
        val apiLastActionDate = orderHistory.lastOrNull()?.actionDate
        // The API date has no zone, so appending "Z" makes Instant.parse read it as UTC. A value
        // without a time part, or one that already has a zone, makes parse throw.
        val actionDateTimeStampMillis = if (apiLastActionDate != null) {
            Instant
                .parse(apiLastActionDate + "Z")
                .toEpochMilli()
        } else {
            0L
        }
        orderStateTimeStampMillis = actionDateTimeStampMillis
        enableContinueButton =
            navigationAuthenticator.isUploadBlocked &&
            userMobileNumber == lastAssignedPhoneNumber &&
            (lastActionCode == "ORDCRT" || lastActionCode == "ORDUPD")
        for (i in orderHistory) {
            if (i.actionCode == "ORDSUB") enableViewButton = true
        }

        orderHistoryValidated = true
        onKmlOrOrderHistoryReady()
    }

    /**
     * Each flag comes from the latest matching entry. When there is no match, the null receiver
     * makes equals return false, so all three flags stay false.
     */
    fun CheckSurveyStatus(orderHistoryList: List<OrderHistoryDetail>) {
        val lastSubmitSurveyItem =
            orderHistoryList.findLast { it.actionCode.equals("SURSUB", false) }
        isSurveyPlanningDone = lastSubmitSurveyItem?.actionStatus.equals("Done", false)
        val userNumber =
            PersistenceManager(requireContext()).prefs.getString("UserMobile", "") ?: ""
        isSurveyorCurrentUser =
            lastSubmitSurveyItem?.assignedByMobile.equals(userNumber, false)

        val boqPlanningItem =
            orderHistoryList.findLast { it.actionCode.equals("BQDONE", false) }
        isBoqPlanningDone = boqPlanningItem?.actionStatus.equals("Done", false)
    }


    /**
     * Every button item shows the action root again, and "rsbmt" or an unknown type hides it. So a
     * hiding item only sticks when no later item follows. For example, [rsbmt, accept] leaves the
     * root visible and [accept, rsbmt] hides it. When several accept-type items appear, the last
     * one's code and type win.
     */
    fun setupUIBasedOnActionFlow(orderActionFlow: OrderActionFlow) {
        binding.btnAccept.apply {
            tvBottomSheetLabel.text = orderActionFlow.actionLabel
        }
        orderActionFlow.actionButtons?.forEach { item ->
            with(binding.btnAccept) {
                root.visibility = View.VISIBLE
                when (item.type) {
                    "accept", "asnsur", "bpledt", "boqUpdate", "mrksub", "prfsur", "rsbsur",
                    "tsmedt", "cmpledt", "assignCdsl", "assignBPE", "assignCpl", "assignTSM" -> {
                        btnAction.visibility = View.VISIBLE
                        btnAction.text = item.label
                        acceptCode = item.statusCode
                        actionAcceptType = item.type
                    }

                    "reject" -> {
                        binding.btnAccept.btnReject.visibility = View.VISIBLE
                        binding.btnAccept.btnReject.text = item.label
                        rejectCode = item.statusCode
                        // The list is cleared and refilled in place, so no older remarks remain.
                        item.rejectionRemark?.let {
                            rejectionRemark.clear()
                            rejectionRemark.addAll(it)
                        }
                    }

                    "SFC" -> {
                        binding.btnAccept.btnSendForCorrection.visibility = View.VISIBLE
                        binding.btnAccept.btnSendForCorrection.text = item.label
                        sendForCorrectionCode = item.statusCode
                    }

                    "rsbmt" -> {
                        binding.btnAccept.root.visibility = View.GONE
                    }

                    else -> {
                        binding.btnAccept.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Both buttons need both gates and an "ORDSUB" entry. Raise request also needs role "CRML".
     */
    private fun showViewButton() {
        binding.btnView.isVisible = orderHistoryValidated && kmlFileValidated && enableViewButton
        binding.btnRaiseRequest.isVisible =
            orderHistoryValidated && kmlFileValidated && enableViewButton &&
                PersistenceManager(requireContext()).getRoleCode() == "CRML"
        // The spacer only separates the two buttons when both are shown
        binding.spacer.isVisible = binding.btnView.isVisible && binding.btnRaiseRequest.isVisible
    }

    /**
     * Continue is shown only when both gates are open and the Continue rule holds. Every other
     * case hides it.
     */
    private fun showContinueButton() {
        if (orderHistoryValidated && kmlFileValidated) {
            if (enableContinueButton) {
                binding.btnContinue.visibility = View.VISIBLE
            } else {
                binding.btnContinue.visibility = View.GONE
            }
        } else {
            binding.btnContinue.visibility = View.GONE
        }
    }

    /**
     * Collection runs only while the view is at least STARTED and restarts each time it returns to
     * that state.
     */
    private fun observeStates() {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                OrderDetailsStateCollectionBlock(this@OrderDetailsFragment)(this)
            }
        }
    }

    /**
     * The remarks are copied into a new list, so a later clear on rejectionRemark does not empty
     * the list this dialog already holds. The dialog goes into childFragmentManager under the
     * given tag.
     */
    private fun showUserActionDialog(
        actionType: String,
        userAction: String,
        statusCode: String,
        tag: String,
        rejectionRemark: ArrayList<RejectRemark> = ArrayList()
    ) {
        val dialog = UserActionDialog()
        val bundle = Bundle()
        bundle.apply {
            putString("order_id", navArgs.orderDetails?.orderId.orEmpty())
            putString("user_action", userAction)
            putString("status_code", statusCode)
            putString("action_type", actionType)
        }
        bundle.apply {
            putString("order_history_id", lastOrderItem?.orderHistoryId.orEmpty())
            putString("order_action_code", lastOrderItem?.actionCode.orEmpty())
        }
        bundle.apply {
            putParcelableArrayList("rejection_remark", ArrayList(rejectionRemark))
        }
        dialog.arguments = bundle
        dialog.show(childFragmentManager, tag)
    }

    /**
     * Matches action against localized strings, so the caller has to pass exactly the same
     * resource text. An unmatched action does nothing.
     */
    override fun onActionClicked(
        action: String,
        message: String,
        orderHistoryId: Int?,
        fileURL: String?,
        actionCode: String?
    ) {
        when (action) {
            getString(R.string.label_create) -> {
                val response = navArgs.orderDetails
                // Kept in a field so onDestroyView can dismiss it. It is shown on the activity's
                // fragment manager, so it is not removed along with this fragment's children.
                bottomSheet =
                    FormBottomSheet(
                        response?.localityName,
                        false,
                        navArgs.orderDetails?.orderId,
                        false
                    )
                bottomSheet.show(requireActivity().supportFragmentManager, "polygon_form")
            }

            getString(R.string.lbl_view_remark) -> {
                val viewActionMessageDialog = ViewActionMessageDialog(
                    title = getString(R.string.lbl_remarks),
                    reason = message,
                    documentPath = fileURL
                )
                viewActionMessageDialog.show(childFragmentManager, "view_remark")
            }

            // Opens the BOQ form read-only for the tapped history entry, using 0 when there is no
            // id.
            getString(R.string.lbl_view) -> {
                val action =
                    OrderDetailsFragmentDirections.actionPolygonStatusFragmentToBoqFormFragment(
                        navArgs.orderDetails?.orderId,
                        orderHistoryId ?: 0
                    )
                action.setIsEditable(false)
                findNavController()?.navigateSafely(action)
            }
            getString(R.string.view_summary) -> {
                // A null actionCode opens no summary.
                actionCode?.let { viewSummaryDialog(orderId.orEmpty(), it) }
            }
        }
    }

    /**
     * Every row is redrawn, because no position is reported.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onDropDownClicked() {
        orderHistoryAdapter.notifyDataSetChanged()
    }

    override fun onAttachmentClicked(fileURL: String) {
        showFragmentToastMessage(
            "You can view the attachment on web platform.",
            false
        )
    }

    override fun onPhoneNumberClicked(phoneNumber: String) {
        val context = requireContext()
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("Copied Text", phoneNumber)

        clipboard.setPrimaryClip(clip)
        context.showToastMessage("Text copied to clipboard", false)
    }

    private fun observeChildOrderState(): Job {
        val lifecycleOwner = viewLifecycleOwner
        return lifecycleOwner.lifecycleScope.launch {
            ChildOrderStateRepeatBlock(lifecycleOwner, orderDetailsViewModel.childOrderDetailsState, this@OrderDetailsFragment)(this)
        }
    }

    /**
     * After an accept, role "CRML" leaves the screen and other roles reload the history. Any other
     * outcome leaves the screen.
     */
    override fun onOnClickedEvent(isAccept: Boolean) {
        if (isAccept) {
            val name = PersistenceManager(requireContext()).roleCode
            if (name == "CRML") {
                NavHostFragment.findNavController(this).navigateUp()
            } else {
                orderDetailsViewModel.onEvent(
                    OrderDetailsUIEvent.GetOrderHistory(navArgs.orderDetails?.orderId ?: "")
                )
            }
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * The dialog cannot be cancelled by a tap outside or the back key, only by the close icon. A
     * new ViewSummaryAdapter is assigned before setupRecyclerView reads it, and then the summary
     * is requested.
     */
    private fun viewSummaryDialog(orderId: String, actionCode: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.custom_view_summary_dialog)
        dialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)

        val rvViewSummary = dialog.findViewById<RecyclerView>(R.id.rvViewSummary)
        val tvErrorMsg = dialog.findViewById<TextView>(R.id.tvErrorMsg)
        val progressIndicator = dialog.findViewById<ProgressBar>(R.id.progressIndicator)
        val imageViewClose = dialog.findViewById<ImageView>(R.id.imageViewClose)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        imageViewClose.setOnClickListener {
            onSummaryDialogCloseClick(
                dialog,
                it
            )
        }

        viewSummaryAdapter = ViewSummaryAdapter()
        setupRecyclerView(rvViewSummary)

        orderDetailsViewModel.onEvent(
            OrderDetailsUIEvent.GetViewSummary(
                orderId = orderId,
                actionCode = actionCode
            )
        )

        val lifecycleOwner = viewLifecycleOwner
        // Runs in the view's scope, so its work stops with the view even if the dialog is still
        // showing.
        lifecycleOwner.lifecycleScope.launch {
            ViewSummaryDialogLauncher(this@OrderDetailsFragment, progressIndicator, tvErrorMsg)()
        }

        dialog.show()
    }

    private fun onSummaryDialogCloseClick(dialog: Dialog, it: View?) {
        dialog.cancel()
    }

    /**
     * The binding has to exist before setUpUI and handleClicks touch views. setUpUI also creates
     * orderHistoryAdapter before the state collection begins.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPolygonStatusBinding.inflate(inflater, container, false)

        setUpUI()
        handleClicks()
        observeStates()
        observeChildOrderState()
        return binding.root
    }

    /**
     * Undoes downloadFile's registration and clears the field so the next view can register again.
     * The bottom sheet is dismissed only if it was created and is still added.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        downloadReceiver?.let { requireContext().unregisterReceiver(it) }
        downloadReceiver = null
        if (::bottomSheet.isInitialized) {
            if (bottomSheet.isAdded) {
                bottomSheet.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Hides the action root and its accept and reject buttons. setupUIBasedOnActionFlow shows them
     * again as items require.
     */
    fun resetActionLayout() {
        binding.btnAccept.root.visibility = View.GONE
        binding.btnAccept.btnReject.visibility = View.GONE
        binding.btnAccept.btnAction.visibility = View.GONE
    }

    /**
     * The history adapter becomes editable only when the latest "CRPLRV" entry is "Pending",
     * ignoring case. With no such entry it becomes non-editable.
     */
    fun handleBOQPlanningItem(orderHistoryItemList: List<OrderHistoryDetail>) {
        lastOrderItem = orderHistoryItemList.lastOrNull()
        val crplrvOrderHistoryAction =
            orderHistoryItemList.findLast { it.actionCode.equals("CRPLRV", false) }
        val isCrplPlanningActionPending =
            crplrvOrderHistoryAction?.actionStatus.equals("Pending", false)
        orderHistoryAdapter.isEditable = isCrplPlanningActionPending
    }

    /**
     * Applies only to roles "CRML", "MRPT" and "BLPE", and only when the last entry's action text
     * matches one of two localized labels. In that case the action layout is hidden and the
     * progress and resubmit flags are set for the create-polygon navigation.
     */
    fun handleCRML(orderHistoryItemList: List<OrderHistoryDetail>) {
        if (PersistenceManager(requireContext()).roleCode == "CRML" ||
            PersistenceManager(requireContext()).roleCode == "MRPT" ||
            PersistenceManager(requireContext()).roleCode == "BLPE"
        ) {
            val lastItem = orderHistoryItemList.lastOrNull()
            if (lastItem?.action == getString(R.string.lbl_min_survey_submit) ||
                lastItem?.action == getString(R.string.lbl_raise_request)) {
                binding.btnAccept.root.visibility = View.GONE
                isOrderInProgress =
                    orderHistoryItemList.lastOrNull()?.approvalStatus == "In-Progress"
                if (lastItem?.action == getString(R.string.lbl_raise_request)) {
                    isOrderFromUpdated = true
                }
            }
        }
    }
}

// The screen reads the role code and sets the order id through these names.
private val PersistenceManager.roleCode get() = getRoleCode()
/**
 * Sets the view model's orderId property directly. setUpUI calls it before sending the first
 * GetOrderHistory event.
 */
private fun OrderDetailsViewModel.setOrderId(orderId: String) { this.orderId = orderId }
