/*
 * Declares two callbacks, each reporting a MapLayerItem with a boolean: one for selection and one
 * for check-all.
 */
package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

interface MapLayerItemEventInterface {
    fun setOnMapLayerItemClickListener(item: MapLayerItem,isSelected : Boolean)

    fun setOnMapLayerAllItemCheckListener(item: MapLayerItem, isChecked : Boolean
    )
}
