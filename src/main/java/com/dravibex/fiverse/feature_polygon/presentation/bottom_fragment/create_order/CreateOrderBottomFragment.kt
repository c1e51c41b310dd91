/*
 * Bottom sheet that takes a name, sends it to the view model as two events, and updates its UI
 * from the view model's state flow. A loading state swaps the submit label for a progress
 * indicator and disables the button. A response saves the order id and locality name in shared
 * preferences, posts the shared dismiss flag, enqueues a background worker for the order folder
 * and closes the sheet. An error shows a toast and passes the status code to the
 * unauthorized-token handler. onCreateView must assign binding before handleClicks and
 * observeStates run, since both read it.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.BottomsheetPolygonNameBinding
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_polygon.work_manager.CreateOrderFolderWorker
import com.dravibex.fiverse.utils.AppConstants
import com.dravibex.fiverse.utils.DataStoreManager
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.utilities.Utility

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import java.util.Date
import java.util.UUID

@AndroidEntryPoint
class CreateOrderBottomFragment : Hilt_CreateOrderBottomFragment(R.layout.bottomsheet_polygon_name) {

    private val createOrderViewModel: CreateOrderViewModel by viewModels()
    /**
     * Generated once per fragment instance, so every submit from this sheet sends the same id,
     * while a recreated sheet sends a new one.
     */
    private val uniqueMobileId = UUID.randomUUID().toString()
    private var dataStoreManager: DataStoreManager?=null
    private lateinit var binding: BottomsheetPolygonNameBinding
    private val TAG: String = "CreateOrderBottomFragment"


    companion object {
        /**
         * Companion-level, so one flag is shared by all instances; it is only ever set to true
         * here, through postValue.
         */
        var bottomSheetDismissClicked =
            MutableLiveData(false)
    }


    private fun observeStates() {
        lifecycleScope.launch {
            // collectLatest cancels unfinished handling of an older state when a newer one
            // arrives; collection runs in the fragment's lifecycleScope.
            createOrderViewModel.createOrderState.collectLatest {
                if (it.isLoading) {
                    binding.progressIndicator.visibility = View.VISIBLE
                    // The label is emptied while loading so only the progress indicator shows on
                    // the button.
                    binding.submitButton.text = ""
                    binding.submitButton.isEnabled = false
                    binding.submitButton.isClickable = false
                } else {
                    val text = getString(R.string.submit)
                    binding.submitButton.text = text
                    binding.progressIndicator.visibility = View.GONE

                    binding.submitButton.isEnabled = true
                    binding.submitButton.isClickable = true
                }
                // The order id is saved first so the log call below reads the newly stored id.
                it.createOrderResponse?.let { createOrderResponse ->
                    PersistenceManager(requireContext()).saveOrderId(createOrderResponse.orderId.toString())
                    bottomSheetDismissClicked.postValue(true)
                    LogManager.logEvent(PersistenceManager(requireContext()).getOrderId(),PersistenceManager(
                        requireContext()).getUserId(),TAG,"success response from order Created API","Save order id in shared Pref", Utility.formatCurrentTime(Date().time.toString()))
                    //create order folder in app directory
                    createOrderResponse.orderId?.let { orderId -> createdOrderFolder(orderId) }
                    // Logged after the folder work is enqueued, not after the worker finishes.
                    LogManager.logEvent(PersistenceManager(requireContext()).getOrderId(),PersistenceManager(requireContext()).getUserId(),TAG,"create order folder in app directory",null, Utility.formatCurrentTime(Date().time.toString()))
                    PersistenceManager(requireContext())
                        .getSharedPreferences().edit {
                            putString(AppConstants.KEY_LOCALITY_NAME, createOrderResponse.localityName.toString())
                        }
                    // Dismissed only after preferences are written and the worker is enqueued.
                    this@CreateOrderBottomFragment.dismiss()
                }
                // Checked apart from the response, so a state carrying both a response and an
                // error takes both paths.
                if (it.error.isNotEmpty()) {
                    Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT)
                        .show()
                    Routers.getUnAuthorizedToken().onUnAuthorizedToken(it.code)
                    LogManager.logEvent(PersistenceManager(requireContext()).getOrderId(),PersistenceManager(requireContext()).getUserId(),TAG,"Order creation failed",null, Utility.formatCurrentTime(Date().time.toString()))
                }

            }
        }
    }

    private fun handleClicks(){
        binding.submitButton.setOnClickListener {
            // When the button shows the go-to-map label, it leaves via the back stack instead of
            // calling the create-order API.
            if (binding.submitButton.text == getString(R.string.go_to_map)){
                 findNavController().popBackStack()
                 dismiss()
             }else{
                //Making API call to save polygon name
                LogManager.logEvent(PersistenceManager(requireContext()).getOrderId(),PersistenceManager(requireContext()).getUserId(),TAG,"Click on submit polygon name button","Create order api called", Utility.formatCurrentTime(Date().time.toString()))
                // Two events in this order: the trimmed name with this sheet's id, then the
                // next-button click.
                createOrderViewModel.onEvent(
                    CreateOrderEvents.EnterPolygonName(
                        polygonName = binding.nameInput.text.toString().trim(),
                        mobileUniqueId = uniqueMobileId
                    )
                )
                createOrderViewModel.onEvent(CreateOrderEvents.ClickOnNextButton)
            }

         }
    }

    /**
     * Plain enqueue with no unique name, so each call schedules separate work keyed by "orderId".
     */
    fun createdOrderFolder(orderId:String){
        // Prepare input data
        val inputData = workDataOf("orderId" to orderId)

        // Create one-time work request
        val workRequest = OneTimeWorkRequestBuilder<CreateOrderFolderWorker>()
            .setInputData(inputData)
            .build()

        // Enqueue the work
        WorkManager.getInstance(requireContext()).enqueue(workRequest)
    }





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottomsheet_polygon_name, container, false)
        binding = BottomsheetPolygonNameBinding.bind(view)
        // The sheet cannot be closed by back press or an outside tap; it closes only on a created
        // order or the go-to-map path.
        isCancelable = false
        handleClicks()
        observeStates()
        return binding.root
    }

}
