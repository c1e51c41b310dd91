/*
 * Groups four callbacks that report map layer toggles, map type numbers, add-layer types with a
 * finish flag, and named button presses.
 */
package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

interface BottomSheetEventInterface {
    fun onMapLayerItemChange(item : MapLayerItem,state : Boolean
    )

    fun onMapTypeChange(type : Int)

    fun onAddLayerItemClick(type: AddNwLayerType,finish : Boolean)

    fun onButtonClicked(button : String,fromMapClick : Boolean)
}
