package com.dravibex.fiverse.surveyor.presentation.form_pictures

import android.content.Context
import com.dravibex.fiverse.surveyor.domain.model.BuildingImageItem

/**
 * What the picture grid of a form asks of its owner: a new picture from the placeholder cell,
 * deleting or previewing a picture, and uploading a picture that is still only on the device.
 */
interface SetupAdapterListener {
    fun onSelectImage()
    fun onDeleteImage(item: BuildingImageItem)
    fun onImagePreview(item: BuildingImageItem)
    fun onCaptureImage(context: Context, item: BuildingImageItem)
}
