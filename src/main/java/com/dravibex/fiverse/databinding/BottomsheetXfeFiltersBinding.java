/*
 * Gives typed access to the views of the bottomsheet_xfe_filters layout so callers skip repeated
 * id lookups. Both inflate methods end in bind, which can also take a root that is already
 * inflated. bind looks up six child views by id in a fixed order. On the first one it cannot find,
 * it throws a NullPointerException naming that id, so a binding returned by bind has every view
 * present. After construction the object only holds final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the XFE filters sheet: the side tabs, the pager of filter lists and the buttons.
 */
public final class BottomsheetXfeFiltersBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final ImageView clearAllIcon;

    @NonNull
    public final ViewPager2 filterPager;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView sideTabsList;

    /**
     * Stores the references as given and checks none of them. Only bind ensures they were all
     * found under one root.
     */
    public BottomsheetXfeFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton applyButton, @NonNull MaterialButton cancelButton, @NonNull ImageView clearAllIcon, @NonNull ViewPager2 filterPager, @NonNull ProgressBar progressBar, @NonNull RecyclerView sideTabsList) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.clearAllIcon = clearAllIcon;
        this.filterPager = filterPager;
        this.progressBar = progressBar;
        this.sideTabsList = sideTabsList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the root's layout_ attributes are not turned into
     * LayoutParams, and the root comes back detached.
     */
    @NonNull
    public static BottomsheetXfeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetXfeFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become LayoutParams of the
        // parent's type. Attaching is done separately below, so the view returned here is the
        // inflated root and not the parent.
        View root = inflater.inflate(R.layout.bottomsheet_xfe_filters, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetXfeFiltersBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a break happens it holds the id of the view that
        // was missing.
        int id;
        // Success returns from inside this labeled block. The code after it runs only when a
        // lookup comes back null and breaks out.
        missingId: {
            id = R.id.applyButton;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.clearAllIcon;
            ImageView clearAllIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearAllIcon == null) {
                break missingId;
            }

            id = R.id.filterPager;
            ViewPager2 filterPager = ViewBindings.findChildViewById(rootView, id);
            if (filterPager == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sideTabsList;
            RecyclerView sideTabsList = ViewBindings.findChildViewById(rootView, id);
            if (sideTabsList == null) {
                break missingId;
            }

            // The cast runs only after all six children are found. A root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new BottomsheetXfeFiltersBinding((ConstraintLayout) rootView, applyButton, cancelButton, clearAllIcon, filterPager, progressBar, sideTabsList);
        }
        // Turns the numeric id into its full resource name, for example
        // com.dravibex.fiverse:id/applyButton when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
