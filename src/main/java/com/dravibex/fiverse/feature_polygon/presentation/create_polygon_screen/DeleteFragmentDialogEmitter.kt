package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.R
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens a confirmation dialog for each emitted polygon id. That id is passed to delete only when
 * Confirm is pressed.
 */
class DeleteFragmentDialogEmitter(
    private val fragment: CreatePolygonFragment
) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val polygonId = value
            CustomDialogFragment.newInstance(
                iconRes = R.drawable.ic_delete,
                title = fragment.getString(R.string.delete),
                description = fragment.getString(R.string.polygon_delete_message),
                cancelButtonText = fragment.getString(R.string.cancel),
                continueButtonText = fragment.getString(R.string.confirm),
                isDeleteDialog = true,
                onContinueClicked = {
                    fragment.delete(polygonId)
                },
                isToShowIconSupplier = { },
            ).show(fragment.childFragmentManager, "DeleteSubPolygonDialog")
        }
    }
