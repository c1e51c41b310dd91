/*
 * Stand-in for Google Play services' map host (not on these machines): the markers, polylines,
 * polygons, circles, ground overlays and tile overlays that a map holds, kept in memory. Each class
 * implements the delegate interface that the Maps SDK's model class (Marker, Polyline, ...) calls;
 * the comment on each member names the SDK member that reaches it.
 */
package playservices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzao;
import com.google.android.gms.internal.maps.zzar;
import com.google.android.gms.internal.maps.zzaw;
import com.google.android.gms.internal.maps.zzn;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one class per kind of shape. Each class is a Binder that copies its options into plain
 * fields and answers the SDK's get and set calls straight from those fields. remove hands the
 * shape back to its GoogleMapHost, and isOnMap asks that same map whether it still holds the
 * shape. hashCode uses identity, and equals compares by reference.
 */
public final class MapShapes {
    private MapShapes() {}

    /** What every shape on a map has: an id, a z-index, visibility, clickability and a tag. */
    public abstract static class Shape extends Binder implements IInterface {
        final GoogleMapHost map;
        final String id;
        float zIndex;
        boolean visible = true;
        boolean clickable;
        IObjectWrapper tag = ObjectWrapper.wrap(null); // a shape never tagged has a null tag

        Shape(GoogleMapHost map, String id) {
            this.map = map;
            this.id = id;
        }

        @Override public IBinder asBinder() { return this; }

        /** Whether the shape is still on its map. */
        public boolean isOnMap() { return map.holds(this); }
    }

    /** Marker. */
    public static final class MarkerHost extends Shape implements zzaj {
        LatLng position;
        String title, snippet;
        IObjectWrapper icon;
        float alpha, rotation, anchorU, anchorV, infoAnchorU, infoAnchorV;
        boolean draggable, flat, infoWindowShown;

        MarkerHost(GoogleMapHost map, String id, MarkerOptions o) {
            super(map, id);
            position = o.getPosition();
            title = o.getTitle();
            snippet = o.getSnippet();
            icon = o.getIcon() == null ? null : o.getIcon().zza();
            alpha = o.getAlpha();
            rotation = o.getRotation();
            anchorU = o.getAnchorU();
            anchorV = o.getAnchorV();
            infoAnchorU = o.getInfoWindowAnchorU();
            infoAnchorV = o.getInfoWindowAnchorV();
            draggable = o.isDraggable();
            flat = o.isFlat();
            visible = o.isVisible();
            zIndex = o.getZIndex();
            clickable = true;
        }

        /** The icon the marker shows (null: the default marker). */
        public MapHost.Icon icon() { return icon == null ? null : MapHost.Icon.of(icon); }

        @Override public float zzd() { return alpha; } // getAlpha
        @Override public float zze() { return rotation; } // getRotation
        @Override public float zzf() { return zIndex; } // getZIndex
        @Override public int zzg() { return System.identityHashCode(this); } // hashCode
        /**
         * This stub has no icon view for advanced markers and always returns null, unlike the SDK,
         * where an advanced marker returns the icon view it was given.
         */
        @Override public IObjectWrapper zzh() { return null; } // (advanced markers' icon view)
        @Override public IObjectWrapper zzi() { return tag; } // getTag
        @Override public LatLng zzj() { return position; } // getPosition
        @Override public String zzk() { return id; } // getId
        @Override public String zzl() { return snippet; } // getSnippet
        @Override public String zzm() { return title; } // getTitle
        @Override public void zzn() { infoWindowShown = false; } // hideInfoWindow
        @Override public void zzo() { map.remove(this); } // remove
        @Override public void zzp(float a) { alpha = a; } // setAlpha
        @Override public void zzq(float u, float v) { anchorU = u; anchorV = v; } // setAnchor
        @Override public void zzr(boolean d) { draggable = d; } // setDraggable
        @Override public void zzs(boolean f) { flat = f; } // setFlat
        @Override public void zzt(IObjectWrapper i) { icon = i; } // setIcon
        /**
         * This stub ignores the icon view passed for an advanced marker, unlike the SDK, where
         * setIconView sets the view the marker shows.
         */
        @Override public void zzu(IObjectWrapper v) {} // (advanced markers' icon view)
        @Override public void zzv(float u, float v) { infoAnchorU = u; infoAnchorV = v; } // setInfoWindowAnchor
        @Override public void zzw(LatLng p) { position = p; } // setPosition
        @Override public void zzx(float r) { rotation = r; } // setRotation
        @Override public void zzy(String s) { snippet = s; } // setSnippet
        @Override public void zzz(IObjectWrapper t) { tag = t; } // setTag
        @Override public void zzA(String t) { title = t; } // setTitle
        @Override public void zzB(boolean v) { visible = v; } // setVisible
        @Override public void zzC(float z) { zIndex = z; } // setZIndex
        @Override public void zzD() { if (title != null) infoWindowShown = true; } // showInfoWindow
        @Override public boolean zzE(zzaj other) { return other == this; } // equals
        @Override public boolean zzF() { return draggable; } // isDraggable
        @Override public boolean zzG() { return flat; } // isFlat
        @Override public boolean zzH() { return infoWindowShown; } // isInfoWindowShown
        @Override public boolean zzI() { return visible; } // isVisible
    }

