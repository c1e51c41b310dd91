/*
 * Runs one of two CreatePolygonFragment actions when posted as a Runnable. Selector 0 requests
 * polygon submission; any other value runs writeKvInt on the fragment.
 */
package app.ui.callbacks;

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;

public final class PolygonRunnable implements Runnable {
    public final int $selector;
    public final CreatePolygonFragment fragment;

    public PolygonRunnable(CreatePolygonFragment obj, int selector) {
        this.$selector = selector;
        this.fragment = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The choice is fixed at construction, so reusing one instance always repeats the same
        // action.
        switch (this.$selector) {
            case 0:
                CreatePolygonFragment.onSubmitPolygonRequested(this.fragment);
                break;
            default:
                CreatePolygonFragment.writeKvInt(this.fragment);
                break;
        }
    }
}
