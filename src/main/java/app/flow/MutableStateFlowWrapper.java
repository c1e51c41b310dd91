/*
 * Exposes a mutable state flow through the collect, fuse and getValue contracts by forwarding to
 * the wrapped delegate. Each method casts that delegate to MutableStateFlow, so any other delegate
 * type fails when the method is called. Some fuse requests are answered with the wrapper itself,
 * and the rest go to FlowKt.fuse.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.channels.BufferOverflow;
import app.flow.internal.FlowSource;

public final class MutableStateFlowWrapper implements StateValueHolder, FlowCollector, FlowSource {
    public final MutableStateFlowState delegate;

    public MutableStateFlowWrapper(MutableStateFlowState mutableStateFlowState) {
        this.delegate = mutableStateFlowState;
    }

    @Override
    public final Object collect(FlowEmitter collector, Continuation continuation) {
        ((MutableStateFlow) this.delegate).collect(collector, continuation);
        // Returns the suspension marker whatever the delegate's collect returned, so callers
        // always see this call as suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final FlowCollector fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // These requests get the same wrapper back: capacity 0 or 1, or the value -2, together
        // with DROP_OLDEST. For example, i = 1 with DROP_OLDEST yields this, while i = 2, or any
        // other overflow policy, falls through to FlowKt.fuse.
        if ((i >= 0 && i < 2) || i == -2) {
            if (bufferOverflow == BufferOverflow.DROP_OLDEST) {
                return this;
            }
        }
        return FlowKt.fuse(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object getValue() {
        return ((MutableStateFlow) this.delegate).getValue();
    }
}
