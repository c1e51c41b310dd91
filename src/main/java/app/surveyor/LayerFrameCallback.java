/*
 * A Choreographer frame callback whose work is chosen by kind when it is built. Kinds 0 to 5 read
 * target as a LayerTransaction and payload as a Function0. They log under the MapLayerController
 * tag that the transaction reached the map (removal for 0 to 2, plotted for 3 to 5) and then run
 * the callback. Any other kind reads target as a ProfileInstallerInitializer and payload as a
 * Context, and schedules a ToastLocaleTask of kind 3 on the main looper.
 */
package app.surveyor;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.dravibex.fiverse.core.enums.LayerTransaction;
import com.dravibex.fiverse.surveyor.presentation.MapLayerController;

import java.util.Random;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class LayerFrameCallback implements Choreographer.FrameCallback {
    /**
     * Target and payload are untyped; their real types depend on kind, and a mismatch throws
     * ClassCastException in doFrame.
     */
    public final Object target;
    public final Object payload;
    public final int kind;

    public LayerFrameCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void doFrame(long j) {
        // The frame time is not used; only kind decides what runs.
        switch (this.kind) {
            case 0: {
                MapLayerController.Companion companion = MapLayerController.Companion;
                LayerTransaction action = (LayerTransaction) this.target;
                Function0 callback = (Function0) this.payload;
                // Timber.tag applies to the next log call only, so it has to come right before
                // Timber.d.
                Timber.tag("MapLayerController");
                Timber.d(action + ": : REMOVAL and map updated!");
                // The callback runs after logging, on the frame the Choreographer delivers.
                callback.invoke();
                return;
            }
            case 1: {
                MapLayerController.Companion companion = MapLayerController.Companion;
                LayerTransaction action = (LayerTransaction) this.target;
                Function0 callback = (Function0) this.payload;
                Timber.tag("MapLayerController");
                Timber.d(action + ": : REMOVAL and map updated!");
                callback.invoke();
                return;
            }
            case 2: {
                MapLayerController.Companion companion = MapLayerController.Companion;
                LayerTransaction action = (LayerTransaction) this.target;
                Function0 callback = (Function0) this.payload;
                Timber.tag("MapLayerController");
                Timber.d(action + ": : REMOVAL and map updated!");
                callback.invoke();
                return;
            }
            case 3: {
                MapLayerController.Companion companion = MapLayerController.Companion;
                LayerTransaction action = (LayerTransaction) this.target;
                Function0 callback = (Function0) this.payload;
                Timber.tag("MapLayerController");
                Timber.d(action + ": : PLOTTED and map updated!");
                callback.invoke();
                return;
            }
            case 4: {
                MapLayerController.Companion companion = MapLayerController.Companion;
                LayerTransaction action = (LayerTransaction) this.target;
                Function0 callback = (Function0) this.payload;
                Timber.tag("MapLayerController");
                Timber.d(action + ": : PLOTTED and map updated!");
                callback.invoke();
                return;
            }
            case 5: {
                MapLayerController.Companion companion = MapLayerController.Companion;
                LayerTransaction action = (LayerTransaction) this.target;
                Function0 callback = (Function0) this.payload;
                Timber.tag("MapLayerController");
                Timber.d(action + ": : PLOTTED and map updated!");
                callback.invoke();
                return;
            }
            default: {
                ((ProfileInstallerInitializer) this.target).getClass();
                // Handler.createAsync exists from API 28 and its messages are not held back by
                // synchronization barriers; older versions fall back to a plain main-looper
                // handler.
                Handler handler = (Build.VERSION.SDK_INT >= 28) ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // max is 1000, so nextInt gives 0 to 999; a draw of 250, for example, delays the
                // task by 5250 ms.
                int max = Math.max(1000, 1);
                // Starts the profile write after a random delay of 5 to 6 seconds.
                handler.postDelayed(new ToastLocaleTask((Context) this.payload, 3), ((long) new Random().nextInt(max)) + 5000);
                return;
            }
        }
    }
}
