/*
 * Shows UnSyncSurveyItem rows in a RecyclerView, each through a view binding that holds three text
 * views. The caller supplies the diff callback; after submitList, ListAdapter diffs the new list
 * off the main thread and calls onBindViewHolder for the positions it finds changed.
 */
package com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.SurveyorUnsyncItemLayoutBinding

class UnSyncSurveyorAdapter(
    diffCallback: DiffUtil.ItemCallback<UnSyncSurveyItem>
): ListAdapter<UnSyncSurveyItem, UnSyncSurveyorAdapter.UnSyncSurveyorViewHolder>(diffCallback) {
    class UnSyncSurveyorViewHolder(val binding: SurveyorUnsyncItemLayoutBinding):RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UnSyncSurveyorViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the view itself, while passing the
         * parent still gives the view its layout params.
         */
        return UnSyncSurveyorViewHolder(
            SurveyorUnsyncItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: UnSyncSurveyorViewHolder,
        position: Int
    ) {
        // getItem reads from the list the differ last committed after submitList.
        val item=getItem(position)
        holder.binding.apply {
            val firstText = item.title
            // With title "Pole", count 12 and syncedData 3, this line
            // is formatted with ("Pole", 12) and the next with ("Pole", 3).
            val secondText = root.context.getString(R.string.label_requires_sync, item.title, item.count)
            val thirdText = root.context.getString(R.string.label_total_unsync_count, firstText, item.syncedData)

            firstTextView.text = firstText
            secondTextView.text = secondText
            thirdTextView.text = thirdText

        }
    }
}
