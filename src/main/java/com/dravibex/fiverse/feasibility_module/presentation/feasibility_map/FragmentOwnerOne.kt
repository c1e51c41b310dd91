/*
 * Returns the captured fragment itself, typed as Any, on every invocation.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

class FragmentOwnerOne(
    private val fragment: FeasibilityModuleFragment,
) : () -> Any {
    override fun invoke(): Any = fragment
}
