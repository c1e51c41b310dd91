package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.R
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Opens a confirmation dialog for each emitted sub-polygon id. Nothing is deleted unless Continue
 * is pressed.
 */
class DeleteSubPolygonDialogEmitter(
    private val fragment: CreatePolygonFragment
) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val subPolygonId = value
            CustomDialogFragment.newInstance(
                iconRes = R.drawable.ic_delete,
                title = fragment.getString(R.string.delete),
                description = fragment.getString(R.string.sub_poly_message),
                cancelButtonText = fragment.getString(R.string.cancel),
                continueButtonText = fragment.getString(R.string.cont),
                isDeleteDialog = true,
                onContinueClicked = {
                    fragment.lifecycleScope.launch {
                        // The click callback cannot suspend, so the deletion runs in the
                        // fragment's lifecycle scope and is cancelled if the fragment is
                        // destroyed.
                        fragment.onDeleteSubPolygonConfirmed(subPolygonId)
                    }
                },
                isToShowIconSupplier = { },
            ).show(fragment.childFragmentManager, "DeleteSubPolygonDialog")
        }
    }
