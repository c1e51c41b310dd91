/*
 * Kotlin two-argument function that casts its pair of arguments to the types one SurveyorFragment
 * handler expects, then calls that handler with the stored fragment. The caseIndex picks the
 * pairing: 0 takes ToolMode and CustomKmlData, 1 takes an Integer and a Long, 2 to 8 take a String
 * and a LatLng for seven separate marker handlers, and any other value takes a MapLayerItem and a
 * Boolean.
 */
package app.surveyor;

import com.google.android.gms.maps.model.LatLng;
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData;
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode;
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

import kotlin.jvm.functions.Function2;

public final class FragmentMapCallback implements Function2 {
    public final int caseIndex;
    public final SurveyorFragment fragment;

    public FragmentMapCallback(SurveyorFragment surveyorFragment, int i) {
        this.caseIndex = i;
        this.fragment = surveyorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ToolMode toolMode = (ToolMode) obj;
                CustomKmlData customKmlData = (CustomKmlData) obj2;
                return SurveyorFragment.onToolSetupDialogResult(this.fragment, toolMode, customKmlData);
            case 1:
                // Unboxing here throws NullPointerException on a null argument, whereas the
                // reference casts in other branches let null through.
                int intValue = ((Integer) obj).intValue();
                long longValue = ((Long) obj2).longValue();
                return SurveyorFragment.onPolygonPlaybackDialogResult(this.fragment, intValue, longValue);
            case 2:
                // Cases 2 through 8 share the same String and LatLng shape, so only the index
                // decides which of the seven marker handlers receives the pair.
                String str = (String) obj;
                LatLng latLng = (LatLng) obj2;
                return SurveyorFragment.onMarkerLocationChanged(this.fragment, str, latLng);
            case 3:
                String str2 = (String) obj;
                LatLng latLng2 = (LatLng) obj2;
                return SurveyorFragment.updateMarkerPositionOnRefresh(this.fragment, str2, latLng2);
            case 4:
                String str3 = (String) obj;
                LatLng latLng3 = (LatLng) obj2;
                return SurveyorFragment.onMarkerLocationUpdated(this.fragment, str3, latLng3);
            case 5:
                String str4 = (String) obj;
                LatLng latLng4 = (LatLng) obj2;
                return SurveyorFragment.updateMarkerPosition(this.fragment, str4, latLng4);
            case 6:
                String str5 = (String) obj;
                LatLng latLng5 = (LatLng) obj2;
                return SurveyorFragment.handleMarkerLocationUpdate2(this.fragment, str5, latLng5);
            case 7:
                String str6 = (String) obj;
                LatLng latLng6 = (LatLng) obj2;
                return SurveyorFragment.invokeMarkerLocationUpdate250(this.fragment, str6, latLng6);
            case 8:
                String str7 = (String) obj;
                LatLng latLng7 = (LatLng) obj2;
                return SurveyorFragment.handleMarkerLocationUpdate3(this.fragment, str7, latLng7);
            default:
                MapLayerItem mapLayerItem = (MapLayerItem) obj;
                // The default branch unboxes its second argument, so a null flag throws before
                // onQueueListenerChanged runs.
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                return SurveyorFragment.onQueueListenerChanged(this.fragment, mapLayerItem, booleanValue);
        }
    }
}
