package com.dravibex.fiverse.surveyor.presentation.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dravibex.fiverse.core.NavigationAuthenticator
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.utils.PersistenceManager
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The add-element sheet: one button for each network element the user's navigation rights allow.
 * A tap hands the element type to the listener and closes the sheet.
 */
@AndroidEntryPoint
class AddMissingElementsFragment : Hilt_AddMissingElementsFragment() {

    @Inject
    lateinit var navigationAuthenticator: NavigationAuthenticator

    @Inject
    lateinit var persistenceManager: PersistenceManager

    private var listener: BottomSheetEventInterface? = null

    fun setListener(listener: BottomSheetEventInterface) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val allowedEntities = navigationAuthenticator.entityTypeByCode
            .filterKeys { navigationAuthenticator.userNavigation.contains(it) }.values
        // Lanes are drawn on roads, and the camera, virtual and automatic FATs start from the road
        // and FAT entries, so none of them gets a button of its own.
        val elements = AddNwLayerType.entries.filter {
            it.entityType in allowedEntities && it !in listOf(
                AddNwLayerType.LANE_SURVEY, AddNwLayerType.VIRTUAL_FAT, AddNwLayerType.AUTO_FAT, AddNwLayerType.CAMERA
            )
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            elements.forEach { type ->
                addView(MaterialButton(context).apply {
                    text = type.name.replace('_', ' ')
                    tag = type
                    setOnClickListener {
                        listener?.onAddLayerItemClick(type, true)
                        dismiss()
                    }
                })
            }
        }
    }
}
