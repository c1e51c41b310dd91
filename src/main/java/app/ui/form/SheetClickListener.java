/*
 * Routes a form sheet's button clicks by kind to a static FormBottomSheet handler, passing the
 * sheet and the clicked view. Kind 0 submits, 1 adds an operator, and any other value closes.
 */
package app.ui.form;

import android.view.View;

import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet;

public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final FormBottomSheet sheet;

    public SheetClickListener(FormBottomSheet formBottomSheet, int i) {
        this.kind = i;
        this.sheet = formBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FormBottomSheet.onSubmitClicked(this.sheet, view);
                return;
            case 1:
                FormBottomSheet.onAddOperatorClicked(this.sheet, view);
                return;
            default:
                FormBottomSheet.onCloseClicked(this.sheet, view);
                return;
        }
    }
}
