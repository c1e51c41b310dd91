/*
 * Lists request options in a RecyclerView, each row showing the icon and title of its
 * RequestPermissionType. A selected option gets the selected background and white text, and the
 * rest get the plain background and black text. ListAdapter diffs lists with RequestOption.diff,
 * so a new selection is shown by submitting a list with updated isSelected flags. A row tap hands
 * its holder and option to the caller's callback.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.LayoutRequestPermissionOptionBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestOption

class RequestOptionsAdapter(
    private val optionClicked: (VH, RequestOption) -> Unit
) :
    ListAdapter<RequestOption, RequestOptionsAdapter.VH>(RequestOption.diff) {

    /**
     * Replaced on each onCreateViewHolder call; rows are bound through their own holder's binding
     * instead.
     */
    lateinit var binding: LayoutRequestPermissionOptionBinding

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_request_permission_option, viewGroup, false)
        binding = LayoutRequestPermissionOptionBinding.bind(view)
        return VH(binding)
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        val option = getItem(position)
        // Every bind sets both background and text colour, so a recycled row never keeps a
        // previous row's selected look.
        val backgroundDrawable = if (option.isSelected) R.drawable.rounded_rect_background_selected
        else R.drawable.rounded_rect_background
        //Setup the data
        val title = option.requestPermissionType.title
        val icon = option.requestPermissionType.icon
        viewHolder.binding.apply {
            root.setBackgroundResource(backgroundDrawable)
            imageView.setImageResource(icon)
            textView.text = title
            // getColor turns the resource id into a colour int, since setTextColor expects a
            // colour value rather than an id.
            val textColor = if (option.isSelected) R.color.white else R.color.black
            textView.setTextColor(
                root.context.getColor(textColor)
            )
        }
        //setup the UI
        viewHolder.itemView.setOnClickListener {
            optionClicked(viewHolder, option)
        }
    }

    class VH(val binding: LayoutRequestPermissionOptionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
