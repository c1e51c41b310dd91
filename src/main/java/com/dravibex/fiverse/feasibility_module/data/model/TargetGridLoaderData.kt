package com.dravibex.fiverse.feasibility_module.data.model

/**
 * Loader state of the target-grid layer of one category: data is true while it loads, and
 * message carries a text to show, if any.
 */
data class TargetGridLoaderData(
    val category: String,
    val data: Boolean,
    val message: String?
)
