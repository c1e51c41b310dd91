/*
 * Shows, in a dialog, the child orders of one order, each tied to a KML file cached at
 * filesDir/childOrders/<orderId>/<childId>.kml. The order id, the ids of children already shown
 * and the child orders themselves come from the fragment arguments. Children whose file is on disk
 * are handed to the view model at once. Missing files are fetched through OkHttp, and each
 * download appends its child to the view model state on the main thread when it arrives. The view
 * model's uiState feeds the adapter, and each row tap goes to both the view model and the
 * PermissionTrackingManager, which setListener must supply before the dialog is created.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders

import timber.log.Timber
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentViewChildOrdersBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.adapter.ChildOrdersListAdapter
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.ChildOrder
import com.dravibex.fiverse.network.NetworkUtil
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.showToastMessage
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.InputStream

class ViewChildOrdersFragment : DialogFragment(R.layout.fragment_view_child_orders) {

    private var orderId: String? = null
    private val viewModel: ViewChildOrdersViewModel by viewModels()
    private lateinit var binding: FragmentViewChildOrdersBinding
    /**
     * Set only through setListener and read in the row-tap callback, so it must be assigned before
     * the dialog is created; onCreate closes the dialog otherwise.
     */
    lateinit var permissionTrackingManager:PermissionTrackingManager
    private lateinit var childOrderAdapter: ChildOrdersListAdapter
    /**
     * Gathers the children whose file already exists during onViewCreated and is passed to
     * setupChildOrders once, after the loop.
     */
    private val orderItems =  ArrayList<ChildOrder>()
    /**
     * Each row copy sets isVisible from whether its id is in this list, so an empty list starts
     * every row hidden.
     */
    private val visibleOrderIds =  ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the dialog has lost the manager whose map
        // layers its rows show and hide, so it closes; the map's button opens it anew.
        if (!::permissionTrackingManager.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_view_child_orders, container, false)
        binding = FragmentViewChildOrdersBinding.bind(view)
        orderId = arguments?.getString("")

        // Without this array the list stays empty, so every row starts hidden and only a toast
        // reports it.
        arguments?.getStringArray("VisibleChildOrders")?.let {ids ->
            visibleOrderIds.clear()
            visibleOrderIds.addAll(ids)
        } ?: showToastMessage(requireContext(), "Selected is not found", false)

        return binding.root
    }




    override fun onStart() {
        super.onStart()
        // Set the width of the dialog as a percentage
        applyDialogWidthPercent(95)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is told first, then the manager, so the stored selection and the map
        // change together on each tap.
        childOrderAdapter = ChildOrdersListAdapter { _, childOrder ->
            viewModel.onChildOrderSelected(childOrder)
            permissionTrackingManager.onChildOrderVisibilityChanged(childOrder)
        }
        binding.rvChildOrders.adapter = childOrderAdapter
        // Collection runs only while the view is at least STARTED; it stops on onStop and resumes
        // on the next start, so the adapter receives the latest state again after returning.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    Timber.tag("setupRecyclerView")
                    Timber.i("Child Orders: ${state.childOrders}")
                    childOrderAdapter.submitList(state.childOrders)
                }
            }
        }

        binding.tvOrderId.text = "Order Id: $orderId"
        binding.ivClose.setOnClickListener {
            dismiss()
        }




        // Hidden again at the end of the synchronous loop below, before any download that loop
        // started has finished.
        binding.progressBar.visibility= View.VISIBLE
        Timber.tag("ViewChildOrdersFragment")
        Timber.i("Visible Child Orders: $visibleOrderIds")

        // Restored from saved state, the bundle gives back a plain Parcelable array, so each item
        // is cast, not the array.
        arguments?.getParcelableArray("ChildOrders")?.map { it as ChildOrder }?.let { children ->
            orderItems.clear()
            for (order in children) {
                var isDownloadCompleted = false
                // For order "A12" and child "c7" the file is filesDir/childOrders/A12/c7.kml;
                // mkdirs creates both folders when needed.
                val kmlFilDir = File(requireContext().applicationContext.filesDir, "childOrders/$orderId")
                if (!kmlFilDir.exists()) {
                    kmlFilDir.mkdirs()
                }
                val kmlFile = File(kmlFilDir, "${order.id}.kml")

                // A file already present is reused without any network call.
                if (!kmlFile.exists()) {
                    val fileUrl = NetworkUtil
                        .getFileUrl(requireContext(), order.kmlEndpoint)

                    val client = NetworkUtil.createUnsafeClientBuilder().build()
                    val request = Request.Builder()
                        .addHeader(
                            "api-key",
                            "YOUR_API_KEY"
                        ).url(fileUrl)
                        .build()
                    Timber.tag("DownloadKML File")
                    Timber.d("KML File URl : $fileUrl")


                    try {
                        // enqueue returns at once and runs the callback on an OkHttp thread, so by
                        // the check below isDownloadCompleted is still false for this child. It is
                        // logged as not found and reaches the list only through the posted block.
                        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object :
                            Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                Timber.w(e)
                            }

                            override fun onResponse(call: Call, response: Response) {
                                // On success the response body is streamed into kmlFile; the
                                // streams are closed by use whether or not the copy throws.
                                if (response.isSuccessful) {
                                    val inputStream: InputStream? = response.body?.byteStream()
                                    inputStream.use { input ->
                                        kmlFile.outputStream().use { output ->
                                            input?.copyTo(output)
                                        }
                                    }
                                    isDownloadCompleted = true
                                    // The list was already set up without this order, so it joins
                                    // the shown list now, on the main thread.
                                    Handler(Looper.getMainLooper()).post {
                                        val item = order.copy(filePath = kmlFile.absolutePath, isVisible = visibleOrderIds.contains(order.id))
                                        // Each finished download rebuilds the list from the
                                        // current state plus one item. Because all the posts run
                                        // one by one on the main thread, two downloads cannot
                                        // overwrite each other's addition.
                                        orderId?.let { viewModel.setupChildOrders(it, viewModel.uiState.value.childOrders + item) }
                                    }

                                } else {
                                    Timber.tag("response not success")
                                    Timber.i(response.toString())
                                    // Nothing is written for a failed response, so no file exists
                                    // and the next opening tries the download again.
                                    response.close()
                                }

                            }
                        })
                    } catch (ex: Exception) {
                        // Only what newCall or enqueue throw at once lands here; failures during
                        // the transfer go to onFailure, which just logs them.
                        Timber.e(ex)
                    }


                }else {
                    isDownloadCompleted = true
                }
                if (isDownloadCompleted) {
                    orderItems.add(
                        order.copy(
                            filePath = kmlFile.absolutePath,
                            isVisible = visibleOrderIds.contains(order.id)
                        )
                    )
                } else {
                    Timber.tag("ViewChildOrdersFragment")
                    Timber.i("Child order not found : childOrderId: ${order.id}")
                }
            }

            // Without an order id nothing is sent to the view model, so the list stays empty and a
            // toast is shown.
            orderId?.let {
                viewModel.setupChildOrders(it, orderItems)
            } ?: run {
                showToastMessage(requireContext(), "Order Id not found", false)
                Timber.tag("ViewChildOrdersFragment")
                Timber.i("Order Id not found")
            }
            binding.progressBar.visibility = View.GONE
        } ?: showToastMessage(requireContext(), "Child order not found", false)


    }

    /**
     * Call this after newInstance and before showing the dialog.
     */
    fun setListener(manager: PermissionTrackingManager) {
        permissionTrackingManager = manager
    }

    companion object {
        /**
         * No arguments are set here, so every argument read in this class finds null unless the
         * caller attaches a bundle.
         */
        fun newInstance() = ViewChildOrdersFragment()
    }


}
