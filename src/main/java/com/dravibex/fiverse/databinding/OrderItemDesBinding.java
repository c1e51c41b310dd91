/*
 * Gives typed access to a synced-state icon and five text views of an order item layout rooted at
 * a ConstraintLayout. inflate creates the layout from a literal layout id, attaches it if asked,
 * and passes the root to bind. bind checks seven children in a fixed nested order and builds the
 * binding only when all are found, otherwise throwing a NullPointerException naming the first
 * missing id.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class OrderItemDesBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView syncedIcon;

    @NonNull
    public final TextView idTV;

    @NonNull
    public final TextView localityTV;

    @NonNull
    public final TextView circleTV;

    @NonNull
    public final TextView dateTV;

    @NonNull
    public final TextView statusTV;

    /**
     * Public, so a binding can be assembled from existing views without the checks in bind.
     */
    public OrderItemDesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView syncedIcon,
            @NonNull TextView idTV, @NonNull TextView localityTV, @NonNull TextView circleTV,
            @NonNull TextView dateTV, @NonNull TextView statusTV) {
        this.rootView = rootView;
        this.syncedIcon = syncedIcon;
        this.idTV = idTV;
        this.localityTV = localityTV;
        this.circleTV = circleTV;
        this.dateTV = dateTV;
        this.statusTV = statusTV;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent; addView
        // needs a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(2131558620, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static OrderItemDesBinding bind(@NonNull View rootView) {

        int id = 2131362432;
        // The card image must be present or inflate throws. It is a different view from syncedIcon,
        // which is looked up next.
        ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362432);
        if (cardImageView != null) {
            id = 2131362442;
            // The explicit casts throw ClassCastException rather than the missing-view exception
            // if a view with the id exists but has another class.
            ImageView syncedIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362442);
            if (syncedIcon != null) {
                // id is reassigned before each lookup; if syncedIcon and idTV exist but localityTV
                // does not, id holds the fourth literal when control drops to the throw.
                id = 2131363082;
                TextView idTV = (TextView) ViewBindings.findChildViewById(rootView, 2131363082);
                if (idTV != null) {
                    id = 2131363084;
                    TextView localityTV = (TextView) ViewBindings.findChildViewById(rootView, 2131363084);
                    if (localityTV != null) {
                        id = 2131363107;
                        TextView circleTV = (TextView) ViewBindings.findChildViewById(rootView, 2131363107);
                        if (circleTV != null) {
                            id = 2131363111;
                            TextView dateTV = (TextView) ViewBindings.findChildViewById(rootView, 2131363111);
                            if (dateTV != null) {
                                id = 2131363125;
                                TextView statusTV = (TextView) ViewBindings.findChildViewById(rootView, 2131363125);
                                if (statusTV != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
                                    return new OrderItemDesBinding((ConstraintLayout) rootView, syncedIcon, idTV,
                                            localityTV, circleTV, dateTV, statusTV);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing id into its package:type/name form for the message and
        // throws Resources.NotFoundException if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
