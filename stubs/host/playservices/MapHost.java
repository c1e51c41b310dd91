/*
 * Stand-in for Google Play services' map host (not on these machines). The Maps SDK loads the host's
 * creator through one loader (shadowed by ShadowMapsHostLoader); this is that creator: it hands the
 * SDK the map fragment delegate, the camera update factory and the bitmap descriptor factory, all in
 * memory. Tests reach a map's state through {@link #of(GoogleMap)} or {@link #of(View)}.
 */
package playservices;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PinConfig;
import java.lang.reflect.Field;
import java.util.function.Function;

/**
 * Serves the Maps SDK as its creator through the single INSTANCE. Each SupportMapFragment gets a
 * MapFragmentHost, which builds one GoogleMapHost lazily on first use. onCreateView wraps that map
 * in a MapHostView, so of(View) can find it again by walking the view tree, and of(GoogleMap)
 * reads it back through reflection from the delegate field of GoogleMap. Camera updates are
 * wrapped functions from a map's state to a camera. Bitmap descriptors are wrapped Icon records of
 * what the app asked for.
 */
public final class MapHost extends Binder implements zzf {
    static final MapHost INSTANCE = new MapHost();

    private MapHost() {}

    /** The state of the map behind a GoogleMap that the app holds. */
    public static GoogleMapHost of(GoogleMap map) {
        for (Field f : GoogleMap.class.getDeclaredFields())
            if (f.getType() == IGoogleMapDelegate.class) {
                try {
                    f.setAccessible(true);
                    return (GoogleMapHost) f.get(map);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        throw new IllegalStateException("GoogleMap holds no delegate");
    }

    /** The state of the first map shown in {@code root}'s view tree (an activity's decor view, a fragment's view). */
    public static GoogleMapHost of(View root) {
        if (root instanceof MapHostView) return ((MapHostView) root).map;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GoogleMapHost m = of(((ViewGroup) root).getChildAt(i));
                if (m != null) return m;
            }
        return null;
    }

    /** What a BitmapDescriptorFactory call described: kind is default, resource, asset, file, path, bitmap or pin. */
    public static final class Icon {
        public final String kind;
        public final Object value;

        Icon(String kind, Object value) {
            this.kind = kind;
            this.value = value;
        }

        static Icon of(IObjectWrapper descriptor) { return ObjectWrapper.unwrap(descriptor); }

        @Override public String toString() { return kind + ":" + value; }
    }

    @Override public IBinder asBinder() { return this; }

    // the creator's members, as the SDK calls them
    @Override public int zzd() { return 0; } // the renderer in use
    @Override public ICameraUpdateFactoryDelegate zze() { return CAMERA_UPDATES; }
    @Override public IMapFragmentDelegate zzf(IObjectWrapper activity) { return new MapFragmentHost(ObjectWrapper.unwrap(activity)); }
    /**
     * This stub refuses to create a MapView delegate, unlike the Play services map host, which
     * also serves MapView. Here only maps inside SupportMapFragment can be created.
     */
    @Override public IMapViewDelegate zzg(IObjectWrapper context, GoogleMapOptions options) {
        throw new UnsupportedOperationException("MapView: the map host stand-in serves SupportMapFragment only");
    }
    /**
     * This stub throws for a Street View panorama fragment, unlike Play services, which serves
     * Street View panoramas.
     */
    @Override public IStreetViewPanoramaFragmentDelegate zzh(IObjectWrapper activity) {
        throw new UnsupportedOperationException("Street View is not stood in for");
    }
    /**
     * This stub also throws for a Street View panorama view, unlike Play services, which provides
     * one.
     */
    @Override public IStreetViewPanoramaViewDelegate zzi(IObjectWrapper context, StreetViewPanoramaOptions options) {
        throw new UnsupportedOperationException("Street View is not stood in for");
    }
    @Override public com.google.android.gms.internal.maps.zzk zzj() { return BITMAP_DESCRIPTORS; }
    @Override public void zzk(IObjectWrapper context, String s) {} // start-up notices from the SDK
    @Override public void zzl(IObjectWrapper context, int i) {}
    @Override public void zzm(IObjectWrapper context, int i) {}
    @Override public void zzn(IObjectWrapper context) {}

    /** The view a map fragment shows; it carries the map, so that a test finds it in the view tree. */
    static final class MapHostView extends FrameLayout {
        final GoogleMapHost map;

        MapHostView(Context context, GoogleMapHost map) {
            super(context);
            this.map = map;
        }
    }

    /** The delegate behind one SupportMapFragment. */
    static final class MapFragmentHost extends Binder implements IMapFragmentDelegate {
        private final Activity activity;
        private GoogleMapOptions options;
        private GoogleMapHost map;

        MapFragmentHost(Activity activity) { this.activity = activity; }

        private GoogleMapHost map() {
            if (map == null) map = new GoogleMapHost(activity, options);
            return map;
        }

        @Override public IBinder asBinder() { return this; }
        @Override public void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle b) { this.options = options; }
        @Override public void onCreate(Bundle b) { if (options == null) options = find(b); }
        /** The options that SupportMapFragment.newInstance put in the fragment's state (in a nested bundle). */
        private static GoogleMapOptions find(Bundle b) {
            if (b == null) return null;
            b.setClassLoader(GoogleMapOptions.class.getClassLoader());
            for (String key : b.keySet()) {
                Object v = b.get(key);
                GoogleMapOptions o = v instanceof GoogleMapOptions ? (GoogleMapOptions) v : v instanceof Bundle ? find((Bundle) v) : null;
                if (o != null) return o;
            }
            return null;
        }
        @Override public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle b) {
            LayoutInflater li = ObjectWrapper.unwrap(inflater);
            MapHostView view = new MapHostView(li.getContext(), map());
            map.view = view;
            return ObjectWrapper.wrap(view);
        }
        @Override public IGoogleMapDelegate getMap() { return map(); }
        @Override public void getMapAsync(zzat callback) { map().getMapAsync(callback); }
        @Override public boolean isReady() { return map != null && map.view != null; }
        @Override public String getDebugString(String s) { return "map host stand-in"; }
        @Override public void onDestroy() {}
        @Override public void onDestroyView() { if (map != null) map.view = null; }
        @Override public void onEnterAmbient(Bundle b) {}
        @Override public void onExitAmbient() {}
        @Override public void onLowMemory() {}
        @Override public void onPause() {}
        @Override public void onResume() {}
        @Override public void onSaveInstanceState(Bundle b) {}
        @Override public void onStart() {}
        @Override public void onStop() {}
    }

    /** CameraUpdateFactory: each update is a function from the map's state to the new camera. */
    static final ICameraUpdateFactoryDelegate CAMERA_UPDATES = new CameraUpdates();

    static final class CameraUpdates extends Binder implements ICameraUpdateFactoryDelegate {
        private static IObjectWrapper update(Function<GoogleMapHost, CameraPosition> f) { return ObjectWrapper.wrap(f); }

        @Override public IBinder asBinder() { return this; }
        @Override public IObjectWrapper newCameraPosition(CameraPosition c) { return update(m -> c); }
        @Override public IObjectWrapper newLatLng(LatLng p) {
            return update(GoogleMapHost.camera(c -> new CameraPosition(p, c.zoom, c.tilt, c.bearing)));
        }
        @Override public IObjectWrapper newLatLngZoom(LatLng p, float zoom) {
            return update(GoogleMapHost.camera(c -> new CameraPosition(p, zoom, c.tilt, c.bearing)));
        }
        @Override public IObjectWrapper newLatLngBounds(LatLngBounds b, int padding) {
            return update(m -> m.fit(b, m.width(), m.height(), padding));
        }
        @Override public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds b, int width, int height, int padding) {
            return update(m -> m.fit(b, width, height, padding));
        }
        @Override public IObjectWrapper scrollBy(float x, float y) {
            return update(m -> {
                CameraPosition c = m.camera();
                return new CameraPosition(m.fromScreen(c, m.centreX() + x, m.centreY() + y), c.zoom, c.tilt, c.bearing);
            });
        }
        @Override public IObjectWrapper zoomBy(float amount) { return update(m -> m.zoomAround(amount, m.centreX(), m.centreY())); }
        @Override public IObjectWrapper zoomByWithFocus(float amount, int x, int y) { return update(m -> m.zoomAround(amount, x, y)); }
        @Override public IObjectWrapper zoomIn() { return zoomBy(1); }
        @Override public IObjectWrapper zoomOut() { return zoomBy(-1); }
        @Override public IObjectWrapper zoomTo(float zoom) {
            return update(GoogleMapHost.camera(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing)));
        }
    }

    /** BitmapDescriptorFactory: a descriptor records what the app asked for; a test reads it as an {@link Icon}. */
    static final com.google.android.gms.internal.maps.zzk BITMAP_DESCRIPTORS = new BitmapDescriptors();

    static final class BitmapDescriptors extends Binder implements com.google.android.gms.internal.maps.zzk {
        private static IObjectWrapper icon(String kind, Object value) { return ObjectWrapper.wrap(new Icon(kind, value)); }

        @Override public IBinder asBinder() { return this; }
        @Override public IObjectWrapper zzd() { return icon("default", null); } // defaultMarker()
        @Override public IObjectWrapper zze(float hue) { return icon("default", hue); } // defaultMarker(hue)
        @Override public IObjectWrapper zzf(String name) { return icon("asset", name); } // fromAsset
        @Override public IObjectWrapper zzg(Bitmap b) { return icon("bitmap", b); } // fromBitmap
        @Override public IObjectWrapper zzh(String name) { return icon("file", name); } // fromFile
        @Override public IObjectWrapper zzi(String path) { return icon("path", path); } // fromPath
        @Override public IObjectWrapper zzj(PinConfig pin) { return icon("pin", pin); } // fromPinConfig
        @Override public IObjectWrapper zzk(int id) { return icon("resource", id); } // fromResource
    }
}
