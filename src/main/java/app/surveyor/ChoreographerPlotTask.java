/*
 * Kotlin no-argument function that, when invoked, posts a PlottedFrameCallback carrying the stored
 * transaction and controller to the Choreographer. The caseIndex only chooses which case number
 * that callback gets: 0 passes 5, 1 passes 3, and any other value passes 4.
 */
package app.surveyor;

import android.view.Choreographer;

import com.dravibex.fiverse.core.enums.LayerTransaction;
import com.dravibex.fiverse.surveyor.presentation.MapLayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChoreographerPlotTask implements Function0 {
    public final int caseIndex;
    public final LayerTransaction transaction;
    public final MapLayerController controller;

    public ChoreographerPlotTask(LayerTransaction transaction, MapLayerController controller, int i) {
        this.caseIndex = i;
        this.transaction = transaction;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Read once into locals so that every branch hands the same transaction and controller
        // pair to the new callback.
        MapLayerController controller = this.controller;
        LayerTransaction transaction = this.transaction;
        // Each case defers its follow-up step to the next frame
        switch (this.caseIndex) {
            case 0:
                MapLayerController.Companion companion = MapLayerController.Companion;
                // Choreographer.getInstance needs a Looper on the calling thread, so this function
                // must run on a looper thread such as the main thread.
                Choreographer.getInstance().postFrameCallback(new PlottedFrameCallback(transaction, controller, 5));
                // Returns Unit immediately; the posted callback only runs on a later frame, after
                // invoke has already returned.
                return Unit.INSTANCE;
            case 1:
                MapLayerController.Companion companion2 = MapLayerController.Companion;
                Choreographer.getInstance().postFrameCallback(new PlottedFrameCallback(transaction, controller, 3));
                return Unit.INSTANCE;
            default:
                MapLayerController.Companion companion3 = MapLayerController.Companion;
                Choreographer.getInstance().postFrameCallback(new PlottedFrameCallback(transaction, controller, 4));
                return Unit.INSTANCE;
        }
    }
}
