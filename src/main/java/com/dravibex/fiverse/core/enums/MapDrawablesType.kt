/*
 * Fixed drawable types, each carrying a literal id string. The ids are written out by hand, not
 * built from the other enums. For example, "building_userdriven_planning" equals
 * EntityType.BUILDING.value, then "_", LayerType.USER_DRIVEN.value and "_planning", but only
 * because the text was typed that way. Constant names keep underscores between words, as in
 * HOUSE_PIN_MISSING_PLANNING, while the matching ids drop them inside each part, as in
 * "housepin_missing_planning". Every accessor, including toString, returns id, so code that prints
 * or interpolates a constant sees the id and never the constant name.
 */
package com.dravibex.fiverse.core.enums

/**
 * [id] is the layer key prefix "<entity>_<layer>_<survey>" built from [EntityType.value],
 * [LayerType.value] and [SurveyType.surveyName]; map objects are tagged "<id>@<entityId>".
 */
enum class MapDrawablesType(val id: String) {
    /**
     * These first three ids are single words without underscores, so unlike the rest they do not
     * split into entity, layer and survey parts.
     */
    START_SURVEY("startsurvey"),
    SURVEY_MODE_SETUP("surveymodesetup"),
    LANE_SURVEY("lanesurvey"),
    BUILDING_MISSING_MARKETING("building_missing_marketing"),
    BUILDING_MISSING_PLANNING("building_missing_planning"),
    BUILDING_USER_DRIVEN_MARKETING("building_userdriven_marketing"),
    BUILDING_USER_DRIVEN_PLANNING("building_userdriven_planning"),
    BUILDING_VISION_MARKETING("building_vision_marketing"),
    BUILDING_VISION_PLANNING("building_vision_planning"),
    FAT_GIS("fat_gis"),
    FAT_MISSING_PLANNING("fat_missing_planning"),
    FAT_USER_DRIVEN_PLANNING("fat_userdriven_planning"),
    FAT_VISION_PLANNING("fat_vision_planning"),
    HANDHOLE_MISSING_PLANNING("handhole_missing_planning"),
    HANDHOLE_USER_DRIVEN_PLANNING("handhole_userdriven_planning"),
    HOUSE_PIN_MISSING_MARKETING("housepin_missing_marketing"),
    HOUSE_PIN_MISSING_PLANNING("housepin_missing_planning"),
    HOUSE_PIN_USER_DRIVEN_MARKETING("housepin_userdriven_marketing"),
    HOUSE_PIN_USER_DRIVEN_PLANNING("housepin_userdriven_planning"),
    LANE_USER_DRIVEN_MARKETING("lane_userdriven_marketing"),
    MANHOLE_MISSING_PLANNING("manhole_missing_planning"),
    MANHOLE_USER_DRIVEN_PLANNING("manhole_userdriven_planning"),
    ODF_VISION_PLANNING("odf_vision_planning"),
    OLT_VISION_PLANNING("olt_vision_planning"),
    OTB_MISSING_PLANNING("otb_missing_planning"),
    OTB_USER_DRIVEN_PLANNING("otb_userdriven_planning"),
    POLE_MISSING_PLANNING("pole_missing_planning"),
    POLE_USER_DRIVEN_PLANNING("pole_userdriven_planning"),
    ROAD_CLOSURE_MISSING_MARKETING("roadclosure_missing_marketing"),
    ROAD_CLOSURE_MISSING_PLANNING("roadclosure_missing_planning"),
    ROAD_CLOSURE_USER_DRIVEN_MARKETING("roadclosure_userdriven_marketing"),
    ROAD_CLOSURE_USER_DRIVEN_PLANNING("roadclosure_userdriven_planning"),
    ROAD_MARKER_MISSING_PLANNING("roadmarker_missing_planning"),
    ROAD_MARKER_USER_DRIVEN_PLANNING("roadmarker_userdriven_planning"),
    ROAD_MISSING_MARKETING("road_missing_marketing"),
    ROAD_MISSING_PLANNING("road_missing_planning"),
    ROAD_USER_DRIVEN_MARKETING("road_userdriven_marketing"),
    ROAD_USER_DRIVEN_PLANNING("road_userdriven_planning"),
    ROAD_VISION_MARKETING("road_vision_marketing"),
    ROAD_VISION_PLANNING("road_vision_planning"),
    TENTATIVE_ODF_MISSING_PLANNING("tentativeodf_missing_planning"),
    TENTATIVE_ODF_USER_DRIVEN_PLANNING("tentativeodf_userdriven_planning");

    /**
     * value, drawableId, layerName, typeName and type are all aliases of id, as are the id and key
     * functions below.
     */
    val value: String
        get() = id
    val drawableId: String
        get() = id
    val layerName: String
        get() = id
    val typeName: String
        get() = id
    val type: String
        get() = id

    fun id(): String = id

    fun key(): String = id

    /**
     * String templates and logging therefore print the id, for example "fat_gis" rather than
     * FAT_GIS.
     */
    override fun toString(): String = id
}
