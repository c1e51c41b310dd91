/*
 * Updates the local image entity for an image id with the referenced element type, then deletes
 * its user-driven pole form if either flag is set.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlin.jvm.internal.Ref

internal suspend fun SurveyorFragment.deletePoleData(
    imageId:  Long,
    eleId:  Ref.ObjectRef<Int?>,
    isDrPoleFat: Boolean,
    isOdfPoleFat: Boolean
) {
    viewModel.updateLocalImageEntity(
        entityId = imageId, entityTypeId = eleId.element
    )

    if (isDrPoleFat || isOdfPoleFat) {
        viewModel.deleteUserDrivenPoleForm(imageId)
    }
}
