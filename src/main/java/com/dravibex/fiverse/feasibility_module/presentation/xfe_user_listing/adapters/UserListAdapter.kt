package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters

import android.content.Intent
import android.net.Uri
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.ItemUserBinding
import com.dravibex.fiverse.feasibility_module.data.model.TaskCallResponse
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.User
import com.dravibex.fiverse.utils.setSafeClickListener

/**
 * Paging 3–backed adapter that renders a scrollable list of [User] items.
 *
 * Each row can expand to reveal an inline [RemarkListAdapter] that shows at most
 * five of the user's call details.
 *
 * @property transition Shared [AutoTransition] used for the expand/collapse animation of
 *                      the remarks section within each row.
 */
class UserListAdapter(private val loadSize: Int) :
    PagingDataAdapter<User, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /** Optional callback invoked with the [User] whose call button was tapped. */
    var callAction: ((User, TaskCallResponse) -> Unit)? = null

    /**
     * One 100 ms transition is shared by the expand animation of every row.
     */
    private val transition = AutoTransition().apply { duration = 100 }

    /**
     * ViewHolder that owns the rendered [ItemUserBinding].
     *
     * A snap helper is attached to the nested remarks [RecyclerView] unless it already
     * has an [RecyclerView.OnFlingListener].
     */
    inner class ViewHolder(val binding: ItemUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // init runs once per holder, so this setup happens once and not on every bind.
            val androidxSnapHelper = LinearSnapHelper()
            val recyclerView = binding.remarksRecyclerView
            // The attach step runs only when the nested list has no fling listener yet.
            if (recyclerView.onFlingListener == null) {
                androidxSnapHelper.attachToRecyclerView(recyclerView)
            }
        }
    }

    /**
     * Binds [User] data to an already-created [ViewHolder].
     *
     * When the user has call details, the first five are shown in the nested
     * remarks list, and the arrow ([ItemUserBinding.remarksArrow]), the title
     * ([ItemUserBinding.remarksTitle]) and the card ([ItemUserBinding.userCardView])
     * toggle its expand/collapse state.
     *
     * @param holder   The [ViewHolder] returned by [onCreateViewHolder].
     * @param position Adapter position used to retrieve the [User] via [getItem].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // Paging returns null for placeholder positions. Such a row keeps whatever it showed
        // before.
        val user = getItem(position) ?: return
        val binding = viewHolder.binding
        binding.userName.text = user.name
        // An empty mobile number hides the tap-to-dial row.
        binding.mobileLayout.isVisible = user.mobileNo.isNotEmpty()

        binding.callButton.setSafeClickListener {
            // The call reports the user's kind and the page the user sits on (1-based): with
            // pages of 20, position 45 is on page 3.
            val response = TaskCallResponse()
            response.user_rec_type = user.userRecType
            if (user.absolutePosition != -1) response.page_no = user.absolutePosition / loadSize + 1
            callAction?.invoke(user, response)
        }
        binding.mobileLayout.setSafeClickListener {
            viewHolder.itemView.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user.mobileNo}")))
        }

        binding.remarksSection.isVisible = user.callDetails.isNotEmpty()
        // Expansion state lives on the User, so a recycled row shows the state of the user it now
        // holds.
        binding.remarksListLayout.isVisible = user.isExpanded
        binding.remarksArrow.setImageResource(if (user.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_right)


        val remarkList = user.callDetails
        if (remarkList.isNotEmpty()) {
            // At most five details are passed on: 8 details give the first 5, and 3 give all 3.
            val limitedList = if (remarkList.size > 5) remarkList.take(5) else remarkList
            binding.remarksSection.isVisible = true
            // A new nested adapter is created on every bind. Per-remark expand state survives only
            // through the flags on the items.
            val adapter = RemarkListAdapter()
            binding.remarksRecyclerView.adapter = adapter
            adapter.submitList(limitedList)

            // Arrow, title and card all toggle the same section. The listeners are attached only
            // when call details exist.
            binding.remarksArrow.setSafeClickListener { toggleDetails(_adapter = this@UserListAdapter, binding, user) }
            binding.remarksTitle.setSafeClickListener { toggleDetails(_adapter = this@UserListAdapter, binding, user) }
            binding.userCardView.setSafeClickListener { toggleDetails(_adapter = this@UserListAdapter, binding, user) }
        } else {
            binding.userCardView.setOnClickListener(null)
        }



    }

    /**
     * Inflates `item_user` and returns a [ViewHolder] wrapping the generated
     * [ItemUserBinding].
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        ViewHolder(
            ItemUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    // ─────────────────────────────────────────────────────────────────────────
    // Interaction handlers
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Toggles the expanded state of the remarks section for a [User].
     *
     * When the section is currently visible it is collapsed; otherwise it is expanded,
     * both with [transition]. [User.isExpanded] is flipped to keep the state
     * consistent across rebinds.
     *
     * @param _adapter The adapter that owns this item — used to access [transition].
     * @param binding  The item's [ItemUserBinding].
     * @param item     The [User] whose expand flag is mutated.
     */
    private fun toggleDetails(
        _adapter: UserListAdapter,
        binding: ItemUserBinding,
        item: User
    ) {
        item.isExpanded = !item.isExpanded

        // The direction follows the layout's visibility. Bind sets that visibility from
        // isExpanded, which keeps the flag and the view matched.
        val isVisible = binding.remarksListLayout.isVisible

        if (isVisible) {
            TransitionManager.beginDelayedTransition(binding.userCardView, _adapter.transition)
            binding.remarksListLayout.isVisible = false
            binding.remarksArrow.setImageResource(R.drawable.ic_arrow_right)
        } else {
            TransitionManager.beginDelayedTransition(binding.userCardView, _adapter.transition)
            binding.remarksListLayout.isVisible = true
            binding.remarksArrow.setImageResource(R.drawable.ic_arrow_up)
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Companion — DiffUtil callback
    // ─────────────────────────────────────────────────────────────────────────

    companion object {

        /**
         * [DiffUtil.ItemCallback] that drives Paging 3 diff calculations.
         *
         * - [areItemsTheSame] — compares by [User.id].
         * - [areContentsTheSame] — full object equality check.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<User>() {

            // Rows are matched by id. Other changed fields trigger a content rebind.
            override fun areItemsTheSame(oldItem: User, newItem: User): Boolean =
                oldItem.id == newItem.id

            // This relies on User's equals, and isExpanded is mutated in place.
            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean =
                oldItem == newItem
        }
    }
}

// The adapter reads a user's call history and its expanded flag under these names.
private val User.callDetails get() = callList
private var User.isExpanded: Boolean
    get() = isViewCallHistoryExpanded
    set(value) { isViewCallHistoryExpanded = value }
