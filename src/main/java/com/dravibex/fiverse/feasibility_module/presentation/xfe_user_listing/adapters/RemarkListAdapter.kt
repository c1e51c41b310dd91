package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.RemarkItemLayoutBinding
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models.CallDetailDto
import com.dravibex.fiverse.utils.setSafeClickListener
import com.dravibex.fiverse.utils.utilities.Utility

/**
 * List adapter that renders [CallDetailDto] items as expandable remark cards.
 *
 * @property transition Shared [AutoTransition] applied to all expand/collapse animations.
 */
class RemarkListAdapter :
    ListAdapter<CallDetailDto, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * One transition of 100 ms is shared by every card's expand and collapse animation.
     */
    private val transition = AutoTransition().apply { duration = 100L }

    /**
     * ViewHolder that owns the [RemarkItemLayoutBinding] for a single card.
     */
    inner class CallDetailViewHolder(val binding: RemarkItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ─────────────────────────────────────────────────────────────────────────
    // Interaction handlers
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Toggles the expanded/collapsed state of the details section of a [CallDetailDto].
     *
     * Flips [CallDetailDto.isDetailsExpanded], applies an [AutoTransition]
     * animation, shows or hides [RemarkItemLayoutBinding.detailsLayout], and swaps the
     * details chevron icon.
     *
     * @param _adapter The adapter that owns the list — used to access [transition].
     * @param binding  The item's [RemarkItemLayoutBinding].
     * @param item     The [CallDetailDto] whose details flag is mutated.
     */
    private fun toggleDetails(
        _adapter: RemarkListAdapter,
        binding: RemarkItemLayoutBinding,
        item: CallDetailDto
    ) {
        /**
         * The flag is flipped on the item itself, so the next bind of this item restores the new
         * state.
         */
        item.isDetailsExpanded = !item.isDetailsExpanded

        /**
         * The direction follows the view's current visibility, not the flag flipped above.
         * onBindViewHolder sets that visibility from the same flag, which keeps the two matched.
         */
        if (binding.detailsLayout.isVisible) {
            // beginDelayedTransition must run before the visibility change so the change is
            // captured and animated inside remarkCardView.
            TransitionManager.beginDelayedTransition(binding.remarkCardView, _adapter.transition)
            binding.detailsLayout.isVisible = false
            binding.detailsArrow.setImageResource(R.drawable.ic_arrow_right)
        } else {
            TransitionManager.beginDelayedTransition(binding.remarkCardView, _adapter.transition)
            binding.detailsLayout.isVisible = true
            binding.detailsArrow.setImageResource(R.drawable.ic_arrow_up)
        }
    }


    /**
     * Toggles the expanded/collapsed state for the remarks section of a [CallDetailDto].
     *
     * Works like [toggleDetails] but flips [CallDetailDto.isRemarksExpanded]
     * and reveals [RemarkItemLayoutBinding.remarksText] instead of the details section.
     *
     * @param _adapter The adapter that owns the list — used to access [transition].
     * @param binding  The item's [RemarkItemLayoutBinding].
     * @param item     The [CallDetailDto] whose remarks flag is mutated.
     */
    private fun toggleRemarks(
        _adapter: RemarkListAdapter,
        binding: RemarkItemLayoutBinding,
        item: CallDetailDto
    ) {
        // This works the same way as toggleDetails. The remarks flag persists on the item across
        // rebinds.
        item.isRemarksExpanded = !item.isRemarksExpanded

        // The direction follows remarksText's visibility. While showRemarks is false, bind hides
        // it regardless of the flag.
        if (binding.remarksText.isVisible) {
            TransitionManager.beginDelayedTransition(binding.remarkCardView, _adapter.transition)
            binding.remarksText.isVisible = false
            binding.remarksArrow.setImageResource(R.drawable.ic_arrow_right)
        } else {
            TransitionManager.beginDelayedTransition(binding.remarkCardView, _adapter.transition)
            binding.remarksText.isVisible = true
            binding.remarksArrow.setImageResource(R.drawable.ic_arrow_up)
        }
        val showRescheduled = !item.remarks?.rescheduled_date_time.isNullOrEmpty() && item.isRemarksExpanded
        binding.rescheduledLabel.isVisible = showRescheduled
        binding.rescheduledValue.isVisible = showRescheduled
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Shows or hides a value–label row (and its optional icon) in a single call.
     *
     * @param show  `true` shows the views; `false` hides them.
     * @param value The [TextView] that receives [text] when shown.
     * @param label The [TextView] shown alongside [value].
     * @param text  String to assign to [value] when the group is visible.
     * @param icon  Optional [ImageView] shown with the row.
     */
    private fun bindLabel(
        show: Boolean,
        value: TextView,
        label: TextView,
        text: String,
        icon: ImageView? = null
    ) {
        // All views in the row share one visibility, so a label never shows without its value. The
        // icon is touched only when one is passed.
        value.isVisible = show
        label.isVisible = show
        icon?.isVisible = show
        // Text is set only when shown, so a placeholder string passed for a null value is never
        // displayed.
        if (show) value.text = text
    }

    // ─────────────────────────────────────────────────────────────────────────
    // RecyclerView.Adapter overrides
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Inflates `remark_item_layout` and returns a [CallDetailViewHolder] wrapping the
     * generated [RemarkItemLayoutBinding].
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        CallDetailViewHolder(
            RemarkItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CallDetailViewHolder
        currentList.size

        val item: CallDetailDto = getItem(position)

        val binding = viewHolder.binding
        binding.remarksSection.isVisible = true

        val ctx = binding.root.context
        // A null statusCode becomes the string "null" and falls through to black.
        val callStatus = item.statusCode.toString()
        // Unmatched codes use black for both the text and the icon tint.
        val accentColor = when (callStatus) {
            "CALRECH"     -> ctx.getColor(R.color.call_bg)
            "CALNTPCK"    -> ctx.getColor(R.color.ca_ntck)
            "CUSTINT"     -> ctx.getColor(R.color.cust_intrst)
            "CUSTNTINT"   -> ctx.getColor(R.color.call_bg)
            else          -> Color.BLACK
        }

        binding.statusText.apply {
            setTextColor(accentColor)
        }

        binding.statusIcon.imageTintList = ColorStateList.valueOf(accentColor)
        binding.statusText.text = item.statusLabel
        binding.statusText.isVisible = true
        val displayDate = Utility.formatDateTime(item.callDate.toString())

        binding.dateText.apply {
            text = displayDate
            isVisible = true
        }

        val hasOS = !item.os.isNullOrEmpty()
        val hasDevice = !item.device.isNullOrEmpty()
        val hasMobileNo = !item.mobileNo.isNullOrEmpty()
        // isCallBack is true when there is no rescheduled date. The rescheduled row appears only
        // when a date exists.
        val isCallBack = item.remarks?.rescheduled_date_time.isNullOrEmpty()

        val isExpanded = item.showRemarks

        binding.remarksHeader.isVisible = isExpanded

        binding.remarksText.apply {
            // Remarks text needs both showRemarks and the item's own expanded flag.
            isVisible = isExpanded && item.isRemarksExpanded
            text = item.remarks?.remarks
        }

        // The rescheduled row checks the expanded flag but not showRemarks.
        binding.rescheduledLabel.isVisible = !isCallBack && item.isRemarksExpanded
        binding.rescheduledValue.apply {
            isVisible = !isCallBack && item.isRemarksExpanded
            text = if (!isCallBack) item.remarks?.rescheduled_date_time else ""
        }

        binding.detailsHeader.isVisible = item.showDetails
        // The details body shows only if the header is allowed and the item is expanded.
        binding.detailsLayout.isVisible = item.showDetails && item.isDetailsExpanded

        // The arrows are reset on every bind, because a recycled holder may still carry the
        // previous item's icon.
        val remarkIconResId = if (item.isRemarksExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_right
        binding.remarksArrow.setImageResource(remarkIconResId)
        val detailIconRes = if (item.isDetailsExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_right
        binding.detailsArrow.setImageResource(detailIconRes)

        binding.apply {
            // toString() turns null into "null", but bindLabel shows it only when the matching
            // has* check passed.
            bindLabel(hasOS, osValue, osLabel, item.os.toString())
            bindLabel(hasDevice, deviceValue, deviceLabel, item.device.toString())
            bindLabel(hasMobileNo, mobileNoValue, mobileNoLabel, item.mobileNo.toString(), callIcon)

            callIcon.setSafeClickListener {
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call.
                root.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.mobileNo}")))
            }
            // Listeners are set again on every bind, replacing the previous ones, so a recycled
            // holder acts on the current item. Header, title, arrow and body all toggle the same
            // section.
            remarksArrow.setSafeClickListener { toggleRemarks(_adapter = this@RemarkListAdapter, binding, item) }
            remarksTitle.setSafeClickListener { toggleRemarks(_adapter = this@RemarkListAdapter, binding, item) }
            remarksHeader.setSafeClickListener { toggleRemarks(_adapter = this@RemarkListAdapter, binding, item) }
            remarksText.setSafeClickListener { toggleRemarks(_adapter = this@RemarkListAdapter, binding, item) }
            detailsArrow.setSafeClickListener { toggleDetails(_adapter = this@RemarkListAdapter, binding, item) }
            detailsTitle.setSafeClickListener { toggleDetails(_adapter = this@RemarkListAdapter, binding, item) }
            detailsHeader.setSafeClickListener { toggleDetails(_adapter = this@RemarkListAdapter, binding, item) }
            detailsLayout.setSafeClickListener { toggleDetails(_adapter = this@RemarkListAdapter, binding, item) }
        }


    }

    // ─────────────────────────────────────────────────────────────────────────
    // DiffUtil callback
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * [DiffUtil.ItemCallback] used by [AsyncListDiffer] to compute list differences.
     *
     * - [areItemsTheSame] — compares by [CallDetailDto.id].
     * - [areContentsTheSame] — compares full object equality.
     */
    class DiffCallback : DiffUtil.ItemCallback<CallDetailDto>() {

        /**
         * Identity is the id. Equal ids with other fields changed count as a content change, not a
         * new row.
         */
        override fun areItemsTheSame(oldItem: CallDetailDto, newItem: CallDetailDto): Boolean =
            oldItem.id == newItem.id

        /**
         * This relies on CallDetailDto's equals. The expand flags are mutated in place on the
         * items.
         */
        override fun areContentsTheSame(oldItem: CallDetailDto, newItem: CallDetailDto): Boolean =
            oldItem == newItem
    }
}

// The adapter reads a call's fields under the names it shows them by.
private var CallDetailDto.isDetailsExpanded: Boolean
    get() = isCallerDetailsExpanded
    set(value) { isCallerDetailsExpanded = value }
private val CallDetailDto.statusCode get() = dispositionCode
private val CallDetailDto.statusLabel get() = dispositionRemarks
private val CallDetailDto.callDate get() = createdAt
private val CallDetailDto.os get() = name
private val CallDetailDto.device get() = role
private val CallDetailDto.mobileNo get() = mobile_number
private val CallDetailDto.showRemarks get() = isRemarkVisible
private val CallDetailDto.showDetails get() = isCallerDetailsVisible
