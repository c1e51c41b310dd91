/*
 * When the check reports unsynced orders, opens the fragment's polygon control bottom sheet in
 * final-submit mode and shows a loading toast; a false result does nothing.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.os.Bundle
import com.dravibex.fiverse.utils.showFragmentToastMessage

suspend fun CreatePolygonFragment.onUnSyncedOrdersChecked(isUnSynced: Boolean) {
                if (isUnSynced) {
                    val bundle = Bundle().apply {
                        putBoolean("FinalSubmit", true)
                    }
                    // The FinalSubmit flag is set as arguments before show(), while the fragment
                    // is not yet added.
                    polygonControlBottomFragment.arguments = bundle
                    polygonControlBottomFragment.show(
                        childFragmentManager,
                        "PolygonControlBottomFragment"
                    )
                    showFragmentToastMessage(
                        "loading_final_submit_order",
                        true
                    )
                }
            }
