/*
 * A parcelable layer with optional filters, plus a DiffUtil callback for diffing layer lists.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class Layer(
    val filters: List<Filter>?,
    val label: String,
    val rank: Long,
    val module: Boolean
): Parcelable{
    companion object {
        val diff = object : DiffUtil.ItemCallback<Layer>() {
            override fun areItemsTheSame(
                oldItem: Layer,
                newItem: Layer
            ): Boolean {
                // The label is the identity key, so layers sharing a label count as one item.
                return oldItem.label == newItem.label
            }

            override fun areContentsTheSame(
                oldItem: Layer,
                newItem: Layer
            ): Boolean {
                // Data-class equality compares all four properties, filters included.
                return oldItem == newItem
            }
        }
    }

}