    /** Polyline. */
    public static final class PolylineHost extends Shape implements zzar {
        List<LatLng> points;
        List pattern, spans = new ArrayList<>();
        float width;
        int color, jointType;
        boolean geodesic;
        Cap startCap, endCap;

        PolylineHost(GoogleMapHost map, String id, PolylineOptions o) {
            super(map, id);
            points = new ArrayList<>(o.getPoints());
            pattern = o.getPattern();
            width = o.getWidth();
            color = o.getColor();
            jointType = o.getJointType();
            geodesic = o.isGeodesic();
            startCap = o.getStartCap();
            endCap = o.getEndCap();
            visible = o.isVisible();
            clickable = o.isClickable();
            zIndex = o.getZIndex();
        }

        @Override public float zzd() { return width; } // getWidth
        @Override public float zze() { return zIndex; } // getZIndex
        @Override public int zzf() { return color; } // getColor
        @Override public int zzg() { return jointType; } // getJointType
        @Override public int zzh() { return System.identityHashCode(this); } // hashCode
        @Override public IObjectWrapper zzi() { return tag; } // getTag
        @Override public Cap zzj() { return endCap; } // getEndCap
        @Override public Cap zzk() { return startCap; } // getStartCap
        @Override public String zzl() { return id; } // getId
        @Override public List zzm() { return pattern; } // getPattern
        @Override public List zzn() { return new ArrayList<>(points); } // getPoints
        @Override public List zzo() { return spans; } // getSpans
        @Override public void zzp() { map.remove(this); } // remove
        @Override public void zzq(boolean c) { clickable = c; } // setClickable
        @Override public void zzr(int c) { color = c; } // setColor
        @Override public void zzs(Cap c) { endCap = c; } // setEndCap
        @Override public void zzt(boolean g) { geodesic = g; } // setGeodesic
        @Override public void zzu(int j) { jointType = j; } // setJointType
        @Override public void zzv(List p) { pattern = p; } // setPattern
        @Override public void zzw(List p) { points = new ArrayList<>(p); } // setPoints
        @Override public void zzx(List s) { spans = s; } // setSpans
        @Override public void zzy(Cap c) { startCap = c; } // setStartCap
        @Override public void zzz(IObjectWrapper t) { tag = t; } // setTag
        @Override public void zzA(boolean v) { visible = v; } // setVisible
        @Override public void zzB(float w) { width = w; } // setWidth
        @Override public void zzC(float z) { zIndex = z; } // setZIndex
        @Override public boolean zzD(zzar other) { return other == this; } // equals
        @Override public boolean zzE() { return clickable; } // isClickable
        @Override public boolean zzF() { return geodesic; } // isGeodesic
        @Override public boolean zzG() { return visible; } // isVisible
    }

    /** Polygon. */
    public static final class PolygonHost extends Shape implements zzao {
        List<LatLng> points;
        List holes, strokePattern;
        float strokeWidth;
        int strokeColor, fillColor, strokeJointType;
        boolean geodesic;

        PolygonHost(GoogleMapHost map, String id, PolygonOptions o) {
            super(map, id);
            points = new ArrayList<>(o.getPoints());
            holes = new ArrayList<>(o.getHoles());
            strokePattern = o.getStrokePattern();
            strokeWidth = o.getStrokeWidth();
            strokeColor = o.getStrokeColor();
            fillColor = o.getFillColor();
            strokeJointType = o.getStrokeJointType();
            geodesic = o.isGeodesic();
            visible = o.isVisible();
            clickable = o.isClickable();
            zIndex = o.getZIndex();
        }

