/*
 * Stand-in for Google Play services' map host (not on these machines): one map, held in memory.
 * It is the delegate that the Maps SDK's GoogleMap calls (shapes, camera, projection, UI settings,
 * map type, listeners), and the access point through which a test reads what was drawn and plays
 * the user: taps, long taps, marker taps and drags, camera gestures.
 */
package playservices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.*;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class GoogleMapHost extends Binder implements IGoogleMapDelegate {
    /**
     * The maximum zoom is fixed at 21 here for every place and map type, while the real map's
     * maximum varies with the camera's location and the map type.
     */
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;
    static final int REASON_GESTURE = GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
    static final int REASON_API_ANIMATION = GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION;
    static final int REASON_DEVELOPER_ANIMATION = GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MapShapes.Shape> shapes = new ArrayList<>();
    private int nextId;
    private final UiSettingsHost uiSettings = new UiSettingsHost();
    View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = GoogleMap.MAP_TYPE_NORMAL, mapColorScheme;
    private final int[] padding = new int[4];
    private Float minZoomPreference, maxZoomPreference;
    private LatLngBounds cameraTargetBounds;
    private boolean buildingsEnabled = true, indoorEnabled = true, trafficEnabled, transitEnabled,
            myLocationEnabled, useViewLifecycle;
    private String contentDescription;
    private MapStyleOptions style;
    private ILocationSourceDelegate locationSource;
    private Location sourcedLocation;

    // the app's listeners, as the SDK hands them in
    private zzan onMapClick;
    private zzar onMapLongClick;
    private zzav onMarkerClick;
    private zzax onMarkerDrag;
    private zzbh onPolygonClick;
    private zzbj onPolylineClick;
    private zzx onCircleClick;
    private zzz onGroundOverlayClick;
    private zzad onInfoWindowClick;
    private zzaf onInfoWindowClose;
    private zzah onInfoWindowLongClick;
    private zzi infoWindowAdapter;
    private zzn onCameraChange;
    private zzp onCameraIdle;
    private zzr onCameraMoveCanceled;
    private zzt onCameraMove;
    private zzv onCameraMoveStarted;
    private zzaz onMyLocationButtonClick;
    private zzbb onMyLocationChange;
    private zzbd onMyLocationClick;
    private zzbf onPoiClick;
    private zzab onIndoorStateChange;
    private final List<zzal> onCapabilitiesChanged = new ArrayList<>();

    GoogleMapHost(Context context, GoogleMapOptions options) {
        this.context = context;
        if (options == null) return;
        mapType = options.getMapType();
        if (options.getCamera() != null) camera = options.getCamera();
        minZoomPreference = options.getMinZoomPreference();
        maxZoomPreference = options.getMaxZoomPreference();
        cameraTargetBounds = options.getLatLngBoundsForCameraTarget();
        useViewLifecycle = Boolean.TRUE.equals(options.getUseViewLifecycleInFragment());
        UiSettingsHost u = uiSettings;
        if (options.getCompassEnabled() != null) u.compass = options.getCompassEnabled();
        if (options.getMapToolbarEnabled() != null) u.mapToolbar = options.getMapToolbarEnabled();
        if (options.getRotateGesturesEnabled() != null) u.rotateGestures = options.getRotateGesturesEnabled();
        if (options.getScrollGesturesEnabled() != null) u.scrollGestures = options.getScrollGesturesEnabled();
        if (options.getScrollGesturesEnabledDuringRotateOrZoom() != null)
            u.scrollDuringRotateOrZoom = options.getScrollGesturesEnabledDuringRotateOrZoom();
        if (options.getTiltGesturesEnabled() != null) u.tiltGestures = options.getTiltGesturesEnabled();
        if (options.getZoomControlsEnabled() != null) u.zoomControls = options.getZoomControlsEnabled();
        if (options.getZoomGesturesEnabled() != null) u.zoomGestures = options.getZoomGesturesEnabled();
        camera = clamp(camera);
    }

    @Override public IBinder asBinder() { return this; }

    // ---- what a test reads ----

    /** The map as the app sees it. */
    public GoogleMap map() { return new GoogleMap(this); }

    public List<Marker> markers() { return drawn(MapShapes.MarkerHost.class, h -> new Marker(h)); }
    public List<Polyline> polylines() { return drawn(MapShapes.PolylineHost.class, h -> new Polyline(h)); }
    public List<Polygon> polygons() { return drawn(MapShapes.PolygonHost.class, h -> new Polygon(h)); }
    public List<Circle> circles() { return drawn(MapShapes.CircleHost.class, h -> new Circle(h)); }
    public List<GroundOverlay> groundOverlays() { return drawn(MapShapes.GroundOverlayHost.class, h -> new GroundOverlay(h)); }
    public List<TileOverlay> tileOverlays() { return drawn(MapShapes.TileOverlayHost.class, h -> new TileOverlay(h)); }

    /** The icon a marker shows (null: the default marker). */
    public MapHost.Icon icon(Marker marker) { return host(marker).icon(); }

    /** The tile overlay's own state (its provider's tiles). */
    public MapShapes.TileOverlayHost host(TileOverlay overlay) { return find(MapShapes.TileOverlayHost.class, h -> new TileOverlay(h), overlay); }

    public CameraPosition camera() { return camera; }

    // ---- what a test does as the user ----

    /** A tap on the map where no clickable shape is. */
    public void click(LatLng point) {
        for (MapShapes.Shape s : shapes)
            if (s instanceof MapShapes.MarkerHost && ((MapShapes.MarkerHost) s).infoWindowShown) {
                ((MapShapes.MarkerHost) s).infoWindowShown = false;
                if (onInfoWindowClose != null) call(() -> onInfoWindowClose.zzb((MapShapes.MarkerHost) s));
            }
        if (onMapClick != null) call(() -> onMapClick.zzb(point));
    }

    public void longClick(LatLng point) {
        if (onMapLongClick != null) call(() -> onMapLongClick.zzb(point));
    }

    /**
     * A tap on a marker. Unless the app's listener consumes it (returns true), the map shows the
     * marker's info window and moves the camera to it, as the real map does.
     */
    public boolean clickMarker(Marker marker) {
        MapShapes.MarkerHost h = host(marker);
        boolean consumed = onMarkerClick != null && ask(() -> onMarkerClick.zzb(h));
        if (!consumed) {
            h.zzD();
            move(camera(c -> new CameraPosition(h.position, c.zoom, c.tilt, c.bearing)), REASON_API_ANIMATION, null);
        }
        return consumed;
    }

    /** A long press on a draggable marker, dragged to {@code to} and let go. */
    public void dragMarker(Marker marker, LatLng to) {
        MapShapes.MarkerHost h = host(marker);
        if (!h.draggable || !h.visible) throw new IllegalStateException("marker " + h.id + " is not draggable");
        // The drag sends one onMarkerDrag, after the marker already sits at its final spot; the
        // real map sends onMarkerDrag repeatedly while the finger moves.
        if (onMarkerDrag != null) call(() -> onMarkerDrag.zzd(h)); // onMarkerDragStart
        h.position = to;
        if (onMarkerDrag != null) call(() -> onMarkerDrag.zzb(h)); // onMarkerDrag
        if (onMarkerDrag != null) call(() -> onMarkerDrag.zzc(h)); // onMarkerDragEnd
    }

    /** A tap on a polyline: the polyline's listener if it is clickable, else a tap on the map under it. */
    public void clickPolyline(Polyline polyline) {
        MapShapes.PolylineHost h = find(MapShapes.PolylineHost.class, x -> new Polyline(x), polyline);
        if (h.clickable && h.visible && onPolylineClick != null) call(() -> onPolylineClick.zzb(h));
        else if (!h.clickable || !h.visible) click(h.points.get(0));
    }

    public void clickPolygon(Polygon polygon) {
        MapShapes.PolygonHost h = find(MapShapes.PolygonHost.class, x -> new Polygon(x), polygon);
        if (h.clickable && h.visible && onPolygonClick != null) call(() -> onPolygonClick.zzb(h));
        else if (!h.clickable || !h.visible) click(h.points.get(0));
    }

    public void clickCircle(Circle circle) {
        MapShapes.CircleHost h = find(MapShapes.CircleHost.class, x -> new Circle(x), circle);
        if (h.clickable && h.visible && onCircleClick != null) call(() -> onCircleClick.zzb(h));
        else if (!h.clickable || !h.visible) click(h.center);
    }

    public void clickGroundOverlay(GroundOverlay overlay) {
        MapShapes.GroundOverlayHost h = find(MapShapes.GroundOverlayHost.class, x -> new GroundOverlay(x), overlay);
        if (h.clickable && h.visible && onGroundOverlayClick != null) call(() -> onGroundOverlayClick.zzb(h));
        else if (!h.clickable || !h.visible) click(h.position);
    }

    public void clickInfoWindow(Marker marker) {
        MapShapes.MarkerHost h = host(marker);
        if (onInfoWindowClick != null) call(() -> onInfoWindowClick.zzb(h));
    }

    public void longClickInfoWindow(Marker marker) {
        MapShapes.MarkerHost h = host(marker);
        if (onInfoWindowLongClick != null) call(() -> onInfoWindowLongClick.zzb(h));
    }

    /** The user pans and zooms the map to {@code to}: move started (gesture), move, idle. */
    public void moveCameraByGesture(CameraPosition to) {
        // The camera moves even when scroll or zoom gestures are turned off in the UI settings,
        // whereas the real map ignores gestures that are disabled.
        camera = clamp(to);
        if (onCameraMoveStarted != null) call(() -> onCameraMoveStarted.zzb(REASON_GESTURE));
        cameraMoved();
    }

    // ---- the delegate's members, as GoogleMap calls them ----

    @Override public float getMaxZoomLevel() { return MAX_ZOOM; }
    @Override public float getMinZoomLevel() { return MIN_ZOOM; }
    @Override public int getMapColorScheme() { return mapColorScheme; }
    @Override public int getMapType() { return mapType; }
    @Override public Location getMyLocation() {
        if (!myLocationEnabled) return null;
        return locationSource != null ? sourcedLocation : LocationHost.lastLocation();
    }
    /**
     * The projection keeps the camera of this moment and maps through flat Web Mercator with tilt
     * and bearing ignored; the real projection takes both into account.
     */
    @Override public IProjectionDelegate getProjection() { return new ProjectionHost(camera); }
    @Override public IUiSettingsDelegate getUiSettings() { return uiSettings; }
    @Override public CameraPosition getCameraPosition() { return camera; }
    @Override public String getDebugString(String s) { return "map host stand-in"; }

    @Override public void moveCamera(IObjectWrapper update) { move(ObjectWrapper.unwrap(update), REASON_DEVELOPER_ANIMATION, null); }
    @Override public void animateCamera(IObjectWrapper update) { move(ObjectWrapper.unwrap(update), REASON_DEVELOPER_ANIMATION, null); }
    @Override public void animateCameraWithCallback(IObjectWrapper update, zzd callback) {
        move(ObjectWrapper.unwrap(update), REASON_DEVELOPER_ANIMATION, callback);
    }
    /**
     * The duration is ignored: the camera jumps at once and onFinish follows on the main thread,
     * while the real map animates over the given milliseconds.
     */
    @Override public void animateCameraWithDurationAndCallback(IObjectWrapper update, int ms, zzd callback) {
        move(ObjectWrapper.unwrap(update), REASON_DEVELOPER_ANIMATION, callback);
    }
    /**
     * Nothing is ever in flight to stop, so neither onCameraMoveCanceled nor a callback's onCancel
     * is called, unlike on the real map when an animation is interrupted.
     */
    @Override public void stopAnimation() {}

    @Override public void clear() { shapes.clear(); }

    @Override public MapShapes.MarkerHost addMarker(MarkerOptions o) {
        if (o.getPosition() == null) throw new IllegalArgumentException("no position in marker options");
        return add(new MapShapes.MarkerHost(this, "m" + nextId++, o));
    }
    @Override public MapShapes.PolylineHost addPolyline(PolylineOptions o) { return add(new MapShapes.PolylineHost(this, "pl" + nextId++, o)); }
    @Override public MapShapes.PolygonHost addPolygon(PolygonOptions o) { return add(new MapShapes.PolygonHost(this, "pg" + nextId++, o)); }
    @Override public MapShapes.CircleHost addCircle(CircleOptions o) { return add(new MapShapes.CircleHost(this, "ci" + nextId++, o)); }
    @Override public MapShapes.GroundOverlayHost addGroundOverlay(GroundOverlayOptions o) {
        return add(new MapShapes.GroundOverlayHost(this, "go" + nextId++, o));
    }
    @Override public MapShapes.TileOverlayHost addTileOverlay(TileOverlayOptions o) { return add(new MapShapes.TileOverlayHost(this, "to" + nextId++, o)); }
    @Override public com.google.android.gms.internal.maps.zzu getFeatureLayer(FeatureLayerOptions o) {
        throw new UnsupportedOperationException("feature layers need a cloud map id, which the map host stand-in has not");
    }
    /**
     * This is always null here; the real map returns the building in focus when it shows indoor
     * maps.
     */
    @Override public com.google.android.gms.internal.maps.zzaa getFocusedBuilding() { return null; }
    @Override public com.google.android.gms.internal.maps.zzag getMapCapabilities() { return new Capabilities(); }

    @Override public void getMapAsync(zzat callback) { main.post(() -> call(() -> callback.zzb(this))); }

    /**
     * The lifecycle calls are ignored, so shapes, camera and listeners outlive onDestroy in this
     * stub, while the real map view needs these calls to start, pause and release its rendering.
     */
    @Override public void onCreate(Bundle b) {}
    @Override public void onDestroy() {}
    @Override public void onEnterAmbient(Bundle b) {}
    @Override public void onExitAmbient() {}
    @Override public void onLowMemory() {}
    @Override public void onPause() {}
    @Override public void onResume() {}
    @Override public void onSaveInstanceState(Bundle b) {}
    @Override public void onStart() {}
    @Override public void onStop() {}
    @Override public boolean useViewLifecycleWhenInFragment() { return useViewLifecycle; }

    @Override public void resetMinMaxZoomPreference() { minZoomPreference = null; maxZoomPreference = null; }
    @Override public void setMaxZoomPreference(float z) { maxZoomPreference = z; camera = clamp(camera); }
    @Override public void setMinZoomPreference(float z) { minZoomPreference = z; camera = clamp(camera); }
    @Override public void setLatLngBoundsForCameraTarget(LatLngBounds b) { cameraTargetBounds = b; camera = clamp(camera); }
    @Override public void setBuildingsEnabled(boolean b) { buildingsEnabled = b; }
    @Override public void setContentDescription(String d) { contentDescription = d; if (view != null) view.setContentDescription(d); }
    @Override public void setLocationSource(ILocationSourceDelegate source) {
        if (locationSource != null && myLocationEnabled) call(locationSource::deactivate);
        locationSource = source;
        sourcedLocation = null;
        if (source != null && myLocationEnabled) activateLocationSource();
    }
    @Override public void setMapColorScheme(int s) { mapColorScheme = s; }
    @Override public void setMapType(int t) { mapType = t; }
    @Override public void setMyLocationEnabled(boolean enabled) {
        if (enabled && context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        if (enabled && !myLocationEnabled && locationSource != null) activateLocationSource();
        if (!enabled && myLocationEnabled && locationSource != null) call(locationSource::deactivate);
        myLocationEnabled = enabled;
    }
    @Override public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom;
    }
    /**
     * Traffic, transit, buildings, indoor maps, map type, style and colour scheme are only stored
     * and read back; this stub draws no tiles or layers for them.
     */
    @Override public void setTrafficEnabled(boolean b) { trafficEnabled = b; }
    @Override public void setTransitEnabled(boolean b) { transitEnabled = b; }
    @Override public void setWatermarkEnabled(boolean b) {}
    @Override public boolean isBuildingsEnabled() { return buildingsEnabled; }
    @Override public boolean isIndoorEnabled() { return indoorEnabled; }
    @Override public boolean isMyLocationEnabled() { return myLocationEnabled; }
    @Override public boolean isTrafficEnabled() { return trafficEnabled; }
    @Override public boolean isTransitEnabled() { return transitEnabled; }
    @Override public boolean setIndoorEnabled(boolean b) { indoorEnabled = b; return true; }
    /**
     * This always returns true without parsing the style, while the real map returns false when
     * the style has errors.
     */
    @Override public boolean setMapStyle(MapStyleOptions s) { style = s; return true; }

    @Override public void addOnMapCapabilitiesChangedListener(zzal l) { onCapabilitiesChanged.add(l); }
    @Override public void removeOnMapCapabilitiesChangedListener(zzal l) { onCapabilitiesChanged.remove(l); }
    @Override public void setInfoWindowAdapter(zzi a) { infoWindowAdapter = a; }
    @Override public void setOnCameraChangeListener(zzn l) { onCameraChange = l; }
    @Override public void setOnCameraIdleListener(zzp l) { onCameraIdle = l; }
    @Override public void setOnCameraMoveCanceledListener(zzr l) { onCameraMoveCanceled = l; }
    @Override public void setOnCameraMoveListener(zzt l) { onCameraMove = l; }
    @Override public void setOnCameraMoveStartedListener(zzv l) { onCameraMoveStarted = l; }
    @Override public void setOnCircleClickListener(zzx l) { onCircleClick = l; }
    @Override public void setOnGroundOverlayClickListener(zzz l) { onGroundOverlayClick = l; }
    @Override public void setOnIndoorStateChangeListener(zzab l) { onIndoorStateChange = l; }
    @Override public void setOnInfoWindowClickListener(zzad l) { onInfoWindowClick = l; }
    @Override public void setOnInfoWindowCloseListener(zzaf l) { onInfoWindowClose = l; }
    @Override public void setOnInfoWindowLongClickListener(zzah l) { onInfoWindowLongClick = l; }
    @Override public void setOnMapClickListener(zzan l) { onMapClick = l; }
    /**
     * The loaded callback is posted at once; the real map waits until its tiles have been
     * rendered.
     */
    @Override public void setOnMapLoadedCallback(zzap l) { if (l != null) main.post(() -> call(l::zzb)); }
    @Override public void setOnMapLongClickListener(zzar l) { onMapLongClick = l; }
    @Override public void setOnMarkerClickListener(zzav l) { onMarkerClick = l; }
    @Override public void setOnMarkerDragListener(zzax l) { onMarkerDrag = l; }
    @Override public void setOnMyLocationButtonClickListener(zzaz l) { onMyLocationButtonClick = l; }
    @Override public void setOnMyLocationChangeListener(zzbb l) { onMyLocationChange = l; }
    @Override public void setOnMyLocationClickListener(zzbd l) { onMyLocationClick = l; }
    @Override public void setOnPoiClickListener(zzbf l) { onPoiClick = l; }
    @Override public void setOnPolygonClickListener(zzbh l) { onPolygonClick = l; }
    @Override public void setOnPolylineClickListener(zzbj l) { onPolylineClick = l; }

    /**
     * Nothing is rendered, so the snapshot is a blank bitmap the size of the view or display, or
     * the caller's bitmap left untouched, while the real map draws its current contents into it.
     */
    @Override public void snapshot(zzbw callback, IObjectWrapper bitmap) {
        Bitmap given = bitmap == null ? null : ObjectWrapper.unwrap(bitmap);
        Bitmap shot = given != null ? given : Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
        main.post(() -> call(() -> callback.zzb(shot)));
    }
    @Override public void snapshotForTest(zzbw callback) { snapshot(callback, null); }

    // ---- camera ----

    /** Sets the camera at once, then tells the app's camera listeners on the main thread, as the map does. */
    private void move(Function<GoogleMapHost, CameraPosition> update, int reason, zzd callback) {
        camera = clamp(update.apply(this));
        main.post(() -> {
            if (onCameraMoveStarted != null) call(() -> onCameraMoveStarted.zzb(reason));
            cameraMoved();
            if (callback != null) call(callback::zzc); // onFinish
        });
    }

    /**
     * Each move fires onCameraMove once, then onCameraChange and onCameraIdle straight after;
     * during a real animation or gesture the map calls onCameraMove many times before it goes
     * idle.
     */
    private void cameraMoved() {
        if (onCameraMove != null) call(onCameraMove::zzb);
        if (onCameraChange != null) call(() -> onCameraChange.zzb(camera));
        if (onCameraIdle != null) call(onCameraIdle::zzb);
    }

    static Function<GoogleMapHost, CameraPosition> camera(Function<CameraPosition, CameraPosition> f) {
        return m -> f.apply(m.camera);
    }

    private CameraPosition clamp(CameraPosition c) {
        float min = minZoomPreference != null ? Math.max(MIN_ZOOM, minZoomPreference) : MIN_ZOOM;
        float max = maxZoomPreference != null ? Math.min(MAX_ZOOM, maxZoomPreference) : MAX_ZOOM;
        LatLng t = c.target;
        if (cameraTargetBounds != null && !cameraTargetBounds.contains(t)) {
            LatLng sw = cameraTargetBounds.southwest, ne = cameraTargetBounds.northeast;
            t = new LatLng(Math.max(sw.latitude, Math.min(ne.latitude, t.latitude)),
                    Math.max(sw.longitude, Math.min(ne.longitude, t.longitude)));
        }
        return new CameraPosition(t, Math.max(min, Math.min(max, c.zoom)), c.tilt, c.bearing);
    }

    // ---- projection: Web Mercator, 256 dp per world at zoom 0, north up ----

    int width() { return view != null && view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels; }
    int height() { return view != null && view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels; }
    double centreX() { return padding[0] + (width() - padding[0] - padding[2]) / 2.0; }
    double centreY() { return padding[1] + (height() - padding[1] - padding[3]) / 2.0; }
    double worldSize(float zoom) { return 256 * context.getResources().getDisplayMetrics().density * Math.pow(2, zoom); }

    static double x(double longitude) { return (longitude + 180) / 360; }
    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    Point toScreen(CameraPosition c, LatLng p) {
        double dx = x(p.longitude) - x(c.target.longitude);
        dx -= Math.floor(dx + 0.5);
        double w = worldSize(c.zoom);
        return new Point((int) Math.round(centreX() + dx * w), (int) Math.round(centreY() + (y(p.latitude) - y(c.target.latitude)) * w));
    }

    LatLng fromScreen(CameraPosition c, double px, double py) {
        double w = worldSize(c.zoom);
        return latLng(x(c.target.longitude) + (px - centreX()) / w, y(c.target.latitude) + (py - centreY()) / w);
    }

    /** The camera that shows {@code b} in a w x h viewport with {@code pad} pixels free at each side. */
    CameraPosition fit(LatLngBounds b, int w, int h, int pad) {
        double x1 = x(b.southwest.longitude), x2 = x(b.northeast.longitude);
        if (x2 < x1) x2 += 1;
        double y1 = y(b.northeast.latitude), y2 = y(b.southwest.latitude);
        double base = worldSize(0);
        double zx = x2 > x1 ? Math.log(Math.max(1, w - 2 * pad) / ((x2 - x1) * base)) / Math.log(2) : MAX_ZOOM;
        double zy = y2 > y1 ? Math.log(Math.max(1, h - 2 * pad) / ((y2 - y1) * base)) / Math.log(2) : MAX_ZOOM;
        return new CameraPosition(latLng((x1 + x2) / 2, (y1 + y2) / 2), (float) Math.min(zx, zy), 0, 0);
    }

    /** The camera zoomed by {@code amount} keeping the point at screen (fx, fy) where it is. */
    CameraPosition zoomAround(float amount, double fx, double fy) {
        LatLng focus = fromScreen(camera, fx, fy);
        CameraPosition zoomed = clamp(new CameraPosition(camera.target, camera.zoom + amount, camera.tilt, camera.bearing));
        double w = worldSize(zoomed.zoom);
        LatLng target = latLng(x(focus.longitude) - (fx - centreX()) / w, y(focus.latitude) - (fy - centreY()) / w);
        return new CameraPosition(target, zoomed.zoom, camera.tilt, camera.bearing);
    }

    final class ProjectionHost extends Binder implements IProjectionDelegate {
        private final CameraPosition at;

        ProjectionHost(CameraPosition at) { this.at = at; }

        @Override public IBinder asBinder() { return this; }
        @Override public IObjectWrapper toScreenLocation(LatLng p) { return ObjectWrapper.wrap(toScreen(at, p)); }
        @Override public LatLng fromScreenLocation(IObjectWrapper point) {
            Point p = ObjectWrapper.unwrap(point);
            return fromScreen(at, p.x, p.y);
        }
        @Override public VisibleRegion getVisibleRegion() {
            int w = width(), h = height();
            LatLng nearLeft = fromScreen(at, 0, h), nearRight = fromScreen(at, w, h);
            LatLng farLeft = fromScreen(at, 0, 0), farRight = fromScreen(at, w, 0);
            LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
        }
    }

    // ---- UI settings ----

    static final class UiSettingsHost extends Binder implements IUiSettingsDelegate {
        boolean compass = true, indoorLevelPicker = true, mapToolbar = true, myLocationButton = true,
                rotateGestures = true, scrollGestures = true, scrollDuringRotateOrZoom = true,
                tiltGestures = true, zoomControls, zoomGestures = true;

        @Override public IBinder asBinder() { return this; }
        @Override public void setAllGesturesEnabled(boolean b) { rotateGestures = scrollGestures = tiltGestures = zoomGestures = b; }
        @Override public void setCompassEnabled(boolean b) { compass = b; }
        @Override public void setIndoorLevelPickerEnabled(boolean b) { indoorLevelPicker = b; }
        @Override public void setMapToolbarEnabled(boolean b) { mapToolbar = b; }
        @Override public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
        @Override public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }
        @Override public void setScrollGesturesEnabled(boolean b) { scrollGestures = b; }
        @Override public void setScrollGesturesEnabledDuringRotateOrZoom(boolean b) { scrollDuringRotateOrZoom = b; }
        @Override public void setTiltGesturesEnabled(boolean b) { tiltGestures = b; }
        @Override public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
        @Override public void setZoomGesturesEnabled(boolean b) { zoomGestures = b; }
        @Override public boolean isCompassEnabled() { return compass; }
        @Override public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
        @Override public boolean isMapToolbarEnabled() { return mapToolbar; }
        @Override public boolean isMyLocationButtonEnabled() { return myLocationButton; }
        @Override public boolean isRotateGesturesEnabled() { return rotateGestures; }
        @Override public boolean isScrollGesturesEnabled() { return scrollGestures; }
        @Override public boolean isScrollGesturesEnabledDuringRotateOrZoom() { return scrollDuringRotateOrZoom; }
        @Override public boolean isTiltGesturesEnabled() { return tiltGestures; }
        @Override public boolean isZoomControlsEnabled() { return zoomControls; }
        @Override public boolean isZoomGesturesEnabled() { return zoomGestures; }
    }

    /** A plain map (no cloud map id): no advanced markers, no data-driven styling. */
    static final class Capabilities extends Binder implements com.google.android.gms.internal.maps.zzag {
        @Override public IBinder asBinder() { return this; }
        @Override public boolean zzd() { return false; }
        @Override public boolean zze() { return false; }
    }

    // ---- shapes ----

    private <T extends MapShapes.Shape> T add(T shape) {
        shapes.add(shape);
        return shape;
    }

    void remove(MapShapes.Shape shape) { shapes.remove(shape); }

    boolean holds(MapShapes.Shape shape) { return shapes.contains(shape); }

    private <H extends MapShapes.Shape, S> List<S> drawn(Class<H> type, Function<H, S> wrap) {
        List<S> out = new ArrayList<>();
        for (MapShapes.Shape s : shapes) if (type.isInstance(s)) out.add(wrap.apply(type.cast(s)));
        return out;
    }

    /** The shape behind an SDK object (the SDK's equals asks the delegates). */
    private <H extends MapShapes.Shape, S> H find(Class<H> type, Function<H, S> wrap, S sdkObject) {
        for (MapShapes.Shape s : shapes)
            if (type.isInstance(s) && wrap.apply(type.cast(s)).equals(sdkObject)) return type.cast(s);
        throw new IllegalArgumentException(sdkObject + " is not on this map");
    }

    MapShapes.MarkerHost host(Marker marker) { return find(MapShapes.MarkerHost.class, h -> new Marker(h), marker); }

    private void activateLocationSource() {
        call(() -> locationSource.activate(new LocationChanged()));
    }

    /** What the app's LocationSource tells the my-location layer. */
    final class LocationChanged extends Binder implements zzaj {
        @Override public IBinder asBinder() { return this; }
        @Override public void zzd(Location location) { // onLocationChanged
            sourcedLocation = location;
            if (onMyLocationChange != null) call(() -> onMyLocationChange.zzb(ObjectWrapper.wrap(location)));
        }
    }

    // ---- calls into the app's listeners (in this process; RemoteException cannot happen) ----

    interface Remote { void run() throws RemoteException; }
    interface RemoteAsk { boolean run() throws RemoteException; }

    static void call(Remote r) {
        try { r.run(); } catch (RemoteException e) { throw new IllegalStateException(e); }
    }

    static boolean ask(RemoteAsk r) {
        try { return r.run(); } catch (RemoteException e) { throw new IllegalStateException(e); }
    }
}
