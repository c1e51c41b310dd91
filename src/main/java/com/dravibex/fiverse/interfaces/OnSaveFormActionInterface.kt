package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.core.enums.MapDrawablesType

interface OnSaveFormActionInterface {
    /**
     * ids are the saved elements' ids; latLng is the element's location as "lat,lng".
     */
    fun onSaveFormAction(mapDrawablesType : MapDrawablesType, ids : List<Long>, extra: String?, latLng: String)
}
