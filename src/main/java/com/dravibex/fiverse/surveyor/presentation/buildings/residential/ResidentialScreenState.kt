package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel

/**
 * Every field is nullable so a partly filled form can be held; remarks is the one non-null list,
 * though its entries may still be null.
 */
data class ResidentialScreenState(
   val buildingType :BuildingTypeModel?,
   val buildingName :String?,
   val noOfBuildings :String?,
   val buildingAddress:String?,
   val residentialBuildingTypeId:Long?,
   val imagesPath:String?,
   val imageEntityList:List<ImageEntity?>?,
   val constructionStatusId:Long?,
   val floorCount:Int?,
   val unitsPerFloor:Int?,
   val unitTypeId:Long?,
   val isCommercialShopsConnectivity:Boolean?,
   val isCommonAreaConnectivity:Boolean?,
   val commercialShopCount:Int?,
   val userID :Int?,
   val orderID :Int?,
   val buildingID :Long?,
   val buildingLatLng :String?,
   val remarks : List<String?>,
   val createAtTimeMillis:Long?,
   val currentTimeMillis:Long?,
)