        @Override public float zzd() { return strokeWidth; } // getStrokeWidth
        @Override public float zze() { return zIndex; } // getZIndex
        @Override public int zzf() { return fillColor; } // getFillColor
        @Override public int zzg() { return strokeColor; } // getStrokeColor
        @Override public int zzh() { return strokeJointType; } // getStrokeJointType
        @Override public int zzi() { return System.identityHashCode(this); } // hashCode
        @Override public IObjectWrapper zzj() { return tag; } // getTag
        @Override public String zzk() { return id; } // getId
        @Override public List zzl() { return holes; } // getHoles
        @Override public List zzm() { return new ArrayList<>(points); } // getPoints
        @Override public List zzn() { return strokePattern; } // getStrokePattern
        @Override public void zzo() { map.remove(this); } // remove
        @Override public void zzp(boolean c) { clickable = c; } // setClickable
        @Override public void zzq(int c) { fillColor = c; } // setFillColor
        @Override public void zzr(boolean g) { geodesic = g; } // setGeodesic
        @Override public void zzs(List h) { holes = new ArrayList<>(h); } // setHoles
        @Override public void zzt(List p) { points = new ArrayList<>(p); } // setPoints
        @Override public void zzu(int c) { strokeColor = c; } // setStrokeColor
        @Override public void zzv(int j) { strokeJointType = j; } // setStrokeJointType
        @Override public void zzw(List p) { strokePattern = p; } // setStrokePattern
        @Override public void zzx(float w) { strokeWidth = w; } // setStrokeWidth
        @Override public void zzy(IObjectWrapper t) { tag = t; } // setTag
        @Override public void zzz(boolean v) { visible = v; } // setVisible
        @Override public void zzA(float z) { zIndex = z; } // setZIndex
        @Override public boolean zzB(zzao other) { return other == this; } // equals
        @Override public boolean zzC() { return clickable; } // isClickable
        @Override public boolean zzD() { return geodesic; } // isGeodesic
        @Override public boolean zzE() { return visible; } // isVisible
    }

    /** Circle. */
    public static final class CircleHost extends Shape implements zzn {
        LatLng center;
        double radius;
        float strokeWidth;
        int strokeColor, fillColor;
        List strokePattern;

        CircleHost(GoogleMapHost map, String id, CircleOptions o) {
            super(map, id);
            center = o.getCenter();
            radius = o.getRadius();
            strokeWidth = o.getStrokeWidth();
            strokeColor = o.getStrokeColor();
            fillColor = o.getFillColor();
            strokePattern = o.getStrokePattern();
            visible = o.isVisible();
            clickable = o.isClickable();
            zIndex = o.getZIndex();
        }

        @Override public double zzd() { return radius; } // getRadius
        @Override public float zze() { return strokeWidth; } // getStrokeWidth
        @Override public float zzf() { return zIndex; } // getZIndex
        @Override public int zzg() { return fillColor; } // getFillColor
        @Override public int zzh() { return strokeColor; } // getStrokeColor
        @Override public int zzi() { return System.identityHashCode(this); } // hashCode
        @Override public IObjectWrapper zzj() { return tag; } // getTag
        @Override public LatLng zzk() { return center; } // getCenter
        @Override public String zzl() { return id; } // getId
        @Override public List zzm() { return strokePattern; } // getStrokePattern
        @Override public void zzn() { map.remove(this); } // remove
        @Override public void zzo(LatLng c) { center = c; } // setCenter
        @Override public void zzp(boolean c) { clickable = c; } // setClickable
        @Override public void zzq(int c) { fillColor = c; } // setFillColor
        @Override public void zzr(double r) { radius = r; } // setRadius
        @Override public void zzs(int c) { strokeColor = c; } // setStrokeColor
        @Override public void zzt(List p) { strokePattern = p; } // setStrokePattern
        @Override public void zzu(float w) { strokeWidth = w; } // setStrokeWidth
        @Override public void zzv(IObjectWrapper t) { tag = t; } // setTag
        @Override public void zzw(boolean v) { visible = v; } // setVisible
        @Override public void zzx(float z) { zIndex = z; } // setZIndex
        @Override public boolean zzy(zzn other) { return other == this; } // equals
        @Override public boolean zzz() { return clickable; } // isClickable
        @Override public boolean zzA() { return visible; } // isVisible
    }

    /** Ground overlay: an image laid on the ground by a position and a size in metres, or by bounds. */
    public static final class GroundOverlayHost extends Shape implements zzx {
        static final double METRES_PER_DEGREE = 111_320d;
        IObjectWrapper image;
        LatLng position;
        float width, height, bearing, transparency, anchorU, anchorV;

        GroundOverlayHost(GoogleMapHost map, String id, GroundOverlayOptions o) {
            super(map, id);
            image = o.getImage().zza();
            anchorU = o.getAnchorU();
            anchorV = o.getAnchorV();
            bearing = o.getBearing();
            transparency = o.getTransparency();
            visible = o.isVisible();
            clickable = o.isClickable();
            zIndex = o.getZIndex();
            if (o.getBounds() != null) {
                zzu(o.getBounds());
            } else {
                position = o.getLocation();
                width = o.getWidth();
                height = o.getHeight() > 0 ? o.getHeight() : width;
            }
        }

