/*
 * Observes LiveData values for CreatePolygonFragment, choosing the handler by selector. Selector 0
 * expects Location updates; any other selector treats the value as a String counter.
 */
package app.ui.callbacks;

import android.location.Location;

import androidx.lifecycle.Observer;

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;

public final class PolygonLocationObserver implements Observer {
    public final int $selector;
    public final CreatePolygonFragment fragment;

    public PolygonLocationObserver(CreatePolygonFragment obj, int selector) {
        super();
        this.$selector = selector;
        this.fragment = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.$selector) {
            case 0:
                CreatePolygonFragment.onLiveLocationChanged(this.fragment, (Location) obj);
                break;
            default:
                // A non-String value throws ClassCastException, so this instance must only observe
                // String data.
                CreatePolygonFragment.onPlaybackCounterChanged(this.fragment, (String) obj);
                break;
        }
    }
}
