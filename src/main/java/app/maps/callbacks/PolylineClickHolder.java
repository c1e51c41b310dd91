/*
 * Pairs a MarkerCallbacks owner, also given to the dispatch base, with a mutable pending SyncTask.
 */
package app.maps.callbacks;

import app.dispatch.DispatchBase;
import app.sync.SyncTask;

public final class PolylineClickHolder extends DispatchBase {
    public final MarkerCallbacks owner;
    public SyncTask pendingOverlay;

    public PolylineClickHolder(MarkerCallbacks owner) {
        super(owner);
        this.owner = owner;
    }
}
