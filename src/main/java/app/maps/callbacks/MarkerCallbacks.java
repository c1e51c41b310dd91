/*
 * Connects marker events from a GoogleMap to this object. register sends three event stubs to the
 * map's remote delegate and adds local marker click and drag listeners. dispatchEvent forwards a
 * click notification to a given marker. The listener methods look up the PolylineClickHolder
 * stored for a marker in the inherited callback map.
 */
package app.maps.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

import app.map.callback.GoogleMap;
import app.map.callback.GoogleMapEventHandler;
import app.map.callback.MarkerDragListener;
import app.map.callback.MarkerEventStub;

import app.map.parcel.ParcelHelper;

import app.map.model.MapMarker;

import app.dispatch.DispatchBase;

public final class MarkerCallbacks extends DispatchBase implements GoogleMapEventHandler, MarkerDragListener {
    public MarkerCallbacks(GoogleMap googleMap) {
        super(googleMap);
    }

    @Override
    public final void dispatchEvent(Object obj) {
        ((MapMarker) obj).notifyClick();
    }

    @Override
    public final void register() {
        // When the map handle is null, register does nothing.
        GoogleMap googleMap = (GoogleMap) this.handle;
        if (googleMap != null) {
            E_2 proxy = googleMap.delegate;
            // Registers callback stubs with the remote map (transaction codes 32, 84 and 33).
            try {
                // Each stub carries this object and a kind of 0, 1 or 2, in the order the stubs
                // are registered.
                MarkerEventStub markerEventStub = new MarkerEventStub(this, 0);
                Parcel parcel = proxy.A();
                ParcelHelper.write(parcel, markerEventStub);
                proxy.E(parcel, 32);
            } catch (RemoteException e) {
                // Rethrowing as the unchecked RuntimeRemoteException stops the remaining
                // registrations after any failed transaction.
                throw new RuntimeRemoteException(e);
            }
            try {
                MarkerEventStub markerEventStub2 = new MarkerEventStub(this, 1);
                Parcel parcel2 = proxy.A();
                ParcelHelper.write(parcel2, markerEventStub2);
                proxy.E(parcel2, 84);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // The local click and drag listeners are added between the second and third remote
            // registrations.
            googleMap.addMarkerClickListener(this);
            googleMap.addMarkerDragListener(this);
            try {
                MarkerEventStub markerEventStub3 = new MarkerEventStub(this, 2);
                Parcel parcel3 = proxy.A();
                ParcelHelper.write(parcel3, markerEventStub3);
                proxy.E(parcel3, 33);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final boolean onMarkerClick(MapMarker mapMarker) {
        // Returns false for every marker.
        PolylineClickHolder polylineClickHolder = (PolylineClickHolder) ((HashMap) this.callbackMap).get(mapMarker);
        return false;
    }

    @Override
    public final void onMarkerDrag(MapMarker mapMarker) {
        PolylineClickHolder polylineClickHolder = (PolylineClickHolder) ((HashMap) this.callbackMap).get(mapMarker);
    }

    @Override
    public final void onMarkerDragEnd(MapMarker mapMarker) {
        PolylineClickHolder polylineClickHolder = (PolylineClickHolder) ((HashMap) this.callbackMap).get(mapMarker);
    }

    @Override
    public final void onMarkerDragStart(MapMarker mapMarker) {
        PolylineClickHolder polylineClickHolder = (PolylineClickHolder) ((HashMap) this.callbackMap).get(mapMarker);
    }
}
