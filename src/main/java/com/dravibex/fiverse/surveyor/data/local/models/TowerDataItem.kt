/*
 * Holds one tower's survey record with its shafts, and gives a DiffUtil callback that matches list
 * rows by towerId and redraws rows whose fields changed.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class TowerDataItem(
    val id : Long?,
    val towerId : Long,
    val buildingID : Long?,
    val userID : Long,
    val orderID : String,
    val shaftCount : Int?,
    val shaftDataList : List<ShaftDataItem>,
    val isExpanded : Boolean?,
    val surveyTypeId : Int,
    val currentTimeMillis : Long?,
    var towerNumber : Int
) {

    companion object{
        @JvmField
        val diff = object : DiffUtil.ItemCallback<TowerDataItem>(){

            override fun areContentsTheSame(
                oldItem: TowerDataItem,
                newItem: TowerDataItem
            ): Boolean {
               // Data-class equality compares every property, so a change to shaftDataList,
               // isExpanded or the mutable towerNumber redraws the row.
               return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: TowerDataItem,
                newItem: TowerDataItem
            ): Boolean {

                // Rows match on towerId alone, even when id is null or differs.
                return oldItem.towerId == newItem.towerId
            }

        }
    }
}
