/*
 * Gives typed access to the children of a ConstraintLayout-rooted order screen: image and text
 * views, two linear layouts, a search view, a recycler view, a progress indicator and two plain
 * views. inflate creates the layout from a literal layout id and passes its root to bind. bind
 * checks each child in a fixed order, each lookup nested inside the success branch of the one
 * before. Only when every required child is found does it build the binding; otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class FragmentOrderBinding {

    /**
     * Public as well as returned by getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView noDataTextView;

    /**
     * Typed as plain View, so bind accepts any widget class at this id without a narrowing cast.
     */
    @NonNull
    public final View separateView;

    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView textView3;

    /**
     * Also a plain View; its presence decides whether bind searches for linearLayout2 at all.
     */
    @NonNull
    public final View filterIndicator;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Public, so callers may build a binding directly without the checks bind performs.
     */
    public FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull LinearLayout linearLayout,
            @NonNull TextView noDataTextView, @NonNull View separateView,
            @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull RecyclerView recyclerView,
            @NonNull SearchView searchView, @NonNull TextView textView3,
            @NonNull View filterIndicator, @NonNull LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.linearLayout = linearLayout;
        this.noDataTextView = noDataTextView;
        this.separateView = separateView;
        this.circularProgressIndicator = circularProgressIndicator;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.textView3 = textView3;
        this.filterIndicator = filterIndicator;
        this.linearLayout2 = linearLayout2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root, so whatever container
        // later adds the view supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named by a literal id rather than an R.layout constant; attachToRoot false
        // makes inflate return the layout root, which is what bind expects, and addView below
        // needs a non-null parent.
        View rootView = inflater.inflate(2131558509, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View rootView) {

        // id is set before every lookup so that, when a check fails, control falls through all
        // enclosing ifs to the throw with id naming the missing view; if imageView and imageView2
        // exist but textView does not, the message names the third id.
        int id = 2131361947;
        // The explicit casts raise ClassCastException rather than NullPointerException when a view
        // with the id exists but is of another class.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131361947);
        if (imageView != null) {
            id = 2131361992;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131361992);
            if (imageView2 != null) {
                id = 2131362012;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362012);
                if (textView != null) {
                    id = 2131362215;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362215);
                    if (textView2 != null) {
                        id = 2131362226;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362226);
                        if (linearLayout != null) {
                            id = 2131362227;
                            TextView noDataTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362227);
                            if (noDataTextView != null) {
                                id = 2131362318;
                                View separateView = ViewBindings.findChildViewById(rootView, 2131362318);
                                if (separateView != null) {
                                    id = 2131362441;
                                    ImageView serverErrorImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362441);
                                    if (serverErrorImage != null) {
                                        id = 2131362664;
                                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, 2131362664);
                                        if (circularProgressIndicator != null) {
                                            id = 2131362665;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362665);
                                            if (recyclerView != null) {
                                                id = 2131362666;
                                                SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, 2131362666);
                                                if (searchView != null) {
                                                    id = 2131362667;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362667);
                                                    if (textView3 != null) {
                                                      // From here the ids come from R.id instead of
                                                      // literals, and the generic lookup result is cast by
                                                      // the assignment itself.
                                                      id = R.id.filterIndicator;
                                                      View filterIndicator = ViewBindings.findChildViewById(rootView, id);
                                                      // linearLayout2 starts null and is searched for only
                                                      // when filterIndicator exists; if filterIndicator is
                                                      // missing, the test below fails with id still at
                                                      // R.id.filterIndicator, so the message names that
                                                      // view rather than linearLayout2.
                                                      LinearLayout linearLayout2 = null;
                                                      if (filterIndicator != null) {
                                                          id = R.id.linearLayout2;
                                                          linearLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                      }
                                                      if (linearLayout2 != null) {
                                                        return new FragmentOrderBinding((ConstraintLayout) rootView, imageView,
                                                                imageView2, textView, textView2,
                                                                linearLayout, noDataTextView, separateView, circularProgressIndicator, recyclerView,
                                                                searchView, textView3, filterIndicator, linearLayout2);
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
        }

        // getResourceName turns the numeric id into the package:type/name form for the message,
        // and itself throws Resources.NotFoundException if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
