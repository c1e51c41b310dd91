/*
 * Navigation action from the home screen to the order list, carrying one required status string.
 * The constructor rejects null, so the status key is present from the start. getArguments copies
 * the status into the Bundle, and equals, hashCode and toString use it together with the action
 * id.
 */
package com.dravibex.fiverse.feature_home.presentation.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;

import java.util.HashMap;

public class HomeFragmentDirections$ActionHomeFragmentToMyOrderFragment implements NavDirections {
    public final HashMap arguments;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // True for every instance the constructor makes; the check only matters if a caller
        // removes the key from the public map.
        if (this.arguments.containsKey("status")) {
            bundle.putString("status", (String) this.arguments.get("status"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_myOrderFragment;
    }

    public final String getStatus() {
        return (String) this.arguments.get("status");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomeFragmentDirections$ActionHomeFragmentToMyOrderFragment other = (HomeFragmentDirections$ActionHomeFragmentToMyOrderFragment) obj;
        if (this.arguments.containsKey("status") != other.arguments.containsKey("status")) {
            return false;
        }
        if (getStatus() != null) {
            if (!getStatus().equals(other.getStatus())) {
                return false;
            }
        } else if (other.getStatus() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (statusHash + 31) * 31 plus the action id; with a null status the first term
        // is 31, giving 961 plus the id.
        return (((getStatus() != null ? getStatus().hashCode() : 0) + 31) * 31) + R.id.action_homeFragment_to_myOrderFragment;
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToMyOrderFragment(actionId=" + R.id.action_homeFragment_to_myOrderFragment + "){status=" + getStatus() + "}";
    }

    /**
     * A null status throws IllegalArgumentException before any key is stored.
     */
    public HomeFragmentDirections$ActionHomeFragmentToMyOrderFragment(String status) {
        this.arguments = new HashMap();
        if (status != null) {
            this.arguments.put("status", status);
            return;
        }
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
    }

}
