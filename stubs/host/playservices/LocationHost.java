/*
 * Stand-in for Google Play services' fused location provider and location settings (not on these
 * machines). The app's clients (LocationServices.getFusedLocationProviderClient, getSettingsClient;
 * see ShadowLocationServices) talk to this in-memory host, whose locations come from the test:
 * {@link #setLastLocation} and {@link #deliver}. Settings checks answer from the device's
 * LocationManager, which a test sets through Robolectric's ShadowLocationManager.
 */
package playservices;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.RuntimeEnvironment;

public final class LocationHost {
    private LocationHost() {}

    /** One request for updates: where they go and how many are still wanted. */
    private static final class Registration {
        final LocationRequest request;
        final Executor executor;
        final Object receiver; // LocationCallback or LocationListener
        int left;

        Registration(LocationRequest request, Executor executor, Object receiver) {
            this.request = request;
            this.executor = executor;
            this.receiver = receiver;
            left = request.getMaxUpdates();
        }
    }

    /** The host's state; it lives as long as the application does (one per test). */
    private static final class State {
        Location last;
        boolean mockMode;
        final List<Registration> registrations = new ArrayList<>();
        final List<TaskCompletionSource<Location>> waiting = new ArrayList<>();
    }

    private static Context owner;
    private static State state;

    private static State state() {
        Context app = RuntimeEnvironment.getApplication();
        if (owner != app) {
            owner = app;
            state = new State();
        }
        return state;
    }

    // ---- what a test does ----

    /** A fix at latitude and longitude, now, 5 m accurate. */
    public static Location at(double latitude, double longitude) {
        Location l = new Location("fused");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** The device's last known location, as getLastLocation gives it. */
    public static void setLastLocation(Location location) { state().last = location; }

    /** New fixes: every active request gets them (on its looper or executor), waiting current-location calls the last one. */
    public static void deliver(Location... locations) {
        State s = state();
        List<Location> list = Arrays.asList(locations);
        s.last = locations[locations.length - 1];
        for (Registration r : new ArrayList<>(s.registrations)) {
            if (r.receiver instanceof LocationCallback)
                r.executor.execute(() -> ((LocationCallback) r.receiver).onLocationResult(LocationResult.create(list)));
            else
                for (Location l : list) r.executor.execute(() -> ((LocationListener) r.receiver).onLocationChanged(l));
            if (--r.left <= 0) s.registrations.remove(r);
        }
        for (TaskCompletionSource<Location> t : s.waiting) t.trySetResult(s.last);
        s.waiting.clear();
    }

    /** The requests for updates that are active now. */
    public static List<LocationRequest> requests() {
        List<LocationRequest> out = new ArrayList<>();
        for (Registration r : state().registrations) out.add(r.request);
        return out;
    }

    static Location lastLocation() { return state().last; }

    // ---- the clients ----

    private static boolean permitted(Context c) {
        return c.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || c.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static <T> Task<T> denied() {
        return Tasks.forException(new SecurityException(
                "Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations."));
    }

    private static Executor on(Looper looper) {
        Handler h = new Handler(looper != null ? looper : Looper.getMainLooper());
        return h::post;
    }

    static final class FusedClient implements FusedLocationProviderClient {
        private final Context context;

        FusedClient(Context context) { this.context = context; }

        @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return ApiKey.getSharedApiKey(LocationServices.API, Api.ApiOptions.NO_OPTIONS, null);
        }

        @Override public Task<Location> getLastLocation() { return permitted(context) ? Tasks.forResult(state().last) : denied(); }
        /**
         * The request is ignored in this stub, so no age or accuracy limit filters the cached fix,
         * unlike Play services, which can give null for a fix too old for the request.
         */
        @Override public Task<Location> getLastLocation(LastLocationRequest request) { return getLastLocation(); }

        /**
         * The priority is ignored in this stub, and any cached fix, however old, is returned at
         * once, unlike Play services, which computes a fresh location for the call.
         */
        @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            if (!permitted(context)) return denied();
            if (state().last != null) return Tasks.forResult(state().last);
            TaskCompletionSource<Location> t = token != null ? new TaskCompletionSource<>(token) : new TaskCompletionSource<>();
            state().waiting.add(t);
            return t.getTask();
        }
        @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            return getCurrentLocation(request.getPriority(), token);
        }

