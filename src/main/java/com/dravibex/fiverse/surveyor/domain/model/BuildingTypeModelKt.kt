/*
 * Turns a dropdown entry into a building type and returns null when its id or its name is missing.
 */
@file:JvmName("BuildingTypeModelKt")

package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem

fun DropdownItem.toBuildingTypeModel(): BuildingTypeModel? {
    val typeId = this.id
    val name = this.name
    return if (typeId != null && name != null) {
        BuildingTypeModel(typeId, name)
    } else {
        null
    }
}
