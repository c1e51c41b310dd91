/*
 * Handles a successful JSON upload by storing the last end point, toasting the returned data and
 * then navigating up.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.findNavController
import com.dravibex.fiverse.utils.showFragmentToastMessage

/**
 * Observer for upload json status
 */
class UploadJsonStatusObserver(
    private val fragment: SurveyorFragment,
    private val success: ResponseState.Success<String>
) {
    suspend operator fun invoke() {
        // The end point is stored before the toast and navigation, while the fragment is still on
        // screen.
        fragment.storeLastEndPoint()
        fragment.showFragmentToastMessage(
            success.data.toString(),
            isResId = false
        )
        fragment.findNavController()?.navigateUp()
    }
}
