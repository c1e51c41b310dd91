/*
 * Stand-in for Google Play services' map host (not on these machines): the Maps SDK asks this one
 * loader for the host's creator, and gets the in-memory one (MapHost) instead of looking for the
 * Play services package. Registered for all tests in robolectric.properties.
 */
package playservices;

import android.content.Context;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.internal.zzf;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = zzcc.class, isInAndroidSdk = false)
public class ShadowMapsHostLoader {
    @Implementation
    public static zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return MapHost.INSTANCE;
    }
}
