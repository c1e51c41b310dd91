/*
 * Defers deleting the item at position. Kind 0 calls the fragment's sub-polygon delete, and any
 * other kind invokes owner as a (Long) callback.
 */
package app.ui.callbacks

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment

class DeleteActionCallback(val owner: Any?, val position: Long, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = owner as CreatePolygonFragment
            fragment.deleteSubPolygonDetails(position)
            Unit
        }
        else -> {
            val onDeleteClick = owner as (Long) -> Any?
            onDeleteClick.invoke(position)
            Unit
        }
    }
}
