/*
 * Kinds of map entity, each supplying the first part of a layer key. All the string members return
 * the same text: the constant name with underscores removed, in lower case. For example,
 * TENTATIVE_ODF gives "tentativeodf" and FOURG_SITE gives "fourgsite". HANDHOLE and HAND_HOLE both
 * give "handhole", so the text alone cannot tell those two apart.
 */
package com.dravibex.fiverse.core.enums

enum class EntityType {
    ROAD,
    BUILDING,
    FAT,
    FAT_BOX,
    MARKETING_FAT,
    POLE,
    LANE,
    LANE_SURVEY,
    START_END_POINT,
    MANHOLE,
    HANDHOLE,
    HAND_HOLE,
    ROAD_CLOSURE,
    ROAD_MARKER,
    OTB,
    HOUSE_PIN,
    TENTATIVE_ODF,
    ODF,
    OLT,
    RESTRICTED_ZONE,
    CONGESTED_AREA,
    CENTER_PIN,
    POLYGON,
    FIBER,
    FAT_FIBER,
    ODF_FIBER,
    UG_FIBER,
    OH_FIBER,
    CABLE,
    ENCLOSURE,
    STRUCTURE,
    SWITCH,
    HC,
    JC,
    JB,
    FMS,
    SAC,
    PIT,
    SPL_START,
    SPL_END,
    IWAN,
    RSU,
    POP_CWIP,
    POP_FTTH_RFS,
    POP_MOBILITY_RFS,
    POP_MW,
    FOURG_SITE,
    FIVEG_SITE,
    LEAD,
    COMPETITION,
    DTH,
    FTTH_FEASIBLE,
    FTTH_FWA,
    NOT_FEASIBLE,
    FWA_GRID,
    TARGET_GRID;

    // First part of a layer key "<entity>_<layer>_<survey>@<id>": the name without underscores in
    // lower case, so that the key splits on '_'.
    val value: String
        get() = name.replace("_", "").lowercase()
    /**
     * code, layerName, entityId, entityName and getKey all return value unchanged.
     */
    val code: String
        get() = value
    val layerName: String
        get() = value
    val entityId: String
        get() = value
    val entityName: String
        get() = value

    fun getKey(): String = value

    /**
     * The only member that returns the constant name itself, for example ROAD_CLOSURE rather than
     * "roadclosure".
     */
    fun displayName(): String = name
}
