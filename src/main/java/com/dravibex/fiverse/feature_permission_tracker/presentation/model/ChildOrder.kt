/*
 * Parcelable child order model that can be passed in a Bundle. Its companion diff lets list
 * adapters match rows by id and redraw them only when any field differs.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.model

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildOrder(
    val id: String,
    val parentOrderId: String,
    val filePath: String,
    val isVisible: Boolean,
    val status: String,
    val kmlEndpoint: String
) :
    Parcelable {
    companion object {
        /**
         * Identity is the id alone, and contents use data-class equality over all six fields;
         * toggling isVisible on id "7" keeps the same row and just rebinds it.
         */
        val diff = object : DiffUtil.ItemCallback<ChildOrder>() {
            override fun areItemsTheSame(
                old: ChildOrder,
                new: ChildOrder
            ) = old.id == new.id

            override fun areContentsTheSame(
                old: ChildOrder,
                new: ChildOrder
            ) = old == new
        }
    }
}
