/*
 * Wraps four CreatePolygonFragment calls as Kotlin Function0 suppliers, so they can be passed as
 * callbacks. Each invoke passes the captured fragment and returns whatever that handler returns.
 */
package app.ui.callbacks;

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;

import kotlin.jvm.functions.Function0;

public final class PolygonSupplier implements Function0 {
    public final int $selector;
    public final CreatePolygonFragment fragment;

    public PolygonSupplier(CreatePolygonFragment obj, int selector) {
        this.$selector = selector;
        this.fragment = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 2 map directly to a handler, and any other value reaches the default
        // branch.
        switch (this.$selector) {
            case 0:
                return CreatePolygonFragment.onErrorDialogAction(this.fragment);
            case 1:
                return CreatePolygonFragment.onErrorDialogDismissed(this.fragment);
            case 2:
                return CreatePolygonFragment.getLocation(this.fragment);
            default:
                // Taken for selector 3 and for any out-of-range selector.
                return CreatePolygonFragment.disableTracking(this.fragment);
        }
    }
}
