package com.dravibex.fiverse.feasibility_module.data.model

/**
 * One tab of the XFE filter dialog; [name] is the tab name the filter requests are keyed by.
 */
data class FilterItem(
    val index: Int,
    val name: String,
    val isSelected: Boolean,
    val isMultiSelected: Boolean,
    val isSearchEnable: Boolean
) {
    val tabName: String
        get() = name
}
