/*
 * Submits a raise request for one child order and shows its progress and result. onCreateView
 * reads the parcelled request and child order id from the arguments, then gives the view model the
 * request and a KML file under the app's files directory. If any of these is missing, it instead
 * marks the button "File not Found". onViewCreated then collects the view model's uiState, which
 * drives the button label, the progress indicator and the error text. The button label also acts
 * as the mode that decides what a click does, and dismissal resets the view model.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentRaiseRequestBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.PermissionTrackingState
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionViewModel
import com.dravibex.fiverse.feature_polygon.data.remote.request.RaiseRequest
import com.dravibex.fiverse.utils.showFragmentToastMessage
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class RaiseRequestFragment : Hilt_RaiseRequestFragment(R.layout.fragment_raise_request) {

    /**
     * Scoped to this fragment, so the request and file set in onCreateView are the ones submitted
     * when the button is clicked.
     */
    private val viewModel: RequestPermissionViewModel by viewModels()
    private lateinit var binding: FragmentRaiseRequestBinding
    /**
     * Set through setListener; on success it is cast to PermissionTrackingManager, so the
     * registered object must be one.
     */
    private var listener: RaiseRequestStateChangeListener? = null


    companion object {
        const val RAISE_REQUEST = "raiseRequest"
        const val CHILD_ORDER_ID = "childOrderId"
    }

    private fun collectUIState() {
        // collectLatest cancels handling of an emission as soon as a newer one arrives, so only
        // the latest state is applied.
        lifecycleScope.launch {
            viewModel.uiState.collectLatest { uiState ->
                handleLoading(uiState.isLoading)

                //handle  response message
                if (uiState.successMsg.isNotEmpty()) {
                    // On success the manager is reset and told to move to an empty
                    // PermissionTrackingState before the dialog closes.
                    showFragmentToastMessage(this@RaiseRequestFragment, uiState.successMsg, false)
                    listener?.let {
                        RaiseRequestState(message = uiState.successMsg)
                        // the listener is the permission tracking manager
                        val manager = it as PermissionTrackingManager
                        manager.reset()
                        manager.stateChangeListener?.onPermissionTrackingStateChanged(PermissionTrackingState())
                    }
                    dialog?.dismiss()
                }

                // This runs on every emission, so a cleared error hides the text again.
                binding.textView.isVisible = uiState.error.isNotEmpty()
                if (uiState.error.isNotEmpty()) {
                    binding.textView.text = uiState.error
                    // This holds only while the error persists, because handleLoading resets the
                    // label on the next emission.
                    binding.button.text = "Exit"
                    // Undoes the lock set in onStart so the user can leave after a failure.
                    dialog?.setCancelable(true)
                }
            }
        }
    }

    private fun handleLoading(isLoading: Boolean) {
        // This runs first on every emission, so the label resets to "Raise Request" once loading
        // ends (unless the request was not found), and the error branch below can then override it with "Exit".
        if (binding.button.text != "File not Found") {
            binding.button.text = if(isLoading)"" else "Raise Request"
        }
        binding.submitButtonProgress.isVisible = isLoading
    }

    private fun setupClickListeners() {
        binding.button.setOnClickListener {
            // The button label doubles as the mode flag: "Exit" is set only by the error branch,
            // "File not Found" only for a missing request, and any other label sends the request.
            if (binding.button.text == "Exit" || binding.button.text == "File not Found") {
                dialog?.dismiss()
            } else {
                viewModel.onRaiseRequestPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRaiseRequestBinding.bind(
            inflater.inflate(R.layout.fragment_raise_request, container, false)
        )
        //accept raise request object
        val raiseRequest = arguments?.getParcelable<RaiseRequest>(RAISE_REQUEST)
        val childOrderId = arguments?.getString(CHILD_ORDER_ID)

        Timber.tag("RaiseRequestFragment").d("RaiseRequest: $raiseRequest")
        //if raise request is not found
        if (raiseRequest == null || raiseRequest.orderId == null || childOrderId == null) {
            // This label stays fixed: handleLoading and onStart both skip it, and the click
            // handler treats it as dismiss.
            binding.button.text = "File not Found"
            dialog?.setCancelable(true)
        } else { // if valid order id and parsed order
            viewModel.raiseRequest = raiseRequest

            // For example, orderId 42 and childOrderId "7" give filesDir/childOrders/42/7.kml; the
            // file's existence is not checked here.
            val childOrderFile =
                File(
                    requireContext().applicationContext.filesDir,
                    "childOrders" + "/" + raiseRequest.orderId + "/" + childOrderId + ".kml"
                )
            Timber.tag("RaiseRequestFragment")
                .d("ChildOrderFile: ${childOrderFile.path}")
            viewModel.childOrderFile = childOrderFile
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only after onCreateView has assigned binding, which the lateinit
        // accesses need.
        collectUIState()
        setupClickListeners()
    }


    override fun onStart() {
        super.onStart()
        if (binding.button.text != "File not Found") {
            // Blocks cancelling the dialog while a request can still be sent; the missing-request
            // case stays cancellable.
            dialog?.setCancelable(false)
        }
    }

    interface RaiseRequestStateChangeListener {
    }

    fun setListener(listener: RaiseRequestStateChangeListener) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether after success, after "Exit", or when the dialog is
        // cancelled.
        viewModel.resetState()
    }


}
