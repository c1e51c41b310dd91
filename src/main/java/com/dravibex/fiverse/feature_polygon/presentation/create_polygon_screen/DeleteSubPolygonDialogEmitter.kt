/*
 * Shows a confirmation dialog for each emitted sub-polygon id. On confirm, it runs the suspending
 * delete-then-cancel sequence for that id.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.R
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DeleteSubPolygonDialogEmitter(
    private val fragment: CreatePolygonFragment
) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val subPolygonId = value
            CustomDialogFragment.newInstance(
                iconId = R.drawable.ic_delete,
                titleText = fragment.getString(R.string.delete),
                subTitleText = fragment.getString(R.string.sub_poly_message),
                negativeButtonText = fragment.getString(R.string.cancel),
                positiveButtonText = fragment.getString(R.string.cont),
                cancelButtonEnabled = true,
                positiveAction = {
                    fragment.lifecycleScope.launch {
                        // positiveAction is a plain lambda, so the suspend call needs a coroutine.
                        // It is launched in the fragment's lifecycleScope and is cancelled if the
                        // fragment is destroyed first.
                        fragment.onDeleteSubPolygonConfirmed(subPolygonId)
                    }
                },
            ).show(fragment.childFragmentManager, "DeleteSubPolygonDialog")
        }
    }