        private Task<Void> register(LocationRequest request, Executor executor, Object receiver) {
            if (!permitted(context)) return denied();
            remove(receiver);
            state().registrations.add(new Registration(request, executor, receiver));
            return Tasks.forResult(null);
        }

        private Task<Void> remove(Object receiver) {
            state().registrations.removeIf(r -> r.receiver == receiver);
            return Tasks.forResult(null);
        }

        @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationListener l) { return register(r, e, l); }
        @Override public Task<Void> requestLocationUpdates(LocationRequest r, LocationListener l, Looper looper) { return register(r, on(looper), l); }
        @Override public Task<Void> requestLocationUpdates(LocationRequest r, LocationCallback c, Looper looper) { return register(r, on(looper), c); }
        @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationCallback c) { return register(r, e, c); }
        @Override public Task<Void> removeLocationUpdates(LocationListener l) { return remove(l); }
        @Override public Task<Void> removeLocationUpdates(LocationCallback c) { return remove(c); }

        /**
         * Does nothing in this stub; Play services delivers batched locations to registered
         * receivers before this task completes.
         */
        @Override public Task<Void> flushLocations() { return Tasks.forResult(null); }
        @Override public Task<Void> setMockMode(boolean on) {
            if (!permitted(context)) return denied();
            state().mockMode = on;
            return Tasks.forResult(null);
        }
        @Override public Task<Void> setMockLocation(Location location) {
            if (!state().mockMode) return Tasks.forException(new IllegalStateException("mock mode is off"));
            deliver(location);
            return Tasks.forResult(null);
        }

        // not called by the app
        @Override public Task<LocationAvailability> getLocationAvailability() { throw unsupported(); }
        @Override public Task<Void> requestLocationUpdates(LocationRequest r, PendingIntent p) { throw unsupported(); }
        @Override public Task<Void> removeLocationUpdates(PendingIntent p) { throw unsupported(); }
        @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, Executor e, DeviceOrientationListener l) { throw unsupported(); }
        @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, DeviceOrientationListener l, Looper looper) { throw unsupported(); }
        @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener l) { throw unsupported(); }

        private static UnsupportedOperationException unsupported() {
            return new UnsupportedOperationException("not stood in for by the location host stand-in");
        }
    }

    /** Location settings: satisfied when the device has location on with GPS or network location enabled. */
    static final class Settings implements SettingsClient {
        private final Context context;

        Settings(Context context) { this.context = context; }

        @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return ApiKey.getSharedApiKey(LocationServices.API, Api.ApiOptions.NO_OPTIONS, null);
        }

        /**
         * The request's contents are ignored in this stub; only the device's location switch and
         * the GPS and network providers decide the result. Play services checks the settings
         * against the priorities and needs the request names.
         */
        @Override public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationManager lm = context.getSystemService(LocationManager.class);
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (lm.isLocationEnabled() && (gps || network)) {
                // These states are fixed flags in this stub, not the device's real Bluetooth or
                // usable-provider status.
                LocationSettingsStates states = new LocationSettingsStates(gps, network, false, true, true, false);
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
            }
            PendingIntent turnOn = PendingIntent.getActivity(context, 0,
                    new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                    new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is off", turnOn)));
        }

        /**
         * In this stub the network provider's enabled state decides this, whereas Play services
         * reads its own Google Location Accuracy setting.
         */
        @Override public Task<Boolean> isGoogleLocationAccuracyEnabled() {
            return Tasks.forResult(context.getSystemService(LocationManager.class).isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }
    }
}
