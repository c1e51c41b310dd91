/*
 * Gives typed access to the check box, radio button and text view of the item_filter layout,
 * rooted at a ConstraintLayout. Both inflate overloads end in bind, which requires all three
 * children, so the layout must contain both the check box and the radio button; a missing one
 * makes bind throw a NullPointerException naming it.
 */
package com.dravibex.fiverse.databinding;

import com.dravibex.fiverse.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemFilterBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView textView;

    /**
     * Public, so a binding can be built from existing views without bind's checks.
     */
    public ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull RadioButton radioButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.radioButton = radioButton;
        this.textView = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root; the later addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go check box, radio button, text view; a null breaks out of the block with id
        // naming that view, so R.id.radioButton is reported when only the check box is found.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the item_filter root to be a ConstraintLayout.
            return new ItemFilterBinding((ConstraintLayout) rootView, checkBox, radioButton, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
