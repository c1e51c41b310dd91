/*
 * Updates the local image entity for an image id with the referenced element type, then deletes
 * its handhole form if either flag is set.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.Ref

internal suspend fun SurveyorFragment.deleteHandholeData(
    imageId:  Long,
    eleId:  Ref.ObjectRef<Int?>,
    isDrHhFat: Boolean,
    isOdfHhFat: Boolean
) {
    viewModel.updateLocalImageEntity(
        entityId = imageId, entityTypeId = eleId.element
    )

    if (isDrHhFat || isOdfHhFat) {
        viewModel.deleteHandholeForm(imageId)
    }
}
