/*
 * Decides whether a saved form already exists for the map entity named by a tag string. The tag is
 * split into an entity type code and an entity ID, and the order, user and survey type are
 * resolved alongside them. The DAO check that matches the entity type is then queried with those
 * four values. Any parse, cast or query failure is logged and reported as false, so a false result
 * means either that no form exists or that the check itself failed.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.utils.toSurveyType
import okhttp3.internal.toLongOrDefault
import timber.log.Timber

/**
 * Returns true only when the local DAO reports a form for this entity, order, user and survey
 * type; a tag with no '@' uses the whole string both as the type segment and as the ID segment.
 */
suspend fun SurveyorFragmentViewModel.checkFormDetailsExist(tag: String): Boolean {
    return try {
        // A building's map key ends in "$<isFormFilled>", which is not part of its ID.
        val entityID = tag.split('@').last().substringBefore('$')
        // The type code is the text before the first '_' in the first '@' segment; if no
        // EntityType has that code, entityType is null and the when below falls through to else,
        // returning false.
        val entityType = EntityType.entries.find { it.code == tag.split('@').first().split('_').first() }

        // Only the first ':' segment is used as the ID, unless any segment is "null". For example,
        // an ID of "42:7" gives "42", while "null:7" or "42:null" gives "0".
        val entityIDData = if (entityID.split(':').contains("null")) "0" else entityID.split(':').first()
        // A missing orderID becomes 0; a non-numeric one throws here and ends in the catch with
        // false.
        val orderId = orderID?.toInt() ?: 0
        val surveyType = tag.toSurveyType()
        // The user ID is looked up for this survey type and falls back to 0 when none is found.
        val userId = (getUserID(surveyType) ?: 0)
        val type = surveyType.typeId()

        // The when's value is what the function returns; the also block only logs it after it has
        // been computed.
        return when (entityType) {
            EntityType.BUILDING -> {
                // A building counts as having form details if any of its three forms exists
                val buildingExist = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.run {
                        // A non-numeric ID makes toLong throw, which skips all three queries and
                        // returns false from the catch.
                        val buildingLong = entityIDData.toLong()
                        val hasCommercial =
                            hasCommercialForm(buildingLong, orderId, userId)
                        val hasHousing =
                            hasHousingForm(buildingLong, orderId, userId)
                        // Of the three building queries, only the residential one is filtered by
                        // the survey type ID.
                        val hasResidential =
                            hasResidentialForm(buildingLong, orderId, userId, type)

                        Timber.tag("isFormDetailsExist")
                        Timber.d("Building forms -> commercial: $hasCommercial, housing: $hasHousing, residential: $hasResidential")
                        // All three queries have already run before this OR, so the log above
                        // always shows each result.
                        hasCommercial || hasHousing || hasResidential
                    }
                buildingExist
            }

            EntityType.MANHOLE -> {
                val manholeExist =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.hasManholeForm(
                            entityIDData, orderId, userId, type
                        )
                Timber.d("Manhole form exists: $manholeExist")
                manholeExist
            }

            EntityType.HAND_HOLE -> {
                val handholeExist =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.hasHandholeForm(
                            entityIDData, orderId, userId, type
                        )
                Timber.d("Handhole form exists: $handholeExist")
                handholeExist
            }

            // LANE and LANE_SURVEY run the same lane survey query with the same arguments, so both
            // codes give the same answer for a given ID.
            EntityType.LANE -> {
                val laneExist =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.hasLaneSurveyForm(
                            entityIDData.toLong(), orderId, userId, type
                        )
                Timber.d("Lane survey form exists: $laneExist")
                laneExist
            }

            EntityType.LANE_SURVEY -> {
                val laneSurveyExist =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.hasLaneSurveyForm(
                            entityIDData.toLong(), orderId, userId, type
                        )
                Timber.d("Lane survey form exists: $laneSurveyExist")
                laneSurveyExist
            }

            // ODF, pole, FAT, OTB, road, road closure, manhole and handhole checks pass the ID as
            // the raw string, so no number parsing can fail in these branches.
            EntityType.ODF -> {
                val odfExist = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.hasOdfForm(entityIDData, orderId, userId, type)
                Timber.d("ODF form exists: $odfExist")
                odfExist
            }

            EntityType.POLE -> {
                val poleExist =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.hasPoleForm(entityIDData, orderId, userId, type)
                Timber.d("Pole form exists: $poleExist")
                poleExist
            }

            EntityType.FAT -> {
                val fatExist = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.hasFatForm(entityIDData, orderId, userId, type)
                Timber.d("FAT form exists: $fatExist")
                fatExist
            }

            // Unlike the other Long branches, a malformed house pin ID is queried as -1 rather
            // than throwing.
            EntityType.HOUSE_PIN -> {
                val housePinExist =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.hasHousePinForm(
                            entityIDData.toLongOrDefault(-1), orderId, userId, type
                        )
                Timber.d("HousePin form exists: $housePinExist")
                housePinExist
            }

            EntityType.OTB -> {
                val otbExist = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                    .surveyorLocalServiceDao.hasOtbForm(entityIDData, orderId, userId, type)
                Timber.d("OTB form exists: $otbExist")
                otbExist
            }

            EntityType.ROAD -> {
                val roadExist =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.hasRoadForm(
                            entityIDData, orderId, userId, type
                        )
                Timber.d("Road form exists: $roadExist")
                roadExist
            }
            EntityType.ROAD_CLOSURE -> {
                val roadClosureExist =
                    (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
                        .surveyorLocalServiceDao.hasRoadClosureForm(
                            entityIDData, orderId, userId, type
                        )
                Timber.d("RoadClosure form exists: $roadClosureExist")
                roadClosureExist
            }

            else -> false
        }.also {
            Timber.tag("isFormDetailsExist")
            Timber.d("entityID: $entityID$entityIDData >> key: ${tag.toSurveyType()}")
        }
    } catch (e: Exception) {
        // This catch also covers a repository that is not SurveyorLocalServiceRepositoryImpl,
        // because the failed cast throws here instead of returning false in the branch.
        Timber.e(e, "Error checking form details for tag: $tag")
        return false
    }
}
