package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

/**
 * Moves a fat to a new position and reconciles its links with the inner markers found there. It
 * saves the location first, then links every inner marker to an unvalidated, unlinked fat. For a
 * validated fat that already has links, it unlinks markers that are no longer inside and links the
 * newly inside ones.
 */
private suspend fun SurveyorFragment.updateNonCommonLinkedMarker(fatCode: String, position: LatLng) {
        // Only the text before the first "@" is used, so "A12@3" becomes "A12".
        val codeAlias = fatCode.split("@").first()
        // Without stored details, nothing is saved.
        val fatWithLinkedMarkerDetails = viewModel.getFatDetails(codeAlias) ?: return
        val previousLinkedMarkers = fatWithLinkedMarkerDetails.linkedMarker
        val innerMarkerValidationList = innerMarkerValidation(fatCode, position)
        // Linked markers are flagged for update only when some inner marker was found.
        viewModel.updateLocationForLinkedFat(
            fatCode = codeAlias,
            position = position,
            linkedFats = innerMarkerValidationList,
            updateLinkedMarker = innerMarkerValidationList.isNotEmpty()
        )
        // A fat that was not validated and had no links takes all current inner markers as new links
        if(fatWithLinkedMarkerDetails.isValidated.not() && (previousLinkedMarkers.isNullOrEmpty())){
            innerMarkerValidationList.forEach {
                updateLinkedMarker(
                    it.id,
                    codeAlias,
                    true
                )
            }

        }else if(fatWithLinkedMarkerDetails.isValidated && previousLinkedMarkers.isNullOrEmpty().not()){

            // Set difference depends on element equality, so old {a,b} and inner {b,c} unlinks a
            // and links c, leaving b untouched.
            val nonCommonOldFats = previousLinkedMarkers!!.toSet() - innerMarkerValidationList.toSet()
            val nonCommonNewFats = innerMarkerValidationList.toSet() - previousLinkedMarkers.toSet()

            Timber.tag("updateInnerFatDetails")
            Timber.d("Non-common old linked fats: $nonCommonOldFats")
            Timber.tag("updateInnerFatDetails")
            Timber.d("Non-common new linked fats: $nonCommonNewFats")


            if(nonCommonOldFats.isNotEmpty()){
                nonCommonOldFats.forEach {
                    updateLinkedMarker(
                        it.id,
                        codeAlias,
                        false
                    )
                }
            }
            if(nonCommonNewFats.isNotEmpty()){
                nonCommonNewFats.forEach {
                    updateLinkedMarker(
                        it.id,
                        codeAlias,
                        true
                    )
                }
            }
        }
    }
