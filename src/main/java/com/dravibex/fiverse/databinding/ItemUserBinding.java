/*
 * Resolves the item_user layout into typed references for its user card, call button, mobile row
 * and the remarks views. The root itself must be a MaterialCardView: bind casts it first, then
 * looks up eight children by id in field order and throws NullPointerException on the first one
 * missing. Both rootView and userCardView end up pointing to that same root card, since bind
 * passes the root for each. The constructor and fields are public and the class does not implement
 * ViewBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * One listed user: name, dial and call buttons, and the expandable list of earlier calls.
 */
public final class ItemUserBinding {

    /**
     * The same object as userCardView whenever the instance comes from bind.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView userCardView;

    @NonNull
    public final MaterialButton callButton;

    @NonNull
    public final LinearLayout mobileLayout;

    @NonNull
    public final ImageView remarksArrow;

    @NonNull
    public final LinearLayout remarksListLayout;

    @NonNull
    public final RecyclerView remarksRecyclerView;

    @NonNull
    public final LinearLayout remarksSection;

    @NonNull
    public final TextView remarksTitle;

    @NonNull
    public final TextView userName;

    /**
     * Public, and unlike bind it lets rootView and userCardView be different views; callers using
     * it skip every lookup check.
     */
    public ItemUserBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView userCardView, @NonNull MaterialButton callButton, @NonNull LinearLayout mobileLayout, @NonNull ImageView remarksArrow, @NonNull LinearLayout remarksListLayout, @NonNull RecyclerView remarksRecyclerView, @NonNull LinearLayout remarksSection, @NonNull TextView remarksTitle, @NonNull TextView userName) {
        this.rootView = rootView;
        this.userCardView = userCardView;
        this.callButton = callButton;
        this.mobileLayout = mobileLayout;
        this.remarksArrow = remarksArrow;
        this.remarksListLayout = remarksListLayout;
        this.remarksRecyclerView = remarksRecyclerView;
        this.remarksSection = remarksSection;
        this.remarksTitle = remarksTitle;
        this.userName = userName;
    }

    /**
     * A plain method, not a ViewBinding override; it returns rootView rather than userCardView,
     * which differs only for instances built with the constructor.
     */
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens below and fails with
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // userCardView is taken from the root itself rather than searched for among its
            // children. This cast runs before any id is assigned, so a root of another type throws
            // ClassCastException, not the missing-view error.
            MaterialCardView userCardView = (MaterialCardView) rootView;

            // From here id tracks each lookup, so a break leaves it on the missing view; with
            // remarksArrow and userName both absent, remarksArrow is named.
            id = R.id.callButton;
            MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.mobileLayout;
            LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileLayout == null) {
                break missingId;
            }

            id = R.id.remarksArrow;
            ImageView remarksArrow = ViewBindings.findChildViewById(rootView, id);
            if (remarksArrow == null) {
                break missingId;
            }

            id = R.id.remarksListLayout;
            LinearLayout remarksListLayout = ViewBindings.findChildViewById(rootView, id);
            if (remarksListLayout == null) {
                break missingId;
            }

            id = R.id.remarksRecyclerView;
            RecyclerView remarksRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (remarksRecyclerView == null) {
                break missingId;
            }

            id = R.id.remarksSection;
            LinearLayout remarksSection = ViewBindings.findChildViewById(rootView, id);
            if (remarksSection == null) {
                break missingId;
            }

            id = R.id.remarksTitle;
            TextView remarksTitle = ViewBindings.findChildViewById(rootView, id);
            if (remarksTitle == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as userCardView.
            return new ItemUserBinding((MaterialCardView) rootView, userCardView, callButton, mobileLayout, remarksArrow, remarksListLayout, remarksRecyclerView, remarksSection, remarksTitle, userName);
        }
        // Converts the missing integer id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
