/*
 * Tracks one collector's position in a SharedFlowImpl. tryAllocate claims the flow's next index
 * and lowers the flow's minimum collector index when needed. release frees the slot and hands back
 * the continuations that the flow returns for the old index.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import app.coroutines.SuspendedSlot;
import app.flow.internal.AllocationPolicy;
import app.flow.internal.SlotOwner;

public final class SlotAllocator extends AllocationPolicy {

    public SuspendedSlot suspendedSlot;
    /**
     * A negative index, which release sets to -1, marks the slot free; allocation is refused while
     * the index is zero or more.
     */
    public long index;

    @Override
    public final Continuation[] release(SlotOwner slotOwner) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) slotOwner;
        // The old index is saved before the reset because takeSlots still needs it after the slot
        // is marked free.
        long oldIndex = this.index;
        this.index = -1L;
        this.suspendedSlot = null;
        return sharedFlowImpl.takeSlots(oldIndex);
    }

    @Override
    public final boolean tryAllocate(SlotOwner slotOwner) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) slotOwner;
        if (this.index >= 0) {
            return false;
        }
        long next = sharedFlowImpl.nextIndex;
        long minIndex = sharedFlowImpl.minCollectorIndex;
        // Keeps minCollectorIndex no higher than a newly held index: with nextIndex 5 and
        // minCollectorIndex 7, the minimum drops to 5 and this slot takes 5.
        if (next < minIndex) {
            sharedFlowImpl.minCollectorIndex = next;
        }
        this.index = next;
        return true;
    }
}
