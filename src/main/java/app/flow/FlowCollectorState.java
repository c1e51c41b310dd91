/*
 * Combines a collectable state with an emitter, and adds reset and a non-suspending tryEmit beside
 * the continuation-taking emit.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollectorState extends StateFlowBase, FlowEmitter {

    @Override
    Object emit(Object obj, Continuation continuation);

    void reset();

    boolean tryEmit(Object obj);
}
