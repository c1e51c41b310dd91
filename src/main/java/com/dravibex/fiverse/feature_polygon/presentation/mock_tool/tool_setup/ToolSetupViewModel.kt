/*
 * Holds the KML files shown during setup as a StateFlow, together with the file the user picked.
 * setAvailableFilesInDirectory replaces the list. onFileItemClicked records the pick and emits
 * copies with isSelected true at the clicked index only.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.KmlFileItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToolSetupViewModel : ViewModel() {

    private val _state = MutableStateFlow(emptyList<KmlFileItem>())
    val state = _state.asStateFlow()
    private var currentIndex = 0

    /**
     * Holds the item from the list as it was before the click, so its own isSelected still
     * reflects the previous selection.
     */
    var selectedFile: KmlFileItem? = null

    fun onFileItemClicked(fileIndex: Int) {
        currentIndex = fileIndex
        val kmlFIles = mutableListOf<KmlFileItem>()

        val existingKmlFiles = state.value
        // fileIndex must lie within the current list; -1 or an index past the end throws
        // IndexOutOfBoundsException.
        selectedFile = existingKmlFiles[currentIndex]

        existingKmlFiles.mapIndexed { i, kmlFileItem ->
            kmlFIles.add(
                KmlFileItem(
                    id = kmlFileItem.id,
                    name = kmlFileItem.name,
                    filePath = kmlFileItem.filePath,
                    contentUri = kmlFileItem.contentUri,
                    isSelected = i == fileIndex
                )
            )
        }
        // Emits new item objects rather than editing the old ones, so collectors and the adapter's
        // diff see the changed selection.
        _state.update {
            kmlFIles
        }
    }

    fun setAvailableFilesInDirectory(fileItems: List<KmlFileItem>) =
        viewModelScope.launch {
            _state.update {
                fileItems
            }
        }
}
