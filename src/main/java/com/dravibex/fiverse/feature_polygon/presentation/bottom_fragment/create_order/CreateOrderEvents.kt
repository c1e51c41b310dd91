/*
 * Events the create-order sheet sends: entered name with a per-sheet id, then a submit click.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order

sealed class CreateOrderEvents {
    data class EnterPolygonName(val polygonName:String,val mobileUniqueId:String):CreateOrderEvents()
    data object ClickOnNextButton:CreateOrderEvents()
}
