package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.core.enums.MapDrawablesType

interface OnSaveFormActionInterface {
    /**
     * items is untyped and may hold nulls; attachments arrive already serialised as a string.
     */
    fun onSaveFormAction(mapDrawablesType : MapDrawablesType,items : List<Any?> , polygonType: String, attachmentsJson: String)
}
