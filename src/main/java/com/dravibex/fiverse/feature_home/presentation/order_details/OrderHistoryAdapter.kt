/*
 * Shows an order's history as a list of expandable rows, one per OrderHistoryDetail, and sends
 * every tap back to OrderDetailsFragment. submitList hands the entries to an AsyncListDiffer.
 * getItemCount then grows or trims expandedStates so there is one flag per position.
 * onBindViewHolder builds each row's document list from the remark text, the entry's documents and
 * its action code, then fills the assignee details and the status views. addDocumentRows inflates
 * one tappable row per document, and onDocumentClicked turns a tap into either a fragment action
 * or an attachment open.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.OrderStatusDetailsLayoutBinding
import com.dravibex.fiverse.databinding.OrderStatusItemDesBinding
import com.dravibex.fiverse.feature_home.data.remote.response.OrderHistoryDetail
import com.dravibex.fiverse.feature_home.domain.model.DocumentTypeView
import com.dravibex.fiverse.utils.bindClickListener
import com.dravibex.fiverse.utils.utilities.Utility
import timber.log.Timber

class OrderHistoryAdapter(private val fragment: OrderDetailsFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder to the binding of the most recently created row. onBindViewHolder
     * reads it only through this.binding inside addActionItem, to look up string resources.
     */
    lateinit var binding: OrderStatusItemDesBinding

    /**
     * When true, a BQDONE entry also gets a BOQ action row ahead of its order charter row. It is
     * read at bind time, so rows already on screen change only when they are bound again.
     */
    var isEditable = false

    /**
     * One expand flag per list position, indexed by bindingAdapterPosition. Flags follow positions
     * rather than entries, so after an insert or removal a flag can end up on a different entry.
     */
    private val expandedStates = mutableListOf<Boolean>()

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as OrderHistoryDetail
            newItem as OrderHistoryDetail
            // Identity includes the status fields and the date as well as orderHistoryId. An entry
            // whose actionStatus or approvalStatus changes is therefore treated as a removed row
            // plus a new one, not as an updated row.
            return oldItem.action == newItem.action && oldItem.actionStatus == newItem.actionStatus
                    && oldItem.approvalStatus == newItem.approvalStatus && oldItem.actionDate == newItem.actionDate &&
                    oldItem.orderHistoryId == newItem.orderHistoryId
        }

        // Every field of the entry, so a change in any field the row shows, such as remarks,
        // assignee or documents, redraws it.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as OrderHistoryDetail
            newItem as OrderHistoryDetail
            return oldItem == newItem
        }
    })

    /**
     * This method resizes expandedStates to the current list size on every count, adding collapsed
     * flags for new rows and dropping flags past the end.
     */
    override fun getItemCount(): Int {
        // Every row starts collapsed the first time the list is counted
        while (expandedStates.size < differ.currentList.size) expandedStates.add(false)
        // Trimming from the end keeps the flags of the first positions. For example, going from 5
        // entries to 3 drops the flags at positions 3 and 4.
        while (expandedStates.size > differ.currentList.size) expandedStates.removeAt(expandedStates.size - 1)
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OrderHistoryViewHolder
        // The differ holds Any, and submitList only accepts OrderHistoryDetail lists, which is
        // what makes these casts hold.
        val item = differ.currentList[position] as OrderHistoryDetail
        val binding: OrderStatusItemDesBinding = holder.binding

        val documentListLayout = binding.root.findViewById<LinearLayout>(R.id.documentListLayout)
        // Views are recycled, so document rows added by an earlier bind must be cleared before
        // this entry's rows are added, or they would pile up.
        documentListLayout.removeAllViews()
        val documents = mutableListOf<DocumentTypeView>()

        val context = binding.root.context

        val remark = item.remarks

        // Null or blank remarks add no row. With text, the remarks row comes first and carries the
        // remark itself as its documentName.
        val isRemarks = remark != null && remark.isNotBlank()

        if (isRemarks) {
            documents.add(
                DocumentTypeView(
                    documentName = remark,
                    documentType = context.getString(R.string.remarks),
                    label = "<u>${context.getString(R.string.remarks)}</u>"
                )
            )
        }

        // Details with a null documentType are dropped. Each type picks a label string and an
        // icon, where 0 means no icon. DSS and IRR get the check icon, and unknown types get the
        // generic attached-document label.
        val documentDetails = item.documentDetails?.mapNotNull { detail ->
            detail.documentType?.let { type ->
                val (label, icon) = when (type) {
                    "BOQ" -> R.string.boq to 0
                    "DSS" -> R.string.dss to R.drawable.check_icon
                    "IRR" -> R.string.irr to R.drawable.check_icon
                    "REMARK" -> R.string.remarks to 0
                    else -> R.string.attached_document to 0
                }

                // A REMARK document becomes its own remarks row only when there is no remark text.
                // Otherwise its path, size and icon are merged into the remarks row added above,
                // and returning null keeps it out of the result. For example, remarks "Site ok"
                // plus a REMARK file at path p give one remarks row named "Site ok" with path p.
                // With several REMARK files, the last one's path wins.
                if (type == "REMARK") {
                    if (!isRemarks) DocumentTypeView(
                        documentPath = detail.documentPath, documentSize = detail.documentSize,
                        documentType =context.getString(R.string.remarks),
                        label = "<u>${context.getString(R.string.remarks)}</u>", icon = icon
                    )
                    else {
                        // Attach the remark document to the existing remarks row
                        val currentIndex = documents.indexOfFirst { it.documentType == context.getString(R.string.remarks) }

                        if (currentIndex != -1) {
                            documents[currentIndex] = documents[currentIndex].copy(
                                documentPath = detail.documentPath, documentSize = detail.documentSize,
                                icon = icon
                            )
                        }
                        null
                    }
                } else DocumentTypeView(
                    detail.documentPath,
                    detail.documentName, detail.documentSize, detail.documentType, "<u>${context.getString(label)}</u>",
                    icon = icon
                )
            }
        } ?: emptyList()

        // Final row order: the remark text row, then the entry's documents in their given order,
        // then the action rows.
        documents.addAll(documentDetails)

        val actionList = mutableListOf<DocumentTypeView>()

        fun addActionItem(stringResId: Int) {
            // this.binding is the adapter's field, not the local holder binding above. It is used
            // here only for its resources.
            val text = this.binding.root.resources.getString(stringResId)
            actionList.add(
                DocumentTypeView(
                    documentType = text,
                    label = "<u>$text</u>"
                )
            )
        }

        // Action rows depend only on actionCode: five codes map to an order charter row, ORDRSB
        // and ORDSUB to a boq2 row, and BQUPDT to a BOQ row. Any other code, or null, adds none.
        // These rows carry the resource text as documentType, so tapping one always resolves to an
        // action in onDocumentClicked.
        item.actionCode?.let { code ->
            when (code) {
                "INBQDN", "MRSRSB", "OLTDFD", "SURSUB", "CPLOTE" -> addActionItem(R.string.order_charter)
                "ORDRSB", "ORDSUB" -> addActionItem(R.string.boq2)
                "BQDONE" -> {
                    if (isEditable) addActionItem(R.string.boq)
                    addActionItem(R.string.order_charter)
                }

                "BQUPDT" -> addActionItem(R.string.boq)
            }
        }
        documents.addAll(actionList)

        addDocumentRows(documentListLayout, documents, fragment, item)

        val isExpand = expandedStates[holder.bindingAdapterPosition]
        val dropDownView = binding.dropDownView
        val secondDetails = binding.secondDetails
        val firstDetails = binding.firstDetails
        val view1 = secondDetails.root
        val view2 = firstDetails.root
        // Expanded rows show the assigned-by details, plus the assigned-to details only when
        // assignedToName is set. Collapsed rows hide both and show the down chevron.
        if (isExpand) {  // Check if expanded
            view2.visibility = View.VISIBLE
            view1.visibility = if (item.assignedToName == null) View.GONE else View.VISIBLE
            dropDownView.setImageResource(R.drawable.chevron_up_icon)  // Set icon for expanded state
        } else {
            view2.visibility = View.GONE
            view1.visibility = View.GONE
            dropDownView.setImageResource(R.drawable.chevron_down_icon)  // Set icon for collapsed state
        }

        val dropDown = item.dropDown
        // A null dropDown leaves the chevron's visibility as the view last had it, so on a
        // recycled row it carries over from the previous entry. Only true or false set it.
        if (dropDown != null) {
            val visibility = if (dropDown) View.VISIBLE else View.GONE
            dropDownView.visibility = visibility
        }
        binding.actionView.text = item.action
        // A null actionDate sets null text, which a TextView shows as empty.
        val formatDate = item.actionDate?.let { Utility.formatDateTime(it) }
        binding.actionDateView.text = formatDate
        val approvalStatus = item.approvalStatus
        val approvalView = binding.approvalView
        // A non-null approval status is shown and styled here. applyStatusStyle hides it again if
        // the value is not one of its known statuses, so for example "On Hold" ends up GONE.
        if (approvalStatus != null) {
            approvalView.visibility = View.VISIBLE
            approvalView.text = item.approvalStatus
            holder.applyStatusStyle(item.approvalStatus, binding)
        } else approvalView.visibility = View.GONE

        firstDetails.firstTextView.text = item.assignedByName ?: ""
        val assignedByMobile = item.assignedByMobile ?: ""
        firstDetails.secondTextView.text = assignedByMobile
        secondDetails.firstTextView.text = item.assignedToName ?: ""


        val assignedByOlmIdView = firstDetails.thirdTextView
        // The OLM id lines appear only for non-empty ids, formatted through the olm_id string.
        if (item.assignedByOlmId.isNullOrEmpty()) assignedByOlmIdView.visibility = View.GONE
        else {
            assignedByOlmIdView.visibility = View.VISIBLE
            assignedByOlmIdView.text = context.getString(R.string.olm_id, item.assignedByOlmId)
        }

        val assignedToOlmIdView = secondDetails.thirdTextView
        if (item.assignedToOlmId.isNullOrEmpty()) assignedToOlmIdView.visibility = View.GONE
        else {
            assignedToOlmIdView.visibility = View.VISIBLE
            assignedToOlmIdView.text = context.getString(R.string.olm_id, item.assignedToOlmId)
        }

        val isOrderCreated = item.actionCode == "ORDCRT"

        val roleView = firstDetails.fourthTextView

        // The role line is shown only for the order-created entry (ORDCRT) with a non-empty
        // roleName; for every other action it is hidden.
        if (isOrderCreated) {
            val roleName = item.roleName

            if (roleName.isNullOrEmpty()) roleView.visibility = View.GONE
            else {
                roleView.visibility = View.VISIBLE
                roleView.text = "Role: ${item.roleName}"
            }
        } else roleView.visibility = View.GONE

        val assignedToMobile = item.assignedToMobile ?: ""
        val secondDetailsSecondTextView: TextView = secondDetails.secondTextView
        secondDetailsSecondTextView.text = assignedToMobile
        // Each phone line passes the number captured at this bind, which is an empty string when
        // the mobile is null.
        firstDetails.secondTextView.bindClickListener {
            fragment.onPhoneNumberClicked(assignedByMobile)
        }

        secondDetails.secondTextView.bindClickListener {
            fragment.onPhoneNumberClicked(assignedToMobile)
        }

        // The listener flips the same state list that this bind reads.
        dropDownView.bindClickListener {
            // The position is read at tap time rather than captured at bind, so it stays correct
            // after rows above have moved. Only the flag changes here; the adapter does not notify
            // itself, so the new state appears on the row's next bind.
            val expandPosition = holder.bindingAdapterPosition
            expandedStates[expandPosition] = !expandedStates[expandPosition]
            fragment.onDropDownClicked()
        }

        val status = item.actionStatus

        // A null actionStatus leaves the status icon as it was. "Done" and "Pending" set their
        // icon and background, and any other value hides the icon.
        if (status != null) {
            val statusView: ImageView = binding.statusIconView
            when (status) {
                "Done" -> {
                    statusView.visibility = View.VISIBLE
                    statusView.setImageResource(R.drawable.contained_icon)
                    statusView.background = context.getDrawable(R.drawable.light_green_background)
                }

                "Pending" -> {
                    statusView.visibility = View.VISIBLE
                    statusView.setImageResource(R.drawable.pending_icon)
                    statusView.background = context.getDrawable(R.drawable.light_yellow_background)
                }

                else -> statusView.visibility = View.GONE
            }
        }

        // This runs after the actionStatus step so that Accept, Cancelled and Rejected replace
        // that icon and background. It changes only the image and background, so an icon hidden
        // above stays hidden.
        holder.applyStatusStyle(item.approvalStatus, binding)
    }

    /**
     * Inflates one document_row_layout per document into layout, in list order. An empty list adds
     * nothing. A row missing its icon or label view throws NullPointerException naming the missing
     * id, and missingId tracks which view is being checked.
     */
    private fun addDocumentRows(
        layout: LinearLayout,
        documents: List<DocumentTypeView>,
        fragment: OrderDetailsFragment,
        item: OrderHistoryDetail
    ) {
        // One callback per bind is shared by every row; each row passes its own document.
        val onDocumentClick = { document: DocumentTypeView -> onDocumentClicked(document, item) }
        if (documents.isEmpty()) return
        val inflater = LayoutInflater.from(layout.context)
        for (document in documents) {
            // Passing false for attachToRoot lets the inflater use the parent's layout params,
            // while the row is added explicitly below.
            val rowView = inflater.inflate(R.layout.document_row_layout, layout, false)
            var missingId = R.id.documentIconView
            val iconView = rowView.findViewById<ImageView>(R.id.documentIconView)
            if (iconView != null) {
                missingId = R.id.documentLabelView
                val labelView = rowView.findViewById<TextView>(R.id.documentLabelView)
                if (labelView != null) {
                    // The row's root must be a LinearLayout; any other root type fails this cast.
                    val rowLayout = rowView as LinearLayout
                    // Labels are parsed as HTML so the <u> tags built in onBindViewHolder
                    // underline the text.
                    labelView.text = Html.fromHtml(document.label, Html.FROM_HTML_MODE_LEGACY)
                    // Rows without an icon keep their space so labels stay aligned
                    if (document.icon == 0) {
                        // For example, a BOQ row (icon 0) keeps a blank icon slot, while a DSS row
                        // shows the check icon in the same place.
                        iconView.visibility = View.INVISIBLE
                    } else {
                        iconView.visibility = View.VISIBLE
                        iconView.setImageDrawable(rowLayout.context.getDrawable(document.icon))
                    }
                    Timber.tag("addDocumentRows")
                    // Every added document is logged at error level under the addDocumentRows tag.
                    Timber.e("documents: $document")
                    // Each listener captures its own document, so a tap reports that row's entry,
                    // together with the bound history item, to onDocumentClicked.
                    rowLayout.setOnClickListener { onDocumentClick(document) }
                    layout.addView(rowLayout)
                    continue
                }
            }
            throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(missingId))
        }
    }

    /**
     * Remarks open the remark, the BOQ rows open or create the BOQ, the order charter opens the
     * survey summary, and any other document reports its attachment.
     */
    private fun onDocumentClicked(document: DocumentTypeView, item: OrderHistoryDetail) {
        val resources = fragment.resources
        // Matching is on the resource text held in documentType, checked top to bottom. Only rows
        // whose documentType equals one of these four strings become actions.
        val action = when (document.documentType) {
            resources.getString(R.string.remarks) -> resources.getString(R.string.lbl_view_remark)
            resources.getString(R.string.boq) -> resources.getString(R.string.lbl_view)
            resources.getString(R.string.boq2) -> resources.getString(R.string.label_create)
            resources.getString(R.string.order_charter) -> resources.getString(R.string.view_summary)
            else -> null
        }
        if (action != null) {
            // orderHistoryId is passed as an Int, or null when it is absent or not numeric; for
            // example, "12a" gives null. A missing documentName is passed as an empty string.
            fragment.onActionClicked(action, document.documentName ?: "", item.orderHistoryId?.toIntOrNull(), document.documentPath, item.actionCode)
        } else {
            // A row that matches no action and has no path does nothing when tapped.
            document.documentPath?.let { fragment.onAttachmentClicked(it) }
        }
    }

    /**
     * AsyncListDiffer computes the diff off the main thread and then swaps the list in;
     * getItemCount then resizes expandedStates to match.
     */
    fun submitList(orderHistory: List<OrderHistoryDetail>) = differ.submitList(orderHistory)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_status_item_des, parent, false)
        // Each required view is checked in turn, and missingId holds the current one, so the
        // exception at the end names the first view that was absent.
        var missingId = R.id.firstDetails
        val firstDetails = root.findViewById<View>(R.id.firstDetails)
        if (firstDetails != null) {
            // firstDetails and secondDetails use the same included layout and are bound
            // separately, so each exposes its own text views.
            val bind = OrderStatusDetailsLayoutBinding.bind(firstDetails)
            missingId = R.id.secondDetails
            val secondDetails = root.findViewById<View>(R.id.secondDetails)
            if (secondDetails != null) {
                val bind2 = OrderStatusDetailsLayoutBinding.bind(secondDetails)
                missingId = R.id.documentListLayout
                // documentListLayout is only checked for presence here. The binding does not take
                // it, so onBindViewHolder finds it again by id.
                if (root.findViewById<LinearLayout>(R.id.documentListLayout) != null) {
                    missingId = R.id.statusIconView
                    val findViewById5 = root.findViewById<ImageView>(R.id.statusIconView)
                    if (findViewById5 != null) {
                        missingId = R.id.dropDownView
                        val findViewById6 = root.findViewById<ImageView>(R.id.dropDownView)
                        if (findViewById6 != null) {
                            missingId = R.id.approvalView
                            val findViewById7 = root.findViewById<TextView>(R.id.approvalView)
                            if (findViewById7 != null) {
                                missingId = R.id.actionView
                                val findViewById8 = root.findViewById<TextView>(R.id.actionView)
                                if (findViewById8 != null) {
                                    missingId = R.id.actionDateView
                                    val findViewById9 = root.findViewById<TextView>(R.id.actionDateView)
                                    if (findViewById9 != null) {
                                        // The binding is also stored in the adapter's binding
                                        // field, which each new holder overwrites; the holder
                                        // keeps its own reference for binding.
                                        binding = OrderStatusItemDesBinding(root as ConstraintLayout, bind, bind2, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9)
                                        return OrderHistoryViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    inner class OrderHistoryViewHolder(val binding : OrderStatusItemDesBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Colours the approval chip for known statuses. Only Accept, Cancelled and Rejected also
         * change the status icon, and any other value, null included, hides the chip. It never
         * makes the chip visible, so callers must show it first.
         */
        fun applyStatusStyle(status: String?, binding: OrderStatusItemDesBinding) {
            val context = binding.root.context
            val approvalView = binding.approvalView

            when (status) {
                "Draft" -> {
                    approvalView.background = context.getDrawable(R.drawable.yellow_round_corner)
                    approvalView.setTextColor(context.getColor(R.color.dark_yellow))
                }

                "In-Progress" -> {
                    approvalView.background = context.getDrawable(R.drawable.blue_round_corner)
                    approvalView.setTextColor(context.getColor(R.color.blue_primary))
                }

                "Accept" -> {
                    approvalView.background = context.getDrawable(R.drawable.light_green_background)
                    approvalView.setTextColor(context.getColor(R.color.green_primary))

                    // Set status icon
                    val statusIcon = binding.statusIconView
                    statusIcon.setImageResource(R.drawable.contained_icon)
                    statusIcon.background = context.getDrawable(R.drawable.light_green_background)
                }

                "Cancelled", "Rejected" -> {
                    approvalView.background = context.getDrawable(R.drawable.pink_round_corner)
                    approvalView.setTextColor(context.getColor(R.color.pink_color))

                    // Set status icon
                    val statusIcon = binding.statusIconView
                    statusIcon.setImageResource(R.drawable.broken_chain_icon)
                    statusIcon.background = context.getDrawable(R.drawable.pink_round_corner)
                }

                else -> approvalView.visibility = View.GONE
            }
        }
    }
}
