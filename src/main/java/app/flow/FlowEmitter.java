/*
 * Declares the receiving side of a flow: emit is called once per value, with the value and a
 * continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowEmitter {
    Object emit(Object obj, Continuation continuation);
}
