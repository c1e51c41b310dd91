/*
 * Shows the unsynced survey rows passed in the dialog's arguments, in a dialog that cannot be
 * cancelled. onCreateView inflates the binding and wires the close icon, onViewCreated reads the
 * row list and feeds a new adapter, and onStart sizes the window by device type. The click setup
 * needs the binding and the adapter setup needs the list, so these steps must keep this order.
 */
package com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.SyncSurveyorDialogBinding
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.isTablet

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnSyncSurveyorDialog : Hilt_UnSyncSurveyorDialog(R.layout.sync_surveyor_dialog) {

    companion object {
        private const val UN_SYNC_ITEMS_LIST = "un_sync_items_list"
    }

    private lateinit var binding: SyncSurveyorDialogBinding
    private lateinit var unSyncItemsList: List<UnSyncSurveyItem>
    private lateinit var unsyncOrdersAdapter: UnSyncSurveyorAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sync_surveyor_dialog, container, false)
        binding = SyncSurveyorDialogBinding.bind(view)
        handleClicks()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val isMyDeviceTablet = requireContext().isTablet()
        // Runs in onStart, once the dialog window exists: 70 percent of the width on tablets, 95
        // on other devices.
        this.applyDialogWidthPercent(percent = if (isMyDeviceTablet) 70 else 95)
        // Back presses and outside taps no longer dismiss the dialog, which leaves the close icon
        // as the way out.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUnSyncView()
    }

    private fun handleClicks() {
        binding.apply {
            imageView.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setupUnSyncOrdersRecyclerView() {
        unsyncOrdersAdapter = UnSyncSurveyorAdapter(
            diffCallback = UnSyncSurveyItem.diff
        )
        binding.recyclerView.apply {
            adapter = unsyncOrdersAdapter
        }
        unsyncOrdersAdapter.submitList(unSyncItemsList)
    }

    private fun setupUnSyncView() {
        // A missing arguments bundle or key gives an empty list, so the dialog opens with no rows.
        unSyncItemsList = arguments?.getParcelableArrayList<UnSyncSurveyItem>(UN_SYNC_ITEMS_LIST) ?: arrayListOf()
        setupUnSyncOrdersRecyclerView()
    }
}
