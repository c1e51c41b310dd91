package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

/**
 * submitFormDataCoroutine casts the view-model state to this type to read nameTypes and remark.
 */
data class CommercialCoreDataState(
    val buildingTypes: List<Any>,
    val placeTypes: List<Any>,
    val nameTypes: List<Any>,
    val commonAreaConnectivityOptions: List<Any>,
    val orderId: String?,
    val userId: Int,
    val remark:List<Any>
)
