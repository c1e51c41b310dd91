/*
 * Layer categories that supply the second part of a layer key. Every string member returns the
 * constant name with underscores removed, in lower case. For example, USER_DRIVEN gives
 * "userdriven", the middle part of ids such as "building_userdriven_planning" in MapDrawablesType.
 */
package com.dravibex.fiverse.core.enums

enum class LayerType {
    VISION,
    USER_DRIVEN,
    MISSING,
    GIS,
    LEAD_COMP,
    FEASIBILITY,
    PERMISSION,
    CLOSURE_CONFIDENCE,
    REQUEST_RAISED,
    LANE_SURVEY,
    AIRTEL_ASSET,
    POLYGON,
    UNDIVIDED,
    DLANESURVEYL1,
    GIS_LAYER,
    LEAD_COMP_LAYER,
    FEASIBILITY_LAYER,
    MISSING_LAYER,
    OTB,
    CABLE,
    PREVIOUSLY_SURVEYED_NETWORK,
    PREVIOUSLY_SURVEYED_NETWORK_PENDING,
    PREVIOUSLY_SURVEYED_NETWORK_APPROVED_VERIFIED,
    PREVIOUSLY_SURVEYED_NETWORK_APPROVED_UNVERIFIED,
    PREVIOUSLY_SURVEYED_NETWORK_REJECTED,
    /**
     * Long names collapse too: PREVIOUSLY_SURVEYED_NETWORK_PENDING gives
     * "previouslysurveyednetworkpending".
     */
    PREVIOUSLY_SURVEYED_NETWORK_VERIFIED_TOO_OTHER_ORDER_ID;

    // Second part of a layer key "<entity>_<layer>_<survey>@<id>": the name without underscores in
    // lower case.
    val value: String
        get() = name.replace("_", "").lowercase()
    val layerName: String
        get() = value
    val typeName: String
        get() = value
    val layerId: String
        get() = value

    /**
     * The value function and the value property return the same text, as do label, iconName,
     * getKey and the three properties above.
     */
    fun value(): String = value

    fun label(): String = value

    fun iconName(): String = value

    fun getKey(): String = value
}
