/*
 * Shows the commercial shops count field only while connectivity is exactly true; false and null
 * both hide it and free its layout space.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import android.view.View
import kotlinx.coroutines.flow.Flow

internal suspend fun collectStateFlow(
    flow: Flow<ResidentialScreenState>,
    fragment: ResidentialBuildingFormFragment
) {
    flow.collect { state ->
        fragment.binding.commercialShopsCountLayout.visibility =
            if (state.isCommercialShopsConnectivity == true) View.VISIBLE else View.GONE
    }
}
