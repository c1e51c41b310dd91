/*
 * Binds the feasibility_progress_layout layout, whose root is itself the LinearLayout that holds a
 * progress indicator and its text. inflate optionally adds the root to a parent and then calls
 * bind. bind checks for two children and throws a NullPointerException naming the first one
 * missing.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

/**
 * A download bar of one feasibility layer: indicator and text in a LinearLayout root.
 */
public final class FeasibilityProgressLayoutBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView, because bind assigns the root itself to both fields.
     */
    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final TextView progressText;

    public FeasibilityProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressLayout, @NonNull ProgressBar progressIndicator, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.progressIndicator = progressIndicator;
        this.progressText = progressText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeasibilityProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeasibilityProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams. The root is attached below so that bind always
        // receives the inflated view itself.
        View root = inflater.inflate(R.layout.feasibility_progress_layout, parent, false);
        // If attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeasibilityProgressLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view carries the progressLayout id itself, so it is cast here instead of
            // searched for. A root that is not a LinearLayout throws ClassCastException before any
            // lookup runs.
            LinearLayout progressLayout = (LinearLayout) rootView;

            // findChildViewById searches below the root. Only the two inner views are checked for
            // null.
            id = R.id.progressIndicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            return new FeasibilityProgressLayoutBinding((LinearLayout) rootView, progressLayout, progressIndicator, progressText);
        }
        // Names the missing id in full, for example com.dravibex.fiverse:id/progressText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
