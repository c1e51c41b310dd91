/*
 * Handles one kind of map shape per instance, chosen by kind: 0 for ground overlays, 1 for
 * polygons and any other value for polylines. register wires the matching source on the GoogleMap.
 * dispatchEvent delivers an event to an object that must be of that kind's type, or the cast
 * fails.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

import app.map.callback.GoogleMap;
import app.map.callback.MapCallbackStub;
import app.map.callback.OnCircleClickListener;
import app.map.callback.OnMapStateListener;

import app.map.parcel.ParcelHelper;
import app.map.parcel.GroundOverlayProxy;

import app.map.model.GroundOverlay;
import app.map.model.MapPolygon;
import app.map.model.Polyline;

import app.dispatch.DispatchBase;

public final class PolygonCallbacks extends DispatchBase implements OnCircleClickListener, OnMapStateListener {
    public final int kind;

    public PolygonCallbacks(GoogleMap googleMap, int i) {
        super(googleMap);
        this.kind = i;
    }

    @Override
    public final void dispatchEvent(Object obj) {
        // Kind 1 and the default call notifyClick on the shape, while kind 0 goes through the
        // overlay's remote delegate.
        switch (this.kind) {
            case 0: {
                GroundOverlay groundOverlay = (GroundOverlay) obj;
                try {
                    // Sends transaction code 1 to the overlay's remote delegate.
                    E_2 proxy = (GroundOverlayProxy) groundOverlay.delegate;
                    proxy.E(proxy.A(), 1);
                    return;
                } catch (RemoteException e) {
                    // A RemoteException is rethrown unchecked as RuntimeRemoteException.
                    throw new RuntimeRemoteException(e);
                }
            }
            case 1:
                ((MapPolygon) obj).notifyClick();
                return;
            default:
                ((Polyline) obj).notifyClick();
                return;
        }
    }

    @Override
    public final void register() {
        switch (this.kind) {
            case 0: {
                GoogleMap googleMap = (GoogleMap) this.handle;
                // Each branch does nothing when the map handle is null.
                if (googleMap != null) {
                    E_2 proxy = googleMap.delegate;
                    try {
                        // Registers a callback stub with the remote map (transaction code 83).
                        MapCallbackStub mapCallbackStub = new MapCallbackStub(this);
                        Parcel parcel = proxy.A();
                        ParcelHelper.write(parcel, mapCallbackStub);
                        proxy.E(parcel, 83);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
                return;
            }
            case 1: {
                GoogleMap googleMap = (GoogleMap) this.handle;
                if (googleMap != null) {
                    googleMap.addPolygonClickListener(this);
                }
                return;
            }
            default: {
                GoogleMap googleMap = (GoogleMap) this.handle;
                if (googleMap != null) {
                    googleMap.addPolylineClickListener(this);
                }
                return;
            }
        }
    }

    @Override
    public void onPolygonClick(MapPolygon mapPolygon) {
        // A polygon's callback-map entry is cast to MarkerClickHolder, and a polyline's entry
        // below is cast to MarkerDragHolder.
        MarkerClickHolder markerClickHolder = (MarkerClickHolder) ((HashMap) this.callbackMap).get(mapPolygon);
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        MarkerDragHolder markerDragHolder = (MarkerDragHolder) ((HashMap) this.callbackMap).get(polyline);
    }
}
