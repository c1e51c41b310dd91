/*
 * Stand-in for Google Play services' fused location provider and location settings (not on these
 * machines): LocationServices hands out the in-memory clients of LocationHost. Registered for all
 * tests in robolectric.properties.
 */
package playservices;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {
    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new LocationHost.FusedClient(activity);
    }

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new LocationHost.FusedClient(context);
    }

    @Implementation
    public static SettingsClient getSettingsClient(Activity activity) {
        return new LocationHost.Settings(activity);
    }

    @Implementation
    public static SettingsClient getSettingsClient(Context context) {
        return new LocationHost.Settings(context);
    }
}
