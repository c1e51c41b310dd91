/*
 * Kotlin no-argument function used as a completion signal. Every case reports to the controller's
 * layerTaskQueue that the current task has finished, and cases 0 and 3 first write a debug log
 * line. The caseIndex therefore only decides whether a message is logged and which one.
 */
package app.surveyor;

import com.dravibex.fiverse.surveyor.presentation.MapLayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class LayerCompletionAction implements Function0 {
    public final int caseIndex;
    public final MapLayerController controller;

    public LayerCompletionAction(MapLayerController controller, int i) {
        this.caseIndex = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Timber.tag applies only to the next log call on the current thread, so it has to
                // come directly before Timber.d.
                Timber.tag("getBuildingVariableList");
                Timber.d("getBuildingVariableList: on complete called");
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
            case 1:
                // Cases 1, 2 and 4 and the default branch do the same thing: they finish the task
                // without logging.
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
            case 2:
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
            case 3:
                // Same tag as case 0, but the message marks a removal instead of a completion.
                Timber.tag("getBuildingVariableList");
                Timber.d("getBuildingVariableList: on removal called");
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
            case 4:
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
            default:
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
        }
    }
}
