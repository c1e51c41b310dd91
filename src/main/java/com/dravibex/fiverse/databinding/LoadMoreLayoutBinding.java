/*
 * Gives typed access to the load-more button and circular progress indicator of the
 * load_more_layout layout, rooted at a ConstraintLayout. inflate creates the view and passes its
 * root to bind, which checks both children by id and throws a NullPointerException naming the
 * first one absent. Only the three-argument inflate exists, so callers always say whether to
 * attach.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadMoreLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton loadMoreButton;

    /**
     * Named progressBar but typed as CircularProgressIndicator, so the view at R.id.progressBar in
     * this layout must be of that class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * Public, so instances can be built without going through bind.
     */
    public LoadMoreLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton loadMoreButton,
            @NonNull CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.loadMoreButton = loadMoreButton;
        this.progressBar = progressBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root; attaching is done by hand and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.load_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If loadMoreButton is missing, progressBar is never searched and the message names
        // R.id.loadMoreButton.
        missingId: {
            id = R.id.loadMoreButton;
            MaterialButton loadMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new LoadMoreLayoutBinding((ConstraintLayout) rootView, loadMoreButton, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
