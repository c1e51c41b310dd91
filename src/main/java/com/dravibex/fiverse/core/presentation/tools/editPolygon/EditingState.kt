/*
 * Save is the idle state; Done marks an interior vertex being edited.
 */
package com.dravibex.fiverse.core.presentation.tools.editPolygon

enum class EditingState {
    Save, Done
}
