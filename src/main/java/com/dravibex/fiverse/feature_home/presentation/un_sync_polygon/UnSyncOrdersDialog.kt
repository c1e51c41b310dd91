/*
 * Shows a dialog of orders that are saved locally but not yet synced, and lets the user sync them
 * one at a time. A tap on a row records it as the current order. By its status name, the dialog
 * then sends a draft or submit event to SubmitOrderViewModel, or uploads the order's KML file and
 * optional PNG thumbnail to CreatePolygonViewModel. Both view models' state flows are collected
 * here: loading disables the current row's button, an error re-enables it, and success removes the
 * row. If any row was removed, closing the dialog calls back the caller.
 */
package com.dravibex.fiverse.feature_home.presentation.un_sync_polygon

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.SyncOrderDialogBinding
import com.dravibex.fiverse.feature_home.interfaces.UnSyncOrderClicked
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderEvents
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderViewModel
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonEvents
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.isTablet
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

/**
 * Both constructor values exist only in this instance. A null caller is what onCreate takes as a
 * system re-creation.
 */
@AndroidEntryPoint
class UnSyncOrdersDialog(private val unSyncOrderClicked: UnSyncOrderClicked? = null, private val unSyncOrders: List<UnSyncOrderEntity> = emptyList()) :
    Hilt_UnSyncOrdersDialog(R.layout.sync_order_dialog) {
    /**
     * Set whenever a row leaves the list, whether by a successful sync or by a local delete after
     * a missing file or an error; onDismiss reads it to decide whether to notify the caller.
     */
    private var isAnyOrderSync = false
    private val submitOrderViewModel: SubmitOrderViewModel by viewModels()
    private val createPolygonViewModel: CreatePolygonViewModel by viewModels()
    private lateinit var binding: SyncOrderDialogBinding
    private lateinit var unsyncOrdersAdapter: UnSyncOrderAdapter
    /**
     * Mutable copies of the constructor's entities, built once at construction. Each item carries
     * its own isButtonEnabled flag, which setSyncButtonState flips, and rows are removed from here
     * as they sync.
     */
    private val orderItems = mutableListOf<UnSyncOrderItem>().apply {
        addAll(unSyncOrders.map {
            UnSyncOrderItem(
                id = it.id,
                orderId = it.orderId,
                localityName = it.localityName,
                statusCode = it.statusCode,
                remark = it.remark,
                updatedDate = it.updatedDate,
                statusName = it.statusName
            )
        })
    }
    /**
     * The row whose request is in flight. submitOrder sets it, and each state handler reads it to
     * know which row to enable, disable or remove; it is cleared after a removal that leaves rows
     * behind.
     */
    private var currentSelectedOrder: UnSyncOrderItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the dialog has neither its orders nor its
        // caller, so it closes; the caller lists the orders again when opened anew.
        if (unSyncOrderClicked == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.sync_order_dialog, container, false)
        binding = SyncOrderDialogBinding.bind(view)
        setupUI()
        handleClicks()
        observeStates()
        return binding.root
    }

    private fun handleClicks() {
        binding.imageView.setOnClickListener { dismiss() }
    }

    private fun observeStates() {
        // Results are applied to whichever row is current when they arrive, since only one current
        // order is kept.
        lifecycleScope.launch {
            submitOrderViewModel.updateOrderStatusState.collect { state ->
                if (state.isLoading) {
                    setSyncButtonState(false)
                }
                if (state.successMessage != null) {
                    deleteUnSyncViewItem()
                    Toast.makeText(
                        requireContext(),
                        state.successMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // On failure the row's button comes back so the user can retry, and the status
                // code goes to the unauthorized-token handler.
                if (state.error.isNotEmpty()) {
                    setSyncButtonState(true)
                    Toast.makeText(
                        requireContext(),
                        state.error,
                        Toast.LENGTH_SHORT
                    ).show()
                    Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
                }
            }
        }

        lifecycleScope.launch {
            createPolygonViewModel.polygonState.collect { state ->
                if (state.isLoading) {
                    setSyncButtonState(false)
                }
                // Success needs both a response and a non-empty message, so a state carrying only
                // one of them changes nothing.
                if (state.polygonResponse != null && state.successMsg.isNotEmpty()) {
                    showFragmentToastMessage(
                        this@UnSyncOrdersDialog,
                        state.successMsg,
                        false
                    )
                    val applicationContext = requireActivity().applicationContext
                    val mContext = requireContext()
                    // The folder removed is the one keyed by the order id stored in
                    // PersistenceManager, not the id of currentSelectedOrder.
                    val orderId = PersistenceManager(mContext).getOrderId()
                    Utility.deleteFolder(applicationContext, orderId)
                    deleteUnSyncViewItem()
                }
                if (state.error.isNotEmpty()) {
                    setSyncButtonState(true)
                    Toast.makeText(
                        requireContext(),
                        state.error,
                        Toast.LENGTH_SHORT
                    ).show()
                    Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
                }
            }
        }

    }

    private fun deleteUnSyncViewItem(){
        isAnyOrderSync = true
        // The position is looked up before the item is removed, because after removal indexOf no
        // longer finds it.
        unsyncOrdersAdapter.notifyItemRemoved(orderItems.indexOf(currentSelectedOrder))
        orderItems.remove(currentSelectedOrder)
        // Removing the last row closes the dialog, and onDismiss then tells the caller that orders
        // changed.
        if (orderItems.isEmpty()) {
            dismiss()
        } else {
            currentSelectedOrder = null
            unsyncOrdersAdapter.submitList(orderItems)
        }
    }

    private fun setSyncButtonState(flag: Boolean) {
        // Items are matched by orderId rather than by identity. The flag is set on every match,
        // but only the first matching position is redrawn.
        orderItems.forEach { item ->
            if (item.orderId == currentSelectedOrder?.orderId) {
                item.isButtonEnabled = flag
            }
        }
        val pos = orderItems.indexOfFirst { item ->
            item.orderId == currentSelectedOrder?.orderId
        }
        if (pos != -1) {
            unsyncOrdersAdapter.notifyItemChanged(pos)
        }
    }

    private fun setupUI() {
        setupUnSyncOrdersRecyclerView()
    }

    private fun setupUnSyncOrdersRecyclerView() {
        unsyncOrdersAdapter = UnSyncOrderAdapter {
            submitOrder(it)
        }
        binding.recyclerView.adapter = unsyncOrdersAdapter
        unsyncOrdersAdapter.submitList(orderItems)
    }

    // Picks the sync action from the order's local status
    private fun submitOrder(order: UnSyncOrderItem) {
        // While a request is in flight the current row's button is disabled, so taps on any row
        // are ignored until an error re-enables it or a success clears the selection. With no
        // current order the comparison yields null, not false, so the tap goes through.
        if (currentSelectedOrder?.isButtonEnabled == false) return
        currentSelectedOrder = order
        // Status names other than these three set the current order but start no request.
        when (order.statusName) {
            "IN_PROGRESS" -> {
                triggerUpdateOrderEvent(order)
            }

            "DRAFT" -> {
                submitOrderViewModel.onEvent(
                    SubmitOrderEvents.ClickOnSaveAsDraftButton(
                        orderId = order.orderId ?: "",
                        isFromReSubmit = false
                    )
                )
            }

            "COMPLETED" -> {
                submitOrderViewModel.onEvent(
                    SubmitOrderEvents.ClickOnSubmitButton(
                        orderId = order.orderId ?: "",
                        isFromReSubmit = false
                    )
                )
            }
        }
    }

    private fun triggerUpdateOrderEvent(order: UnSyncOrderItem) {
        // An order without an id does nothing.
        order.orderId?.let { orderId ->
            try {
                val kmlFile = Utility.findExistingFile(
                    requireContext(),
                    orderId,
                    ".kml"
                )
                val imageFile = Utility.findExistingFile(
                    requireContext(),
                    orderId,
                    ".png"
                )
                // Sizes are logged by reading each file fully into memory; a missing file logs
                // null.
                Timber.tag("image file size")
                Timber.d(imageFile?.readBytes()?.size.toString())
                Timber.tag("kml file size")
                Timber.d(kmlFile?.readBytes()?.size.toString())

                // The KML file is required. The thumbnail is optional and is passed as null when
                // no PNG exists.
                kmlFile?.let {
                    val kmlMultipart =
                        MultipartBody.Part.createFormData(
                            "orderKml",
                            "$orderId.kml",
                            it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                    var imageMultipart: MultipartBody.Part? = null
                    imageFile?.let {
                        val imageRequestBody =
                            it.asRequestBody("image/*".toMediaTypeOrNull())
                        imageMultipart = MultipartBody.Part.createFormData(
                            "thumbnail",
                            "$orderId.png",
                            imageRequestBody
                        )
                    }

                    createPolygonViewModel.onEvent(
                        CreatePolygonEvents.ClickOnCompleteButton(
                            orderId = orderId,
                            file = kmlMultipart,
                            thumbnail = imageMultipart,
                            localityName = order.localityName ?: ""
                        )
                    )
                } ?: run {
                    // With no KML file there is nothing to upload, so the local order is deleted
                    // and its row removed rather than left for a retry.
                    deleteOrderAndUpdateView(orderId)
                    showFragmentToastMessage(this, "File not found", false)
                }
            } catch (e: Exception) {
                // Any exception while finding or packing the files is handled the same way,
                // dropping the order locally.
                deleteOrderAndUpdateView(orderId)
                showFragmentToastMessage(this, "An error occurred while updating the order", false)
            }
        }
    }
    private fun deleteOrderAndUpdateView(orderId: String) {
        // The row is removed at once, without waiting for a state update from the view model's
        // delete.
        submitOrderViewModel.onEvent(SubmitOrderEvents.DeleteUnSyncOrderEvent(orderId))
        deleteUnSyncViewItem()
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only removals notify the caller, so closing after no sync stays silent.
        if (isAnyOrderSync) {
            unSyncOrderClicked?.onSyncOrderClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is set to 70 percent on tablets and 90 percent otherwise, and it is applied each
        // time the dialog starts.
        applyDialogWidthPercent(this@UnSyncOrdersDialog,
            if (requireContext().isTablet()) 70 else 90
        )
        // Back presses and outside taps cannot close the dialog, so it closes only from code, such
        // as the close image or the list becoming empty.
        dialog?.setCancelable(false)
    }

}
