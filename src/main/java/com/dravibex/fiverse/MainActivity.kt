/*
 * Hosts the app's bottom-navigation screens and reacts to app-wide events. onCreate starts the
 * master-data fetch, reads task data from the launching intent and then builds the navigation
 * graph, whose start destination and arguments depend on that task data. Interface callbacks drive
 * three flows: a data wipe followed by logout, a battery-low dialog, and serialising a task call
 * response and handing it back to the external task application. Lifecycle hooks pair the battery
 * receiver between onStart and onStop, re-subscribe to update events on every onResume, and
 * schedule order sync on each stop.
 */
package com.dravibex.fiverse

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.GsonBuilder
import com.dravibex.fiverse.auth.airtelworld.AWDataManager
import com.dravibex.fiverse.auth.sso.WebViewSSOActivity
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.core.enums.TaskType
import com.dravibex.fiverse.core.utils.BitmapDescriptorCache
import com.dravibex.fiverse.databinding.ActivityMainBinding
import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse
import com.dravibex.fiverse.feasibility_module.data.model.XfeTaskResponseData
import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileViewModel
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity
import com.dravibex.fiverse.interfaces.BatteryLow
import com.dravibex.fiverse.interfaces.TaskCallResponseListener
import com.dravibex.fiverse.interfaces.UnAuthorizedToken
import com.dravibex.fiverse.network.AppUpdateEvent
import com.dravibex.fiverse.network.AppUpdateEventBus
import com.dravibex.fiverse.network.CircleKMLManager
import com.dravibex.fiverse.surveyor.presentation.sync.OrderSyncManager
import com.dravibex.fiverse.utils.AppController
import com.dravibex.fiverse.utils.BatteryLevelReceiver
import com.dravibex.fiverse.utils.CrashlyticsTree
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.clearCacheDir
import com.dravibex.fiverse.utils.deleteExternalFilesDir
import com.dravibex.fiverse.utils.deleteFilesDir
import com.dravibex.fiverse.utils.handleErrorCode
import com.dravibex.fiverse.utils.isDevelopmentSettingsEnabled
import com.dravibex.fiverse.utils.showToastMessage
import com.dravibex.fiverse.utils.showUpdateDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Main activity of the application.
 * 
 * This activity handles:
 * 1. Core application initialization (Logging, KML Sync).
 * 2. Battery monitoring.
 * 3. Logout procedures (including SSO and local data wipe).
 * 4. Navigation graph setup and bottom navigation bar management.
 * 5. Intent handling for tasks arriving from an external task application.
 */
