/*
 * Shows leads in a list, each row with its identifier, order counts, name, mobile number and
 * selection state, and diffs list updates with AsyncListDiffer. Callers submit new lists through
 * differ, and the adapter reads differ.currentList for both the item count and binding. Row taps
 * are passed back to the owning AssignLeadFragment.
 */
package com.dravibex.fiverse.feature_home.presentation.assign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.CplDesBinding
import com.dravibex.fiverse.feature_home.domain.model.LeadsResponse

class AssignLeadAdapter(
    val fragment : AssignLeadFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var binding : CplDesBinding

    class VH(val binding: CplDesBinding)
        : RecyclerView.ViewHolder(binding.root) {
        companion object{
            const val viewType = 0
        }
    }

    /**
     * Two entries count as the same row when their ids match, and as unchanged when equals holds.
     * Every list entry must be a LeadsResponse, or these casts throw.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<Any>(){
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldLeadModel = oldItem as LeadsResponse
            val newLeadModel = newItem as LeadsResponse
            return oldLeadModel.id == newLeadModel.id
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldLeadModel = oldItem as LeadsResponse
            val newLeadModel = newItem as LeadsResponse
            return oldLeadModel == newLeadModel
        }
    }

    /**
     * Holds the current list; submitList works out the changes off the main thread and then
     * notifies this adapter.
     */
    val differ = AsyncListDiffer(this,diffUtil)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = CplDesBinding.inflate(inflater, parent, false)
        return VH( binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VH

        val name = differ.currentList[position] as LeadsResponse
        val binding = holder.binding

        binding.apply {

            this.olmId.text =  root.resources.getString(R.string.olm_id_string, (name.olmId?:""))
            this.tvAssignedOrders.text = root.resources.getString(R.string.ongoing_orders_string, (name.ongoingOrderCount?:""))
            this.tvPendingOrders.text = root.resources.getString(R.string.assigned_orders, (name.assignedOrderCount?:""))
            this.tvUsername.text  = name.name?:""
            this.tvRole.text  = name.mobileNumber?:""
            // The radio button shows the model's isSelected flag and keeps no state of its own.
            this.rbAction.isChecked = name.isSelected

            binding.root.setOnClickListener {
                // Taps are ignored in CRPL mode. layoutPosition is read at tap time, so it matches
                // the row's current place after the list changes.
                if(!fragment.isCRPL){
                    fragment.onAssignUserClicked(name, holder.layoutPosition)
                }
            }

            if (!name.olmId.isNullOrEmpty()) {
                this.olmId.visibility = View.VISIBLE
            } else {
                this.olmId.visibility = View.GONE
            }

        }

    }
}
