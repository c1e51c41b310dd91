/*
 * Lets one claimant hold the slot at a time. tryAllocate marks the shared reference with
 * FlowKt.CLAIMED when it is empty, and release clears it and returns an empty set of continuations
 * to resume.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

import app.flow.internal.AllocationPolicy;
import app.flow.internal.Continuations;
import app.flow.internal.SlotOwner;

public final class OnceSubscriptionGuard extends AllocationPolicy {

    /**
     * Null means the slot is free, and any non-null value means it is claimed.
     */
    public final AtomicReference state = new AtomicReference(null);

    @Override
    public final Continuation[] release(SlotOwner slotOwner) {
        this.state.set(null);
        return Continuations.EMPTY;
    }

    @Override
    public final boolean tryAllocate(SlotOwner slotOwner) {
        // A second tryAllocate before release returns false and leaves the state untouched.
        if (this.state.get() != null) {
            return false;
        }
        this.state.set(FlowKt.CLAIMED);
        return true;
    }
}
