package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.UserListFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.Tab
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.User

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * ViewPager2 adapter that creates one [UserListFragment] per entry of [tabs].
 *
 * Every fragment it creates is kept in [fragmentsByKey] under its tab's key.
 *
 * @param fragment        Host dialog fragment.
 * @param tabs            Ordered list of tab descriptors that drive fragment creation.
 * @param pageLoadSize    Number of records each tab fetches per page — forwarded to [UserListFragment].
 */
class DynamicTabAdapter(
    fragment : XfeUserListingDialogFragment,
    private val tabs        : List<Tab>,
    private val pageLoadSize: Int,
) : FragmentStateAdapter(fragment) {

    /** Optional callback forwarded from each created fragment. */
    var callAction: ((User, TaskCallResponse) -> Unit)? = null

    /**
     * Maps each tab's [Tab.key] → the [UserListFragment] instance created for that tab.
     */
    val fragmentsByKey = LinkedHashMap<String, UserListFragment>()

    /**
     * Creates a [UserListFragment] for the tab at [position].
     *
     * The fragment receives its title, page size and label key through its arguments
     * [Bundle][android.os.Bundle], and its call action is forwarded to [callAction].
     * The new fragment is registered in [fragmentsByKey] before being returned.
     *
     * @param position Index into [tabs]; mapped directly to the ViewPager2 page index.
     * @return The configured [UserListFragment].
     */
    override fun createFragment(position: Int): Fragment {
        // position comes from ViewPager2 and stays below getItemCount(), which is tabs.size, so
        // the index is in range while tabs is unchanged.
        val tab    = tabs[position]
        val title  = tab.title
        val labelKey = tab.labelKey
        val fragment = UserListFragment().apply {
            arguments = Bundle().apply {
                putString("tab_title",      title)
                putInt(   "page_load_size", pageLoadSize)
                putString("label_key",      labelKey)
            }
            // callAction is read each time the callback fires, not copied here, so a value
            // assigned after the fragments exist still takes effect.
            setupCallAction { user, response -> this@DynamicTabAdapter.callAction?.invoke(user, response) }
        }
        // A later createFragment for the same key overwrites the earlier entry, so the map keeps
        // the most recent fragment per key. Insertion order follows first creation.
        fragmentsByKey[tab.key] = fragment
        return fragment
    }

    /**
     * Returns the total number of tabs, which tells [androidx.viewpager2.widget.ViewPager2]
     * how many pages to expose to the user.
     *
     * @return Count of entries in [tabs].
     */
    override fun getItemCount(): Int = tabs.size
}

// The adapter keys its pages by the tab's user kind and label.
private val Tab.key get() = userRecType
private val Tab.labelKey get() = campaignKey
