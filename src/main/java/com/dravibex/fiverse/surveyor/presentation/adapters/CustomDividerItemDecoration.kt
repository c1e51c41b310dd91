/*
 * Draws a short vertical divider bar to the right of each even-position item in a two-column grid,
 * centred on the item's height, using the divider_line drawable.
 */
package com.dravibex.fiverse.surveyor.presentation.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R

class CustomDividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = context.getDrawable(R.drawable.divider_line)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val itemCount = parent.adapter?.itemCount ?: 0

        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // The last adapter item gets no divider. With 5 items, position 4 is even but is
            // skipped, so a lone item in the final row has no trailing bar.
            if (position == itemCount - 1) continue

            // Divider is drawn to the right of every item in the left column
            if (position % 2 == 0) {

                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = child.right + params.getMarginEnd()
                val right = left + (divider?.intrinsicWidth ?: 0)

                // The bar is 32dp tall and centred on the child. At density 2.0 it runs from 32px
                // above the child's midpoint to 32px below it.
                val top = child.top + (child.height / 2) - (16 * context.resources.displayMetrics.density).toInt()
                val bottom = top + (32 * context.resources.displayMetrics.density).toInt()

                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }

}
