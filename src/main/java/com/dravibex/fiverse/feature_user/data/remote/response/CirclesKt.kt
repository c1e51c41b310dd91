/*
 * Maps a remote Circles item to UserCircleEntity, stamped with the current epoch milliseconds; a
 * null id becomes the text "null".
 */
@file:JvmName("CirclesKt")

package com.dravibex.fiverse.feature_user.data.remote.response

import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity

fun Circles.toCircleEntity() : UserCircleEntity {
    return UserCircleEntity(
        id = id.toString(),
        name = this.name,
        url = this.url,
        timeStamp = System.currentTimeMillis()
    )
}
