/*
 * Dialog that lets the user pick one polygon of a parsed KML track and a playback delay, then
 * hands both to onApplyClick. onCreate copies the constructor arguments into mutable fields and
 * builds the row items. onViewCreated then wires the list, the chips and the buttons. Each row tap
 * rebuilds polygonItems and resubmits it, so only one row is checked, and Apply stays disabled
 * while the selection is -1.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.google.android.material.chip.Chip
import com.dravibex.fiverse.databinding.FragmentToolPlaybackBinding
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.PolygonListItem
import com.dravibex.fiverse.utils.applyDialogWidthPercent

class ToolPlaybackFragment(
    private val customKmlData: CustomKmlData? = null,
    private val selectedPolygonIndex: Int = -1,
    private val delayInterval: Long = 5000L,
    private val onApplyClick: ((selectedPolygonIndex: Int, playbackDelay: Long) -> Unit)? = null,
    private val lastPlayedIndicesOfPolygons: Map<Int, Int> = emptyMap()
) : DialogFragment() {

    /**
     * -1 means no polygon is chosen, which keeps the Apply button disabled.
     */
    private var selectedIndex = -1
    private var polygonItems = listOf<PolygonListItem>()
    /**
     * Milliseconds; the chips show seconds, so values are converted by a factor of 1000 both ways.
     */
    private var playbackDelay = 5000L
    private lateinit var kmlData: CustomKmlData
    private lateinit var binding: FragmentToolPlaybackBinding
    private lateinit var polygonListAdapter: PolygonListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the dialog has lost its track and the
        // screen to apply the choice to, so it closes; the playback menu opens it anew.
        if (customKmlData == null) {
            dismiss()
            return
        }
        kmlData = customKmlData
        selectedIndex = selectedPolygonIndex
        playbackDelay = delayInterval

        polygonItems = customKmlData.polygons.mapIndexed { index, customPolygon ->
            PolygonListItem(
                id = index,
                title = customPolygon.name,
                isSelected = index == selectedIndex,
                coordinatesSize = customPolygon.coordinates.size,
                isEnabled = lastPlayedIndicesOfPolygons[index]?.let {
                    it != -1
                } ?: true
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bind = FragmentToolPlaybackBinding.inflate(inflater, container, false)
        binding = bind
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(this, 95)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            textView.text = kmlData.fileName
            button.isEnabled = selectedIndex != -1

            polygonListAdapter = PolygonListAdapter { position ->
                selectedIndex = position
                button.isEnabled = selectedIndex != -1
                polygonItems = polygonItems.mapIndexed { index, polygonListItem ->
                    PolygonListItem(
                        id = index,
                        title = polygonListItem.title,
                        isSelected = index == selectedIndex,
                        coordinatesSize = polygonListItem.coordinatesSize,
                        isEnabled = polygonListItem.isEnabled
                    )
                }
                polygonListAdapter.submitList(polygonItems)
            }
            recyclerView.adapter = polygonListAdapter

            polygonListAdapter.submitList(polygonItems)

            button.setOnClickListener {
                onApplyClick?.invoke(selectedIndex, playbackDelay)
                // Allows the dialog to close even after its state has already been saved.
                dismissAllowingStateLoss()
            }

            imageView.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // Reads the checked chip's label as seconds, e.g. "2.5" becomes 2500 ms; with no chip
            // checked the delay falls back to 5 seconds.
            chipGroup.setOnCheckedChangeListener { group, checkedId ->
                val value =
                    binding.chipGroup.children.firstOrNull { (it as? Chip)?.isChecked == true }
                        ?.let { it as Chip }?.text?.toString()?.toFloat() ?: 5f
                playbackDelay = (value * 1000).toLong()
            }
        }

        // Pre-check the chip matching the current delay in seconds
        val interval = playbackDelay.toFloat() / 1000
        // Runs after the listener is set, so checking the chip also passes through the listener,
        // which derives the same delay from the label; if no label matches, e.g. 7000 ms with no
        // "7" chip, nothing is pre-checked.
        for (child in binding.chipGroup.children) {
            val chip = child as Chip
            if (chip.text.toString().toFloat() == interval) {
                chip.isChecked = true
                break
            }
        }
    }
}
