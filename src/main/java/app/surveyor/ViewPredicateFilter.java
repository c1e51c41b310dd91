/*
 * Java Predicate whose test method forwards each candidate to one of ten checks, each paired with
 * the stored target. Index 0 treats the target as an ItemCallback for
 * SurveyorFragment.removeMapItem2. Indexes 1 to 8 treat it as BuildingFormData and pass it to the
 * static predicate of one form fragment. Any other value compares the target String with the
 * candidate using equals.
 */
package app.surveyor;

import buildingforms.BuildingFormData;
import maplayers.ItemCallback;

import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment;
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment;
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment;
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment;
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment;

import java.util.function.Predicate;

public final class ViewPredicateFilter implements Predicate {
    public final int caseIndex;
    /**
     * Its real type depends on caseIndex; a mismatch only shows up when test runs, as a
     * ClassCastException.
     */
    public final Object target;

    public ViewPredicateFilter(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ItemCallback itemCallback = (ItemCallback) this.target;
                return SurveyorFragment.removeMapItem2(itemCallback, obj);
            case 1:
                BuildingFormData buildingFormData = (BuildingFormData) this.target;
                return CommercialBuildingFormFragment.testPredicate(buildingFormData, obj);
            // Cases 1 through 8 differ only in which fragment's static check receives the
            // BuildingFormData and the candidate.
            case 2:
                BuildingFormData buildingFormData2 = (BuildingFormData) this.target;
                return HousingBuildingFormFragment.testImageItemPredicate(buildingFormData2, obj);
            case 3:
                BuildingFormData buildingFormData3 = (BuildingFormData) this.target;
                return ResidentialBuildingFormFragment.testImageFilter(buildingFormData3, obj);
            case 4:
                 return HandholeFormFragment.testImageItem((BuildingFormData) this.target, obj);
            case 5:
                 return ManholeFormFragment.testPredicate((BuildingFormData) this.target, obj);
            case 6:
                 return OdfFormFragment.testItem((BuildingFormData) this.target, obj);
            case 7:
                  return PoleDetailsFragment.matchesImagePredicate((BuildingFormData) this.target, obj);
            case 8:
                  return RoadClosureFormFragment.invokePredicate((BuildingFormData) this.target, obj);
            default:
                  // String.equals returns false for a null or non-String candidate, while a null
                  // target throws NullPointerException. For example, a target of "A" gives true
                  // for candidate "A" and false for candidate 5.
                  return ((String) this.target).equals(obj);
        }
    }
}
