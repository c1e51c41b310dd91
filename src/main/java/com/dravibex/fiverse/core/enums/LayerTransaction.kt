package com.dravibex.fiverse.core.enums

/**
 * [value] is the filter's `itemTransaction` code from the server: 1xx vision, 2xx user-driven,
 * 3xx missing, 4xx GIS, 5xx feasibility, 6xx lead and competition layers.
 */
enum class LayerTransaction(val value: Long, val secondaryKey: String? = null) {
    NONE(0L),
    VISION_BUILDING(101L),
    VISION_ROAD(102L),
    VISION_FAT_BOX(103L),
    VISION_ODF(104L),
    VISION_OLT(107L),
    VISION_FAT_FIBER(109L),
    VISION_ODF_FIBER(112L),
    USER_DRIVEN_ROAD(201L),
    USER_DRIVEN_LANE_SURVEY(220L),
    MISSING_ROAD(301L),
    GIS_FAT_BOX(403L),
    GIS_ODF(404L),
    FIBER_PATH(408L),
    OH_FIBER(410L),
    UG_FIBER(411L),
    POP(420L),
    IWAN(421L),
    RSU(422L),
    POP_CWIP(423L),
    POP_FTTH_RFS(424L),
    POP_MOBILITY_RFS(425L),
    POP_MW(426L),
    FOURG_SITE(444L),
    FIVEG_SITE(445L),
    FTTH(501L),
    FWA(502L),
    FTTH_LAYERS(503L),
    FWA_LAYER(504L),
    LAYERS_LOADER(505L),
    FTTH_FEASIBLE_POINT(506L),
    FEASIBILITY_POINT(507L),
    FTTH_FEASIBLE(528L),
    FWA_FEASIBLE(529L),
    NOT_FEASIBLE(530L),
    FWA_GRID(531L),
    LEAD(632L),
    COMPETITION(633L),
    DTH(646L),
    TARGET_GRID(647L);

    val key: String
        get() = name.lowercase()
}
