package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark

import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel

/**
 * Every field is nullable and starts null, so a partly filled form can be held.
 */
data class ResidentialScreenState(
   val buildingType :BuildingTypeModel? = null,
   val buildingName :String? = null,
   val noOfBuildings :String? = null,
   val buildingAddress:String? = null,
   val residentialBuildingTypeId:Long? = null,
   val imagesPath:String? = null,
   val imageEntityList:List<LocalImageEntity>? = null,
   val constructionStatusId:Long? = null,
   val floorCount:Int? = null,
   val unitsPerFloor:Int? = null,
   val unitTypeId:Long? = null,
   val isCommercialShopsConnectivity:Boolean? = null,
   val isCommonAreaConnectivity:Boolean? = null,
   val commercialShopCount:Int? = null,
   val userID :Int? = null,
   val orderID :Int? = null,
   val buildingID :Long? = null,
   val buildingLatLng :String? = null,
   val remarks : List<Remark>? = null,
   val createAtTimeMillis:Long? = null,
   val currentTimeMillis:Long? = null,
)
