/*
 * Kotlin no-argument function that runs after a layer transaction is plotted. It asks the DAO to
 * update the map for the controller's fragment, logs the transaction, marks the queue task
 * finished, and logs how many milliseconds have passed since startTime.
 */
package app.surveyor;

import com.dravibex.fiverse.core.enums.LayerTransaction;
import com.dravibex.fiverse.surveyor.presentation.MapLayerController;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class LayerPlottedAction implements Function0 {
    public final MapLayerController controller;
    public final LayerTransaction transaction;
    /**
     * Wall-clock milliseconds supplied by the caller; for example, with a startTime of 1000 and a
     * current time of 1250 the log reports 250 ms.
     */
    public final long startTime;

    public LayerPlottedAction(MapLayerController controller, LayerTransaction transaction, long startTime) {
        this.controller = controller;
        this.transaction = transaction;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        MapLayerController controller = this.controller;
        SurveyorFragment fragment = controller.surveyorFragment;
        controller.surveyorLocalServiceDao.updateMap(fragment);
        Timber.tag("MapLayerController");
        LayerTransaction transaction = this.transaction;
        Timber.d(transaction + ": : PLOTTED and map updated!");
        // The map update and its log run before the task is reported finished.
        controller.layerTaskQueue.onTaskFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        // The one-shot tag set earlier was used up by Timber.d, so this Timber.e line carries no
        // explicit tag.
        Timber.e("handleRoadPolylineRemoval: Execution completed for " + transaction + " in " + elapsed + " ms");
        return Unit.INSTANCE;
    }
}
