/*
 * Puts two unrelated callbacks behind one Function1, chosen by kind. Kind 0 treats input as a
 * Continuation and target as the DAO, and forwards a housing form entity and two lists to
 * SurveyorLocalServiceDao.DefaultImpls.callWithHousingForm. Any other kind treats input as a
 * Location and target as a FeasibilityModuleFragment, and passes a LatLng, a LinearLayout and a
 * ProgressBar to its onPopupLocationReceived.
 */
package app.surveyor.dao;

import android.location.Location;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.maps.model.LatLng;
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl;
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SurveyorDaoReplaceCall implements Function1 {
    public final int kind;
    /**
     * The meaning of each field depends on kind, and each is cast only in invoke, so a mismatch
     * throws ClassCastException there rather than at construction.
     */
    public final Object target;
    public final Object value;
    public final Object secondValue;
    public final Object extra;

    public SurveyorDaoReplaceCall(Object target, Object value, Object secondValue, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.secondValue = secondValue;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                Continuation continuation = (Continuation) input;
                SurveyorLocalServiceDao_Impl surveyorLocalServiceDaoImpl = (SurveyorLocalServiceDao_Impl) this.target;
                surveyorLocalServiceDaoImpl.getClass();
                return SurveyorLocalServiceDao.DefaultImpls.callWithHousingForm(surveyorLocalServiceDaoImpl, (HousingBuildingFormEntity) value, (List) secondValue, (List) extra, continuation);
            default:
                // In this branch input must be a Location, not a Continuation.
                ProgressBar progressBar = (ProgressBar) extra;
                Location location = (Location) input;
                return FeasibilityModuleFragment.onPopupLocationReceived((FeasibilityModuleFragment) this.target, (LatLng) value, (LinearLayout) secondValue, progressBar, location);
        }
    }
}
