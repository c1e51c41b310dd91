/*
 * Callback for messages that carry a channel name and a Bundle payload.
 */
package app.listeners;

import android.os.Bundle;

public interface BundleListener {
    void onMessage(String channel, Bundle payload);
}
