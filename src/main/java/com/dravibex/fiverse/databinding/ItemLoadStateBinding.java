/*
 * Gives typed access to the status text, progress bar and retry button of the item_load_state
 * layout, whose root is a LinearLayout. The inflate overloads create the view and pass its root to
 * bind, which resolves the three children in order and throws a NullPointerException naming the
 * first absent one; otherwise it returns the binding.
 */
package com.dravibex.fiverse.databinding;

import com.dravibex.fiverse.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ItemLoadStateBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton retryButton;

    /**
     * Public, so a binding can also be assembled from views the caller already has, without the
     * checks in bind.
     */
    public ItemLoadStateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView statusText, @NonNull ProgressBar progressBar,
            @NonNull MaterialButton retryButton) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is left unattached and receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent; addView
        // below requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_load_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadStateBinding bind(@NonNull View rootView) {
        int id;
        // A null breaks out of this block with id naming the missing view; if statusText and
        // progressBar are found but retryButton is not, id is R.id.retryButton when the exception
        // is built.
        missingId: {
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retryButton;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new ItemLoadStateBinding((LinearLayout) rootView, statusText, progressBar, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
