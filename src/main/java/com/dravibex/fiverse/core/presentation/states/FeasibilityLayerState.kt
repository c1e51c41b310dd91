package com.dravibex.fiverse.core.presentation.states

data class FeasibilityLayerState(
    val transaction: MutableSet<Any>,
    val ftthFeasibleLayer: MutableMap<Any, Any> = mutableMapOf(),
    val fwaFeasibleLayer: MutableMap<Any, Any> = mutableMapOf(),
    val notFeasibleLayer: MutableMap<Any, Any> = mutableMapOf(),
    val fwaGridLayer: MutableMap<Any, Any> = mutableMapOf(),
    val targetGridLayer: MutableMap<Any, Any> = mutableMapOf(),
    val category: String? = null,
)
