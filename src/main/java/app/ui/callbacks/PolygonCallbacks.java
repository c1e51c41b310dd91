/*
 * Forwards three map and result events to static handlers of one CreatePolygonFragment, so a
 * single object can be registered for several listener interfaces. Each method passes the captured
 * fragment and, for results, the payload cast to ResultData.
 */
package app.ui.callbacks;

import app.map.callback.CameraIdleListener;
import app.map.callback.CameraMoveListener;
import app.map.callback.SnapshotReadyListener;
import app.result.ResultCallback;
import app.result.ResultData;

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;

public final class PolygonCallbacks implements SnapshotReadyListener, ResultCallback, CameraIdleListener, CameraMoveListener {
    public final CreatePolygonFragment fragment;

    public PolygonCallbacks(CreatePolygonFragment createPolygonFragment) {
        this.fragment = createPolygonFragment;
    }

    @Override
    public void onCameraIdle() {
        // Camera idle is forwarded to register with the fragment.
        CreatePolygonFragment.register(this.fragment);
    }

    @Override
    public void onMapReady() {
        CreatePolygonFragment.onReady(this.fragment);
    }

    @Override
    public void onResult(Object result) {
        // A result that is not a ResultData throws ClassCastException here.
        CreatePolygonFragment.onBuild(this.fragment, (ResultData) result);
    }
}
