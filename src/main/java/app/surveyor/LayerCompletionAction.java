package app.surveyor;

import com.dravibex.fiverse.surveyor.presentation.MapLayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Completion callback for a layer task. Every case calls layerTaskQueue.onTaskFinished exactly
 * once per invoke, so invoking it twice reports the task finished twice.
 */
public final class LayerCompletionAction implements Function0 {
    public final int caseIndex;
    public final MapLayerController controller;

    public LayerCompletionAction(MapLayerController controller, int i) {
        this.caseIndex = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Only cases 0 and 3 log before finishing. Any index other than 0 and 3 behaves the same.
        switch (this.caseIndex) {
            case 0:
                Ba.a_2 appLogger = Ba.c_2.a;
                appLogger.l("getBuildingVariableList");
                appLogger.c("getBuildingVariableList: on complete called");
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
            case 1:
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
            case 2:
                this.controller.layerTaskQueue.onTaskFinished();
                return Unit.INSTANCE;
            case 3:
                Ba.a_2 appLogger2 = Ba.c_2.a;
                appLogger2.l("getBuildingVariableList");
                appLogger2.c("getBuildingVariableList: on removal called");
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
