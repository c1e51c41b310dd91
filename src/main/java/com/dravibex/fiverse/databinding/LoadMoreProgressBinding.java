/*
 * Gives typed access to the single circular progress indicator of the load_more_progress layout,
 * rooted at a ConstraintLayout. Both inflate overloads end in bind, which requires that one child
 * and throws a NullPointerException naming R.id.circularProgressIndicator if it is absent.
 */
package com.dravibex.fiverse.databinding;

import com.dravibex.fiverse.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadMoreProgressBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;

    /**
     * Public, so a binding can be made without bind's presence check.
     */
    public LoadMoreProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressIndicator circularProgressIndicator) {
        this.rootView = rootView;
        this.circularProgressIndicator = circularProgressIndicator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; addView needs a non-null parent.
        View root = inflater.inflate(R.layout.load_more_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.circularProgressIndicator;
            CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressIndicator == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; a different root class
            // throws ClassCastException here.
            return new LoadMoreProgressBinding((ConstraintLayout) rootView, circularProgressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
