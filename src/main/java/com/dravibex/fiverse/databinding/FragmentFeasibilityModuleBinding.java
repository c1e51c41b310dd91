/*
 * Gives typed access to the feasibility screen's map container, filter button, two progress
 * sections and loader, the last three as nested bindings of their own layouts. inflate uses
 * R.layout.fragment_feasibility_module and hands the root to bind, which finds each view by id and
 * wraps each included layout in its binding class before constructing the object. A missing id
 * stops bind at once with a NullPointerException naming it.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the feasibility map: the map, the XFE filter button, the FTTH and FWA download bars and the not-feasible loader.
 */
public final class FragmentFeasibilityModuleBinding {

    /**
     * Public and final here, so callers can read it directly as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView feasibilityMap;

    @NonNull
    public final FloatingActionButton filterButton;

    /**
     * Both fields share one binding type because both included views are bound by the same class,
     * each to its own view.
     */
    @NonNull
    public final FeasibilityProgressLayoutBinding ftthProgress;

    @NonNull
    public final FeasibilityProgressLayoutBinding fwaProgress;

    @NonNull
    public final LoaderLayoutBinding loaderLayout;

    /**
     * Public, so callers can also build an instance from views they found themselves, bypassing
     * bind's checks.
     */
    public FragmentFeasibilityModuleBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView feasibilityMap, @NonNull FloatingActionButton filterButton, @NonNull FeasibilityProgressLayoutBinding ftthProgress, @NonNull FeasibilityProgressLayoutBinding fwaProgress, @NonNull LoaderLayoutBinding loaderLayout) {
        this.rootView = rootView;
        this.feasibilityMap = feasibilityMap;
        this.filterButton = filterButton;
        this.ftthProgress = ftthProgress;
        this.fwaProgress = fwaProgress;
        this.loaderLayout = loaderLayout;
    }

    /**
     * A plain method, not an override, since the class implements no interface.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeasibilityModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentFeasibilityModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the ConstraintLayout root that bind casts.
        View root = inflater.inflate(R.layout.fragment_feasibility_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the five ids in order and stops at the first one not found.
     */
    @NonNull
    public static FragmentFeasibilityModuleBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, which the throw below reports.
        missingId: {
            id = R.id.feasibility_map;
            FragmentContainerView feasibilityMap = ViewBindings.findChildViewById(rootView, id);
            if (feasibilityMap == null) {
                break missingId;
            }

            id = R.id.filterButton;
            FloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.ftthProgress;
            View ftthProgressView = ViewBindings.findChildViewById(rootView, id);
            if (ftthProgressView == null) {
                break missingId;
            }
            // The found view becomes the root of the nested binding, so ftthProgress's views come
            // from under this view only.
            FeasibilityProgressLayoutBinding ftthProgress = FeasibilityProgressLayoutBinding.bind(ftthProgressView);

            id = R.id.fwaProgress;
            View fwaProgressView = ViewBindings.findChildViewById(rootView, id);
            if (fwaProgressView == null) {
                break missingId;
            }
            FeasibilityProgressLayoutBinding fwaProgress = FeasibilityProgressLayoutBinding.bind(fwaProgressView);

            id = R.id.loaderLayout;
            View loaderLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayoutView == null) {
                break missingId;
            }
            LoaderLayoutBinding loaderLayout = LoaderLayoutBinding.bind(loaderLayoutView);

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentFeasibilityModuleBinding((ConstraintLayout) rootView, feasibilityMap, filterButton, ftthProgress, fwaProgress, loaderLayout);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
