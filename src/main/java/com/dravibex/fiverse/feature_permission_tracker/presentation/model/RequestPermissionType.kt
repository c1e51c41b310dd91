package com.dravibex.fiverse.feature_permission_tracker.presentation.model

import androidx.annotation.DrawableRes
import com.dravibex.fiverse.R

/**
 * Permission requests a surveyor can raise. [requestId] is the id the master data lists in
 * permissionTrackingModule for the types the user may raise.
 */
enum class RequestPermissionType(val requestId: Int, val title: String, @DrawableRes val icon: Int) {
    ENTIRE_POLYGON(1, "Entire polygon", R.drawable.ic_entire_polygon),
    SUB_POLYGON(2, "Sub polygon", R.drawable.ic_subsection),
    SUB_SECTION(3, "Sub section", R.drawable.ic_sub_section_permission),
    SINGLE_POINT(4, "Single point", R.drawable.ic_single_point),
    SINGLE_BUILDING(5, "Single building", R.drawable.ic_building),
    BUILDING(6, "Building", R.drawable.ic_building),
    EXTENSION(7, "Extension", R.drawable.ic_extension_warning),
    POLE_REQUEST(8, "Pole request", R.drawable.ic_pole)
}
