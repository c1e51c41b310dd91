/*
 * Declares a collectable source whose collect call takes the receiving emitter and a coroutine
 * continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object collect(FlowEmitter collector, Continuation continuation);
}
