/*
 * Binds the dialog_feedback layout: a text input with its layout, a progress bar, a
 * FlexRadioGroup, a button and two text views under a RelativeLayout root. inflate can add the
 * root to a parent and then calls bind, and bind may also be used alone. bind fetches the seven
 * children by id in a set order. At the first missing id it throws a NullPointerException naming
 * that id, so a binding returned from bind has every reference filled. Several ids use underscores
 * while the fields use camel case, so renaming either one needs care.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.FlexRadioGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the call feedback dialog: call status radios, remarks, rescheduling date and submit.
 */
public final class DialogFeedbackBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds a TextInputEditText even though the name suggests a plain TextView. Its type comes
     * from the field, not from the name.
     */
    @NonNull
    public final TextInputEditText textView2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FlexRadioGroup rgGroup;

    @NonNull
    public final MaterialButton mbUpdateRecordsBtn;

    @NonNull
    public final TextInputLayout textInputLayout2;

    @NonNull
    public final TextView tvRadioGroupError;

    @NonNull
    public final TextView tvText;

    /**
     * Public and unchecked. Only bind guarantees that the arguments are non-null and come from one
     * layout.
     */
    public DialogFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText textView2, @NonNull ProgressBar progressBar, @NonNull FlexRadioGroup rgGroup, @NonNull MaterialButton mbUpdateRecordsBtn, @NonNull TextInputLayout textInputLayout2, @NonNull TextView tvRadioGroupError, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.textView2 = textView2;
        this.progressBar = progressBar;
        this.rgGroup = rgGroup;
        this.mbUpdateRecordsBtn = mbUpdateRecordsBtn;
        this.textInputLayout2 = textInputLayout2;
        this.tvRadioGroupError = tvRadioGroupError;
        this.tvText = tvText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent shape LayoutParams while inflate still returns the layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        // A null parent combined with attachToParent set to true throws a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textView2;
            TextInputEditText textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The layout id is progress_bar while the field is progressBar. Looking up
            // R.id.progressBar instead would miss this view.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The id rg_group maps to the field rgGroup. The found view must be a FlexRadioGroup,
            // or the assignment throws ClassCastException.
            id = R.id.rg_group;
            FlexRadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgGroup == null) {
                break missingId;
            }

            // The id mb_updateRecordsBtn mixes underscore and camel case, and only the prefix
            // underscore is dropped in the field name.
            id = R.id.mb_updateRecordsBtn;
            MaterialButton mbUpdateRecordsBtn = ViewBindings.findChildViewById(rootView, id);
            if (mbUpdateRecordsBtn == null) {
                break missingId;
            }

            id = R.id.textInputLayout2;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }

            id = R.id.tvRadioGroupError;
            TextView tvRadioGroupError = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioGroupError == null) {
                break missingId;
            }

            // The id is tv_text while the field is tvText. This is the last lookup, so it is
            // reported only when every earlier view was found.
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed. Any non-RelativeLayout root
            // throws ClassCastException here.
            return new DialogFeedbackBinding((RelativeLayout) rootView, textView2, progressBar, rgGroup, mbUpdateRecordsBtn, textInputLayout2, tvRadioGroupError, tvText);
        }
        // Produces a name such as com.dravibex.fiverse:id/progress_bar for the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
