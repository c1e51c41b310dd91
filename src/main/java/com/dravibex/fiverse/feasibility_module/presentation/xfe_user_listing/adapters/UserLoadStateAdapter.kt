package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.databinding.ItemLoadStateBinding

/**
 * Load-state adapter for the paged user list, backed by [ItemLoadStateBinding] rows.
 *
 * @param retryAction Action handed in by the caller for retrying a failed load.
 */
class UserLoadStateAdapter(private val retryAction: () -> Unit) :
    LoadStateAdapter<UserLoadStateAdapter.LoadStateViewHolder>() {

    /**
     * LoadStateAdapter asks for this row only when displayLoadState is true, which by default
     * means Loading or Error. attachToParent is false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
        LoadStateViewHolder(
            ItemLoadStateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
    }

    /**
     * ViewHolder associated with the [ItemLoadStateBinding].
     *
     * @property binding The binding of this row.
     */
    inner class LoadStateViewHolder(val binding: ItemLoadStateBinding) :
        RecyclerView.ViewHolder(binding.root)

}
