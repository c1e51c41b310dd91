/*
 * Captures a form sheet together with the spinner, layout and card of one operator row. On a
 * click, it passes them, with the clicked view, to a static FormBottomSheet removal handler chosen
 * by kind: 0 removes an operator layout, and any other value removes a set-up operator layout.
 */
package app.ui.form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet;

public final class SpinnerClickListener implements View.OnClickListener {
    public final int kind;
    public final LinearLayout layout;
    public final FormBottomSheet sheet;
    public final CardView card;
    public final Spinner spinner;

    /**
     * The kind argument comes last here but is assigned first; the others map directly to fields
     * of the same type.
     */
    public SpinnerClickListener(FormBottomSheet formBottomSheet, Spinner spinner, LinearLayout linearLayout, CardView cardView, int i) {
        this.kind = i;
        this.sheet = formBottomSheet;
        this.spinner = spinner;
        this.layout = linearLayout;
        this.card = cardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FormBottomSheet.removeOperatorLayout(this.sheet, this.spinner, this.layout, this.card, view);
                return;
            default:
                FormBottomSheet.removeSetUpOperatorLayout(this.sheet, this.spinner, this.layout, this.card, view);
                return;
        }
    }
}
