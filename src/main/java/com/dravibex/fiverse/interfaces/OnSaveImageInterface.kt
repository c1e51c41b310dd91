package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/**
 * Saving passes the whole image entity, while deleting passes only its id.
 */
interface OnSaveImageInterface {
    fun onSaveImageItem(image : LocalImageEntity)

    fun onDeleteImageItem(id : Long)
}
