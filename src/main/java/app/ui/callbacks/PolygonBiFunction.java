/*
 * Adapts three two-argument callbacks of CreatePolygonFragment to Kotlin's Function2, picking the
 * callback by the selector given at construction. The fragment captured in the constructor is
 * passed first on every call, followed by the two invoke arguments cast to the types that callback
 * expects.
 */
package app.ui.callbacks;

import android.app.PendingIntent;

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData;
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode;

import kotlin.jvm.functions.Function2;

public final class PolygonBiFunction implements Function2 {
    public final int $selector;
    public final CreatePolygonFragment fragment;

    public PolygonBiFunction(CreatePolygonFragment obj, int selector) {
        this.$selector = selector;
        this.fragment = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 and 1 pick their branches; every other value goes to the pending-intent
        // branch.
        switch (this.$selector) {
            case 0:
                return CreatePolygonFragment.onToolModeSelected(this.fragment, (ToolMode) obj, (CustomKmlData) obj2);
            case 1:
                // Unboxing throws NullPointerException if either argument is null, and a wrong
                // argument type throws ClassCastException.
                return CreatePolygonFragment.onPlaybackDialogResult(this.fragment, ((Integer) obj).intValue(), ((Long) obj2).longValue());
            default:
                return CreatePolygonFragment.onPendingIntentResult(this.fragment, (PendingIntent) obj, ((Boolean) obj2).booleanValue());
        }
    }
}
