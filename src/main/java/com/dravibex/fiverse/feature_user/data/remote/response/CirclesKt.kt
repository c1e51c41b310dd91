@file:JvmName("CirclesKt")

package com.dravibex.fiverse.feature_user.data.remote.response

import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity

fun Circles.toCircleEntity() : UserCircleEntity {
    // A null id becomes the string "null"; updatedAt is the device clock at mapping time.
    return UserCircleEntity(
        circleId = id.toString(),
        circleName = this.name,
        circleLogo = this.url,
        updatedAt = System.currentTimeMillis()
    )
}
