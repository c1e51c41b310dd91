/*
 * Resolves the fragment_xfe_user_listing layout into typed references to four required children
 * under a ConstraintLayout root. inflate hands the inflated tree to bind, which looks each child
 * up in order and throws NullPointerException naming the first absent id. bind only finds views:
 * it sets no adapter on viewPager and connects nothing to tabLayout. The class has a public
 * constructor and root and does not implement ViewBinding.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the user-listing dialog: close, campaign tabs, their pager and the progress bar.
 */
public final class FragmentXfeUserListingBinding {

    /**
     * The public field and getRoot both hand out this same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Direct construction bypasses bind's lookups, so the caller is responsible for passing
     * non-null views from the matching layout.
     */
    public FragmentXfeUserListingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXfeUserListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXfeUserListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only provides layout params, and addView below
        // handles attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_xfe_user_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXfeUserListingBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id precedes its lookup, so after a break id identifies the missing
        // view; lookup order is ivClose, progressBar, tabLayout, viewPager.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails here with ClassCastException,
            // after all children were found.
            return new FragmentXfeUserListingBinding((ConstraintLayout) rootView, ivClose, progressBar, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
