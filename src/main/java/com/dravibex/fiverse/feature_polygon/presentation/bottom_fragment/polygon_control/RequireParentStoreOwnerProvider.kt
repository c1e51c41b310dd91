/*
 * Wraps the fragment's requireParentStoreOwner as a no-argument function, reading the holder's
 * fragment only when invoked.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control

import D7.FragmentHolder

class RequireParentStoreOwnerProvider(
    private val holder: FragmentHolder
) : () -> Any? {

    override fun invoke(): Any? =
        PolygonControlBottomFragment.requireParentStoreOwner(holder.fragment)
}
