/*
 * Turns each emitted polygon id into a delete-confirmation dialog whose confirm button calls the
 * fragment's delete with that id.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.R
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import kotlinx.coroutines.flow.FlowCollector

class DeleteFragmentDialogEmitter(
    private val fragment: CreatePolygonFragment
) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val polygonId = value
            // show() only commits the dialog, so emit returns before the user answers. The lambda
            // keeps the id from this emission, so later emissions cannot change which polygon is
            // deleted. The tag matches the one used by the sub-polygon delete dialog.
            CustomDialogFragment.newInstance(
                iconId = R.drawable.ic_delete,
                titleText = fragment.getString(R.string.delete),
                subTitleText = fragment.getString(R.string.polygon_delete_message),
                negativeButtonText = fragment.getString(R.string.cancel),
                positiveButtonText = fragment.getString(R.string.confirm),
                cancelButtonEnabled = true,
                positiveAction = {
                    fragment.delete(polygonId)
                },
            ).show(fragment.childFragmentManager, "DeleteSubPolygonDialog")
        }
    }