@SuppressLint("LogNotTimber")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), UnAuthorizedToken, BatteryLow, TaskCallResponseListener {

    /**
     * Used only by clearAppData, which empties every table on logout.
     */
    @Inject
    lateinit var database: AirtelFtthDbSchema

    /**
     * Replaced with a new dialog on every onBatteryLow call.
     */
    private var viewActionBatteryLow: ViewActionMessageDialog? = null
    /**
     * Kept as a field so a later onStart can dismiss the dialog once developer options have been
     * turned off.
     */
    private var viewActionMessageDialog: ViewActionMessageDialog? = null
    private lateinit var binding: ActivityMainBinding

    /**
     * Shared master-data state: it is initialised here while masterDataAvailable is false, and
     * reset by clearAppData.
     */
    @Inject
    lateinit var appController: AppController

    @Inject
    lateinit var circleKMLManager: CircleKMLManager

    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator

    @Inject
    lateinit var orderSyncManager: OrderSyncManager

    @Inject
    lateinit var homeUseCaseStates: HomeUseCaseStates

    /**
     * Passed to handleErrorCode, which decides whether an unauthorized error continues to the
     * wipe.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Created lazily on first use, so the activity context already exists when PersistenceManager
     * receives it.
     */
    private val persistenceManager: PersistenceManager by lazy {
        PersistenceManager(this)
    }
    /**
     * Stays null until setUpNavGraph runs, which is why the bottom-navigation listener uses safe
     * calls.
     */
    private var navController: NavController? = null
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Keeps the update-event collector so each onResume can cancel the previous one instead of
     * stacking duplicate collectors.
     */
    private var apiStatusJob: Job? = null
    
    /**
     * Holds data sent from an external task management application.
     */
    private var xfeTaskResponseData: XfeTaskResponseData? = XfeTaskResponseData()

    /**
     * getIntentData must run before initialize, because setUpNavGraph reads xfeTaskResponseData to
     * pick the start destination.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        initLogging()
        // Launches asynchronously and returns at once, so navigation setup does not wait for
        // master data.
        getMasterData()
        getIntentData()
        initialize()
    }

    private fun initialize() {
        // Register the current activity for global access
        Routers.mainActivity = this
        Routers.currentActivity = this
        
        // Mark the user as logged in locally
        persistenceManager.getPrefs().edit {
            putBoolean("IS_LOGIN_PREFS", true)
        }
        
        // Must precede initBottomNavigation, whose listeners attach only when navController is
        // non-null.
        setUpNavGraph()
        initCircleKMLSync()
        initBottomNavigation()
        
        // Initialize the app controller if master data is not yet available
        if (::appController.isInitialized && appController.masterDataAvailable.value == false) {
            // Uses the same guard as the success branch in getMasterData, so whichever path runs
            // first triggers initialisation. A null flag value is not equal to false and skips the
            // call.
            appController.initialize()
        }
    }

    /**
     * If the app is opened by the external task application, the intent may carry
     * feasibility task data that is passed on to the navigation graph.
     */
    private fun getIntentData() {
        // If the extras lack the task key, getParcelableExtra returns null and overwrites the
        // default empty instance. setUpNavGraph treats that null taskType the same as DEFAULT.
        if (intent != null && intent.extras != null) {
            // API 33 added the typed overload. Older releases only offer the untyped,
            // now-deprecated variant.
            xfeTaskResponseData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "xfe_feasibility_task_data",
                    XfeTaskResponseData::class.java
                )
            } else {
                intent.getParcelableExtra<XfeTaskResponseData>("xfe_feasibility_task_data")
            }

            Timber.tag("AWSSO").d("getIntentData $xfeTaskResponseData")
        } else {
            Timber.tag("AWSSO").d(" No data found in the intent")
        }
    }

    /**
     * Fetches the master data and initializes the app controller once it has loaded.
     */
    private fun getMasterData() {
        // The use case runs upstream on IO via flowOn, while launchIn collects in lifecycleScope,
        // so the Success handler runs in that scope.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Passes 0 when lastUpdatedOn is null, which is the value clearAppData leaves
                // after a logout.
                homeUseCaseStates.getMasterDataUseCase.invoke(appController.lastUpdatedOn ?: 0L)
                    .flowOn(Dispatchers.IO).onEach { state ->
                        when (state) {
                            is ResponseState.Loading -> {}
                            is ResponseState.Success -> {
                                Timber.tag("MasterData").d("getMasterData Success")
                                // Checked again on every Success emission, so repeated emissions
                                // do not re-initialise once the flag is no longer false.
                                if (::appController.isInitialized && appController.masterDataAvailable.value == false) {
                                    appController.initialize()
                                }
                            }
                            is ResponseState.Error -> {
                                Timber.tag("MasterData").e("getMasterData Error ${state.message}")
                            }
                        }
                    }.launchIn(lifecycleScope)
            } catch (e: Exception) {
                Timber.tag("MasterData").e("Exception on getMasterData ${e.message}")
            }
        }
    }

    /**
     * Clears the database, preferences, local files and cached app state.
     */
    private suspend fun clearAppData() {
        // Tables are cleared off the main thread. The steps in also run after that completes, back
        // on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            database.clearAllTables()
        }.also {
            Timber.tag("onUnAuthorizedToken").e("onUnAuthorizedToken :> isCleared: $it")
            persistenceManager.clear()
            deleteFilesDir()
            deleteExternalFilesDir()
            clearCacheDir()
            // Drops cached map bitmap descriptors so nothing from the previous session is reused.
            BitmapDescriptorCache.cache.clear()
            
            // Resetting these fields makes the next session fetch master data with lastUpdatedOn
            // treated as 0 and initialise the controller again.
            if (::appController.isInitialized) {
                appController.apply {
                    masterDataAvailable.value = false
                    dataValidations = emptyMap()
                    lastUpdatedOn = null
                    pendingItems.clear()
                }
            }
        }
    }

    /**
     * Decides whether to show a standard login screen or the SSO logout flow.
     */
    private fun proceedLogout() {
        // Defaults to false, so a missing flag takes the plain login route.
        if (persistenceManager.getPrefs().getBoolean("IsSSOLogin", false)) {
            openSSOLogoutScreen()
        } else {
            navigateToLoginScreen()
        }
    }

    private fun navigateToLoginScreen() {
        startActivity(Intent(this, MobileLoginActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to
            // this activity after logout.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }

    override fun onUnAuthorizedToken(errorCode: String) {
        lifecycleScope.launch {
            // A false result from handleErrorCode aborts before anything is wiped.
            if (!handleErrorCode(errorCode, profileViewModel, this@MainActivity)) return@launch
            clearAppData()
            // The wipe has already run for every code that passes handleErrorCode. Only these four
            // values also navigate away; any other code stays on this screen.
            when (errorCode) {
                "111", "115", "401", "Log Out" -> proceedLogout()
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires. Login opens whatever result
     * the SSO screen returns; a non-OK result only adds a toast first.
     */
    private val getResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                showToastMessage(this, "Some Error occurred while logout", false)
            }
            navigateToLoginScreen()
        }

    private fun openSSOLogoutScreen() {
        getResultLauncher.launch(Intent(this, WebViewSSOActivity::class.java).apply {
            // Tells the SSO web screen to run its logout flow instead of a login.
            putExtra("isLogoutOperation", true)
        })
    }

    private fun initLogging() {
        CrashlyticsTree()
    }

    private fun initCircleKMLSync() {
        // Triggered on every onCreate, after the navigation graph is in place.
        circleKMLManager.downloadAllCircles()
    }

    /**
     * Configures the Navigation Graph.
     * Removes the menu items that the navigation authenticator does not allow.
     */
    private fun setUpNavGraph() {
        // The cast throws if the layout lacks a NavHostFragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        val navGraph = navController!!.navInflater.inflate(R.navigation.home_nav_graph)

        val menu = binding.bottomNavigation.menu
        // Each false authenticator flag removes its tab. The start destination is then whichever
        // item is left first; for example, if homeFragment is first and removed, the next
        // remaining item becomes the start.
        if (!navigationAuthenticator.isSessionActive) {
            menu.removeItem(R.id.homeFragment)
        }
        if (!navigationAuthenticator.isOfflineMode) {
            menu.removeItem(R.id.feasibilityTaskListFragment)
        }
        if (!navigationAuthenticator.isSyncPending) {
            menu.removeItem(R.id.syncFragment)
        }

        val startFragmentId = binding.bottomNavigation.menu.getItem(0).itemId
        // Default launch: start at the first remaining tab with no arguments.
        if (xfeTaskResponseData?.taskType == null || xfeTaskResponseData?.taskType == TaskType.DEFAULT) {
            navGraph.setStartDestination(startFragmentId)
            navController!!.setGraph(navGraph, null)
        } else {
            val bundle = Bundle().apply {
                putParcelable("xfe_feasibility_task_data", xfeTaskResponseData)
            }
            Timber.tag("AWSSO").d("xfeTaskResponseData : $xfeTaskResponseData")
            // Task launch: start at syncFragment when the graph contains it, otherwise keep the
            // first tab. Example: first tab homeFragment and syncFragment present in the graph
            // gives syncFragment. The task bundle becomes the start destination's arguments.
            navGraph.setStartDestination(
                if (startFragmentId == R.id.syncFragment || navGraph.findNode(R.id.syncFragment) == null)
                    startFragmentId else R.id.syncFragment
            )
            navController!!.setGraph(navGraph, bundle)
        }
    }

    override fun onSendCallResponse(taskCallResponse: TaskCallResponse) {
        sendCallResponse(taskCallResponse)
    }

    /**
     * Encrypts the task call response and hands it to the external task application via an Intent.
     */
    private fun sendCallResponse(response: TaskCallResponse) {
        try {
            // serializeNulls writes absent fields as JSON null, and disableHtmlEscaping keeps
            // characters such as <, > and = literal in the payload.
            val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
            // AWDataManager.encrypt turns the JSON into the string placed in the
            // call_task_response extra.
            val encryptedString = AWDataManager.encrypt(gson.toJson(response))

            // Returns null when the package is not installed or has no launcher activity, which
            // leads to the explicit-component fallback below.
            val intent = packageManager.getLaunchIntentForPackage("com.airtel.airtelwork")
            if (intent != null) {
                intent.putExtra("call_task_response", encryptedString)
                // If either start fails, for example with ActivityNotFoundException, the catch
                // shows a toast and the stored task data and task are left untouched.
                startActivity(intent)
            } else {
                // Fallback to explicit component if package lookup fails
                startActivity(Intent(Intent.ACTION_MAIN).apply {
                    putExtra("call_task_response", encryptedString)
                    setClassName("com.airtel.airtelwork", "com.airtel.airtelwork.view.splash.SplashActivity")
                })
            }

            // Remove the stored task data after sending the response
            persistenceManager.getPrefs().edit {
                // Reached only after a launch succeeded, so a failed hand-off keeps the task data
                // for a retry.
                remove("aw_task_data").apply()
            }
            // Ends this activity and also drops its task from the recents list, returning control
            // to the external application.
            finishAndRemoveTask()
        } catch (e: Exception) {
            Toast.makeText(this, "Failed to launch com.airtel.airtelwork: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    override fun onBatteryLow() {
        // Non-cancellable, and its OK callback does nothing extra.
        viewActionBatteryLow = ViewActionMessageDialog(
            title = "Battery Low",
            reasonDesc = "Battery is low. Please save your work and connect the charger.",
            actionButtonName = "OK",
            isDialogCancellable = false,
            onOkButtonClick = { }
        ).apply {
            if (!isVisible) show(supportFragmentManager, "Battery Low Dialog")
        }
    }

    private fun startReceiverForBatteryLevel() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast. Registering here in onStart pairs with the
        // unregister in onStop for each visible period.
        batteryLevelReceiver = BatteryLevelReceiver()
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryLevelReceiver, intentFilter)
    }

    private fun initBottomNavigation() {
        // popBackStack with inclusive true removes any existing copy of the tapped destination and
        // everything above it, then navigate pushes a fresh copy. Returning true marks the item as
        // selected.
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            navController?.let { controller ->
                controller.popBackStack(menuItem.itemId, true)
                controller.navigate(menuItem.itemId, null)
            }
            true
        }

        navController?.apply {
            // The bar shows only on the four top-level destinations. Syncing the checked item
            // keeps the highlight correct after Back; findItem returns null for removed tabs or
            // non-tab screens.
            addOnDestinationChangedListener { _, destination, _ ->
                // Toggle visibility of the bottom nav bar based on the destination fragment
                binding.bottomNavigation.visibility = if (destination.id == R.id.homeFragment ||
                    destination.id == R.id.feasibilityTaskListFragment ||
                    destination.id == R.id.profileFragment ||
                    destination.id == R.id.syncFragment
                ) View.VISIBLE else View.GONE
                
                val menuItem = binding.bottomNavigation.menu.findItem(destination.id)
                menuItem?.isChecked = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        startReceiverForBatteryLevel()
        
        // Block app usage while developer options are enabled
        if (isDevelopmentSettingsEnabled()) {
            viewActionMessageDialog = ViewActionMessageDialog(
                title = "Development Settings Enabled",
                reasonDesc = "Development settings are enabled on your device. Please disable it to continue using the app.",
                actionButtonName = "OK",
                isDialogCancellable = false,
                onOkButtonClick = { finish() }
            ).also {
                it.show(supportFragmentManager, "DevelopmentSettingsEnabled")
            }
        } else {
            // Dismisses the earlier warning once developer options are off again.
            viewActionMessageDialog?.let { if (it.isVisible) it.dismiss() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the update-event collector is rebuilt each time.
        checkApiStatus()
    }

    /**
     * Listens for app update events and shows the update dialog for them.
     */
    private fun checkApiStatus() {
        apiStatusJob?.cancel()
        apiStatusJob = lifecycleScope.launch {
            // Collection lasts until the job is cancelled by the next resume or the scope ends.
            // Only ForceLogout events are handled, and none is shown while the activity is
            // finishing or destroyed.
            AppUpdateEventBus.eventFlowRef.collect { event ->
                when (event) {
                    is AppUpdateEvent.ForceLogout -> {
                        if (!isFinishing && !isDestroyed) {
                            showUpdateDialog(
                                updateType = event.forceUpdate,
                                message = event.message,
                                url = event.url,
                                context = this@MainActivity
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregister the battery level receiver
        batteryLevelReceiver?.let { unregisterReceiver(it) }
        
        // Scheduled every time the activity leaves the foreground.
        orderSyncManager.scheduleOrderSync()
    }
}
