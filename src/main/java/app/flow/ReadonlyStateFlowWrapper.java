/*
 * Exposes a collector state as read-only. collect is forwarded to the delegate and its result is
 * returned unchanged. Every fuse request goes through FlowKt.fuse, with no case answered by the
 * wrapper itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.channels.BufferOverflow;
import app.flow.internal.FlowSource;

public final class ReadonlyStateFlowWrapper implements StateFlowBase, FlowCollector, FlowSource {
    public final FlowCollectorState delegate;

    public ReadonlyStateFlowWrapper(FlowCollectorState flowCollectorState) {
        this.delegate = flowCollectorState;
    }

    @Override
    public final Object collect(FlowEmitter collector, Continuation continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final FlowCollector fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return FlowKt.fuse(this, coroutineContext, i, bufferOverflow);
    }
}
