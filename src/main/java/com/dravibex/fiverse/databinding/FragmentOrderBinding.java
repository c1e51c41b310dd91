package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import util.ComparisonsBase;

/**
 * Views of the order list screen, rooted at a ConstraintLayout. Every field is non-null once
 * construction succeeds.
 */
public final class FragmentOrderBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewFilter;

    @NonNull
    public final TextView linkActionTextView;

    @NonNull
    public final LinearLayout noConnectionLayout;

    @NonNull
    public final LinearLayout noData;

    @NonNull
    public final TextView noDataTextView;

    @NonNull
    public final View separateView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView titleTextView;

    public FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ImageView imageViewFilter, @NonNull TextView linkActionTextView,
            @NonNull LinearLayout noConnectionLayout, @NonNull LinearLayout noData,
            @NonNull TextView noDataTextView, @NonNull View separateView,
            @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
            @NonNull SearchView searchView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageViewFilter = imageViewFilter;
        this.linkActionTextView = linkActionTextView;
        this.noConnectionLayout = noConnectionLayout;
        this.noData = noData;
        this.noDataTextView = noDataTextView;
        this.separateView = separateView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558509, null, false);

        // id is updated before each lookup so the exception names the exact view that was not
        // found. getResourceName turns the id into a readable name.
        int id = 2131361947;
        ImageView imageView = (ImageView) ComparisonsBase.findChildViewById(rootView, 2131361947);
        if (imageView != null) {
            id = 2131361992;
            ImageView imageViewFilter = (ImageView) ComparisonsBase.findChildViewById(rootView, 2131361992);
            if (imageViewFilter != null) {
                id = 2131362012;
                TextView linkActionTextView = (TextView) ComparisonsBase.findChildViewById(rootView, 2131362012);
                if (linkActionTextView != null) {
                    id = 2131362215;
                    LinearLayout noConnectionLayout = (LinearLayout) ComparisonsBase.findChildViewById(rootView, 2131362215);
                    if (noConnectionLayout != null) {
                        id = 2131362226;
                        LinearLayout noData = (LinearLayout) ComparisonsBase.findChildViewById(rootView, 2131362226);
                        if (noData != null) {
                            id = 2131362227;
                            TextView noDataTextView = (TextView) ComparisonsBase.findChildViewById(rootView, 2131362227);
                            if (noDataTextView != null) {
                                id = 2131362318;
                                View separateView = ComparisonsBase.findChildViewById(rootView, 2131362318);
                                if (separateView != null) {
                                    id = 2131362441;
                                    // This view is required: inflate fails if it is absent from
                                    // the layout.
                                    ImageView serverErrorImage = (ImageView) ComparisonsBase.findChildViewById(rootView, 2131362441);
                                    if (serverErrorImage != null) {
                                        id = 2131362664;
                                        CircularProgressIndicator progressBar = (CircularProgressIndicator) ComparisonsBase.findChildViewById(rootView, 2131362664);
                                        if (progressBar != null) {
                                            id = 2131362665;
                                            RecyclerView recyclerView = (RecyclerView) ComparisonsBase.findChildViewById(rootView, 2131362665);
                                            if (recyclerView != null) {
                                                id = 2131362666;
                                                // This is the appcompat SearchView, not the app's
                                                // own search view used by FragmentSurveyorBinding.
                                                SearchView searchView = (SearchView) ComparisonsBase.findChildViewById(rootView, 2131362666);
                                                if (searchView != null) {
                                                    id = 2131362667;
                                                    TextView titleTextView = (TextView) ComparisonsBase.findChildViewById(rootView, 2131362667);
                                                    if (titleTextView != null) {
                                                        // The cast requires the layout root to be a
                                                        // ConstraintLayout. A different root type throws
                                                        // ClassCastException even after every child was
                                                        // found.
                                                        return new FragmentOrderBinding((ConstraintLayout) rootView, imageView,
                                                                imageViewFilter, linkActionTextView, noConnectionLayout,
                                                                noData, noDataTextView, separateView, progressBar, recyclerView,
                                                                searchView, titleTextView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
