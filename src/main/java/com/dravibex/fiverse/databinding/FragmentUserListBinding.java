/*
 * Gives typed access to the fragment_user_list layout with a ConstraintLayout root, resolving four
 * required children through bind after inflate. Unlike bindings that implement ViewBinding, this
 * class declares getRoot on its own and exposes its root and constructor publicly, so instances
 * can come from bind or be built directly from existing views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

/**
 * Views of one campaign page: the paged user list, its loader, error and empty state.
 */
public final class FragmentUserListBinding {

    /**
     * Public, so callers can read the root directly as well as through getRoot; both give the same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView recyclerViewUsers;

    @NonNull
    public final TextView tvError;

    /**
     * Building an instance here skips bind, so none of its existence checks run; the caller must
     * pass the matching views.
     */
    public FragmentUserListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyStateLayout, @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewUsers, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.emptyStateLayout = emptyStateLayout;
        this.progressBarLoading = progressBarLoading;
        this.recyclerViewUsers = recyclerViewUsers;
        this.tvError = tvError;
    }

    /**
     * Not an override, since the class does not implement ViewBinding; an instance cannot be
     * passed where a ViewBinding is expected.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserListBinding bind(@NonNull View rootView) {
        int id;
        // id carries the id of the current lookup out of the labeled block, so the error names the
        // first missing view in the order emptyStateLayout, progressBarLoading, recyclerViewUsers,
        // tvError.
        missingId: {
            id = R.id.emptyStateLayout;
            LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }

            id = R.id.progressBarLoading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.recyclerViewUsers;
            RecyclerView recyclerViewUsers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewUsers == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after all four lookups pass and throws
            // ClassCastException for any other root type.
            return new FragmentUserListBinding((ConstraintLayout) rootView, emptyStateLayout, progressBarLoading, recyclerViewUsers, tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
