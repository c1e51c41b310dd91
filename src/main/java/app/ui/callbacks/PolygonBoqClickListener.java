/*
 * Routes a click to one of two handlers that need several captured objects, selected by the
 * integer fixed at construction. Selector 0 forwards to the save-and-exit dialog action of
 * CreatePolygonFragment; any other selector forwards to BoqFormFragment's remove-field handler.
 * The four generic fields are reinterpreted per branch, so the caller must pass objects whose
 * types match the branch it chooses.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dravibex.fiverse.databinding.BoqItemLayoutBinding;
import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormDto;
import com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormFragment;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;

public final class PolygonBoqClickListener implements View.OnClickListener {
    public final int $selector;
    public final Object control;
    public final Object extra;
    public final Object extra2;
    public final Object host;
    public final View view;

    /**
     * The argument order differs from the field order: obj becomes host, obj2 control, obj3 extra
     * and obj4 extra2.
     */
    public PolygonBoqClickListener(Object obj, View view, Object obj2, Object obj3, Object obj4, int selector) {
        this.$selector = selector;
        this.host = obj;
        this.view = view;
        this.control = obj2;
        this.extra = obj3;
        this.extra2 = obj4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$selector) {
            case 0:
                // The clicked view is passed last, after the captured view and the two buttons and
                // text view held in control, extra and extra2.
                CreatePolygonFragment.onResumeSaveExitDialogAction((CreatePolygonFragment) this.host, this.view, (MaterialButton) this.control, (MaterialButton) this.extra, (AppCompatTextView) this.extra2, view);
                break;
            default:
                BoqFormDto boqFormDto = (BoqFormDto) this.extra;
                BoqItemLayoutBinding boqItemLayoutBinding = (BoqItemLayoutBinding) this.extra2;
                // In this branch host holds the LinearLayout, view the ConstraintLayout and
                // control the fragment, unlike the polygon branch.
                LinearLayout linearLayout = (LinearLayout) this.host;
                BoqFormFragment.onRemoveFieldClick(linearLayout, (ConstraintLayout) this.view, (BoqFormFragment) this.control, boqFormDto, boqItemLayoutBinding, view);
                break;
        }
    }
}
