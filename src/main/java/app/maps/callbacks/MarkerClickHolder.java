/*
 * Holds a PolygonCallbacks instance, passed both to the dispatch base and to a final listener
 * field.
 */
package app.maps.callbacks;

import app.dispatch.DispatchBase;

public final class MarkerClickHolder extends DispatchBase {
    public final PolygonCallbacks listener;

    public MarkerClickHolder(PolygonCallbacks listener) {
        super(listener);
        this.listener = listener;
    }
}
