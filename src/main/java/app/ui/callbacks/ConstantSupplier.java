/*
 * Supplies, on each call to invoke, one value chosen by the integer selector fixed at
 * construction, so one class can stand in for many zero-argument lambdas. Some selectors return
 * Unit.INSTANCE, some pass an initial value (false, null or an empty string) to
 * StateFactory.create, and some return initial states from screen classes. Selectors 11 to 13
 * build fresh lookup maps from enum entries on every call. Nothing is cached, so each call
 * rebuilds its result.
 */
package app.ui.callbacks;

import com.dravibex.fiverse.core.enums.LayerTransaction;
import com.dravibex.fiverse.core.enums.TaskType;
import com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity;
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment;
import com.dravibex.fiverse.surveyor.presentation.MapLayerController;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

import app.collections.CollectionHelpersKt;
import app.collections.MapHelpersKt;
import app.state.StateFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    /**
     * Fixed per instance; it picks which branch invoke takes and never changes after construction.
     */
    public final int $selector;

    public ConstantSupplier(int selector) {
        this.$selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 1, 2, 14, 15, 17 and 28 return Unit.INSTANCE, so those suppliers produce
        // nothing useful beyond completing the call.
        switch (this.$selector) {
            case 0:
                return CreatePolygonFragment.viewModel();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return StateFactory.create(Boolean.FALSE);
            case 4:
                return StateFactory.create(null);
            case 5:
                return StateFactory.create(Boolean.FALSE);
            case 6:
                return StateFactory.create("");
            case 7:
                return StateFactory.create("");
            case 8:
                return StateFactory.create(null);
            case 9:
                return StateFactory.create(null);
            case 10:
                return MobileLoginActivity.initialState();
            case 11: {
                // Layer transactions keyed by their key
                AbstractList entries = LayerTransaction.entries;
                // The result of mapCapacity is raised to at least 16 on the next line, so a
                // capacity of, say, 5 still gives a map that starts with room for 16.
                int capacity = MapHelpersKt.mapCapacity(CollectionHelpersKt.collectionSizeOrDefault(entries, 10));
                // LinkedHashMap keeps the order of LayerTransaction.entries; if two entries share
                // a key, the later one replaces the earlier.
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (Object item : entries) {
                    map.put(((LayerTransaction) item).getKey(), item);
                }
                return map;
            }
            case 12: {
                // Layer transactions that have a secondary key, keyed by it
                AbstractList entries = LayerTransaction.entries;
                ArrayList withSecondaryKey = new ArrayList<>();
                for (Object item : entries) {
                    // Entries without a secondary key are dropped here, so the map below never
                    // gets a null key.
                    if (((LayerTransaction) item).getSecondaryKey() != null) {
                        withSecondaryKey.add(item);
                    }
                }
                // Sized from the filtered list, not from all entries, so the capacity matches the
                // number of keys actually inserted.
                int capacity = MapHelpersKt.mapCapacity(CollectionHelpersKt.collectionSizeOrDefault(withSecondaryKey, 10));
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (Object item : withSecondaryKey) {
                    map.put(((LayerTransaction) item).getSecondaryKey(), item);
                }
                return map;
            }
            case 13: {
                // Task types keyed by enum name
                AbstractList entries = TaskType.entries;
                int capacity = MapHelpersKt.mapCapacity(CollectionHelpersKt.collectionSizeOrDefault(entries, 10));
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (Object item : entries) {
                    // Enum names are unique, so every TaskType entry ends up in the map with no
                    // overwrites.
                    map.put(((TaskType) item).name(), item);
                }
                return map;
            }
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return VerifyOtpFragment.initialState();
            case 17:
                return Unit.INSTANCE;
            case 18:
                MapLayerController.Companion companion = MapLayerController.Companion;
                return Unit.INSTANCE;
            case 19:
                return SurveyorFragment.initialState();
            case 20:
                return SurveyorFragment.initialSelection();
            case 21:
                return SurveyorFragment.initialFilter();
            case 22:
                return SurveyorFragment.initialQuery();
            case 23:
                return SurveyorFragment.initialLayer();
            case 24:
                return SurveyorFragment.initialMarker();
            case 25:
                return SurveyorFragment.initialPolygon();
            case 26:
                return SurveyorFragment.initialRoute();
            case 27:
                return SurveyorFragment.initialZoom();
            case 28:
                return Unit.INSTANCE;
            // Any selector outside 0 to 28, including a negative one, falls through to this
            // initial state.
            default:
                return FeasibilityLayerSharedViewModel.initialState();
        }
    }
}
