/*
 * Pairs a nullable Long id with a name, and both default to null.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class DropdownItem(
    val id: Long? = null,
    val name: String? = null
)
