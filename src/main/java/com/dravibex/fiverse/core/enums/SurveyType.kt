package com.dravibex.fiverse.core.enums

/**
 * [value] is the survey type id kept in Room (`surveyTypeId`); [surveyName] is the last part of a
 * layer key and the name the server uses ("marketing", "planning", "final").
 */
enum class SurveyType(val value: Int, val surveyName: String) {
    NONE(0, "none"),
    MARKETING(1, "marketing"),
    PLANNING(2, "planning"),
    FINAL(3, "final"),
    DEFAULT(4, "default"),
    FEASIBILITY(5, "feasibility"),
    MAINTENANCE(6, "maintenance"),
    MOBILITY(7, "mobility"),
    FTTH(8, "ftth"),
    BUILDING(9, "building"),
    GROUND(10, "ground");

    val id: Int
        get() = value
    val code: Int
        get() = value
    val typeId: Int
        get() = value
    val type: Int
        get() = value
    val orderType: Int
        get() = value

    fun id(): Int = value

    fun typeId(): Int = value

    fun typeCode(): Int = value

    fun layerId(): Int = value

    fun getTypeNumber(): Int = value

    fun getSurveyTypeId(): Int = value

    fun getEntityType(): Int = value

    fun iconSuffix(): String = surveyName

    fun getKey(): String = surveyName
}