        /** The bounds that the position, size and anchor cover. */
        LatLngBounds bounds() {
            double dLat = height / METRES_PER_DEGREE;
            double dLng = width / (METRES_PER_DEGREE * Math.cos(Math.toRadians(position.latitude)));
            double north = position.latitude + anchorV * dLat, west = position.longitude - anchorU * dLng;
            return new LatLngBounds(new LatLng(north - dLat, west), new LatLng(north, west + dLng));
        }

        @Override public float zzd() { return bearing; } // getBearing
        @Override public float zze() { return height; } // getHeight
        @Override public float zzf() { return transparency; } // getTransparency
        @Override public float zzg() { return width; } // getWidth
        @Override public float zzh() { return zIndex; } // getZIndex
        @Override public int zzi() { return System.identityHashCode(this); } // hashCode
        @Override public IObjectWrapper zzj() { return tag; } // getTag
        @Override public LatLng zzk() { return position; } // getPosition
        @Override public LatLngBounds zzl() { return bounds(); } // getBounds
        @Override public String zzm() { return id; } // getId
        @Override public void zzn() { map.remove(this); } // remove
        @Override public void zzo(float b) { bearing = b; } // setBearing
        @Override public void zzp(boolean c) { clickable = c; } // setClickable
        @Override public void zzq(float w) { height = width > 0 ? height * w / width : w; width = w; } // setDimensions(width)
        @Override public void zzr(float w, float h) { width = w; height = h; } // setDimensions(width, height)
        @Override public void zzs(IObjectWrapper i) { image = i; } // setImage
        @Override public void zzt(LatLng p) { position = p; } // setPosition
        @Override public void zzu(LatLngBounds b) { // setPositionFromBounds
            double north = b.northeast.latitude, south = b.southwest.latitude;
            double east = b.northeast.longitude, west = b.southwest.longitude;
            position = new LatLng(north - anchorV * (north - south), west + anchorU * (east - west));
            height = (float) ((north - south) * METRES_PER_DEGREE);
            width = (float) ((east - west) * METRES_PER_DEGREE * Math.cos(Math.toRadians(position.latitude)));
        }
        @Override public void zzv(IObjectWrapper t) { tag = t; } // setTag
        @Override public void zzw(float t) { transparency = t; } // setTransparency
        @Override public void zzx(boolean v) { visible = v; } // setVisible
        @Override public void zzy(float z) { zIndex = z; } // setZIndex
        @Override public boolean zzz(zzx other) { return other == this; } // equals
        @Override public boolean zzA() { return clickable; } // isClickable
        @Override public boolean zzB() { return visible; } // isVisible
    }

    /** Tile overlay: its tiles come from the app's TileProvider when a test asks for them. */
    public static final class TileOverlayHost extends Shape implements zzaw {
        final TileProvider provider;
        float transparency;
        boolean fadeIn;
        int cacheClears;

        TileOverlayHost(GoogleMapHost map, String id, TileOverlayOptions o) {
            super(map, id);
            provider = o.getTileProvider();
            transparency = o.getTransparency();
            fadeIn = o.getFadeIn();
            visible = o.isVisible();
            zIndex = o.getZIndex();
        }

        /** The tile the overlay's provider gives for x, y and zoom (TileProvider.NO_TILE: none). */
        public com.google.android.gms.maps.model.Tile tile(int x, int y, int zoom) { return provider.getTile(x, y, zoom); }

        @Override public float zzd() { return transparency; } // getTransparency
        @Override public float zze() { return zIndex; } // getZIndex
        @Override public int zzf() { return System.identityHashCode(this); } // hashCode
        @Override public String zzg() { return id; } // getId
        /**
         * This stub keeps no tile cache and only counts the calls; tile asks the provider afresh
         * each time. The SDK instead drops its cached tiles so that they are requested again.
         */
        @Override public void zzh() { cacheClears++; } // clearTileCache
        @Override public void zzi() { map.remove(this); } // remove
        @Override public void zzj(boolean f) { fadeIn = f; } // setFadeIn
        @Override public void zzk(float t) { transparency = t; } // setTransparency
        @Override public void zzl(boolean v) { visible = v; } // setVisible
        @Override public void zzm(float z) { zIndex = z; } // setZIndex
        @Override public boolean zzn(zzaw other) { return other == this; } // equals
        @Override public boolean zzo() { return fadeIn; } // getFadeIn
        @Override public boolean zzp() { return visible; } // isVisible
    }
}
