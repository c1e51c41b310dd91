/*
 * Turns any of fifteen CreatePolygonFragment click handlers into a View.OnClickListener. The
 * selector fixed at construction picks the handler, and each handler receives the captured
 * fragment and the clicked view. Several listeners can share one fragment while doing different
 * things.
 */
package app.ui.callbacks;

import android.view.View;

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;

public final class PolygonClickListener implements View.OnClickListener {
    public final int $selector;
    public final CreatePolygonFragment fragment;

    public PolygonClickListener(CreatePolygonFragment obj, int selector) {
        this.$selector = selector;
        this.fragment = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 13 each map to one named handler; all other values reach carrier in the
        // default branch.
        switch (this.$selector) {
            case 0:
                CreatePolygonFragment.out(this.fragment, view);
                break;
            case 1:
                CreatePolygonFragment.invoke(this.fragment, view);
                break;
            case 2:
                CreatePolygonFragment.onActionClick(this.fragment, view);
                break;
            case 3:
                CreatePolygonFragment.onHandleClicks(this.fragment, view);
                break;
            case 4:
                CreatePolygonFragment.onToolClick(this.fragment, view);
                break;
            case 5:
                CreatePolygonFragment.barService(this.fragment, view);
                break;
            case 6:
                CreatePolygonFragment.coordinate(this.fragment, view);
                break;
            case 7:
                CreatePolygonFragment.onOptionClick(this.fragment, view);
                break;
            case 8:
                CreatePolygonFragment.onUpdate(this.fragment, view);
                break;
            case 9:
                CreatePolygonFragment.onStart(this.fragment, view);
                break;
            case 10:
                CreatePolygonFragment.onDestroy(this.fragment, view);
                break;
            case 11:
                CreatePolygonFragment.onViewClicked(this.fragment, view);
                break;
            case 12:
                CreatePolygonFragment.onLayerClick(this.fragment, view);
                break;
            case 13:
                CreatePolygonFragment.onControlClick(this.fragment, view);
                break;
            default:
                // Reached for selector 14 and for any out-of-range value, so a wrong selector
                // silently runs this handler.
                CreatePolygonFragment.carrier(this.fragment, view);
                break;
        }
    }
}
