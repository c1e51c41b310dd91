/*
 * Binds the loader layout: a LinearLayout root with a ProgressBar and a TextView message. Unlike
 * most bindings of this kind, it does not implement ViewBinding. Its root field is public, and so
 * is its constructor, so callers can build one directly without any lookup checks. bind treats the
 * root itself as loaderContainer and then resolves the two children. rootView and loaderContainer
 * therefore refer to the same object.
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
 * A loader with its message in a LinearLayout root.
 */
public final class LoaderLayoutBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout loaderContainer;

    @NonNull
    public final ProgressBar loaderProgress;

    @NonNull
    public final TextView loaderMessage;

    /**
     * Public, so bind's checks are skipped when this is called directly. The caller must then pass
     * four non-null views itself.
     */
    public LoaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loaderContainer, @NonNull ProgressBar loaderProgress, @NonNull TextView loaderMessage) {
        this.rootView = rootView;
        this.loaderContainer = loaderContainer;
        this.loaderProgress = loaderProgress;
        this.loaderMessage = loaderMessage;
    }

    /**
     * A plain method here, not an override, because the class does not implement ViewBinding.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point; the view is attached below if
        // requested.
        View root = inflater.inflate(R.layout.loader_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoaderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is reused as the container, so this cast runs before any lookup. A
            // non-LinearLayout root fails with ClassCastException before any id is checked.
            LinearLayout loaderContainer = (LinearLayout) rootView;

            id = R.id.loaderProgress;
            ProgressBar loaderProgress = ViewBindings.findChildViewById(rootView, id);
            if (loaderProgress == null) {
                break missingId;
            }

            // Checked only after loaderProgress was found. If both are missing, the error names
            // loaderProgress.
            id = R.id.loaderMessage;
            TextView loaderMessage = ViewBindings.findChildViewById(rootView, id);
            if (loaderMessage == null) {
                break missingId;
            }

            return new LoaderLayoutBinding((LinearLayout) rootView, loaderContainer, loaderProgress, loaderMessage);
        }
        // id holds whichever of the two lookups failed, resolved here to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
