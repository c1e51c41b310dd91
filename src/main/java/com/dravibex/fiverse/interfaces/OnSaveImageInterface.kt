package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity

/**
 * Saving passes the whole image entity (null when it could not be read back), while deleting
 * passes only its id.
 */
interface OnSaveImageInterface {
    fun onSaveImageItem(localImageEntity : LocalImageEntity?)

    fun onDeleteImageItem(imageId : Long)
}
