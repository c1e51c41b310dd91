/*
 * Compose UI for an order's sub-polygons: a form that names a new one, and an expandable list
 * whose rows can be edited or deleted. validateName and validateRemark hold the shared rules, and
 * a row's Save button is enabled only while both pass. SubPolygonListScreen shows either an empty
 * message or SubPolygonList. SubPolygonList keeps the one expanded row id and turns row callbacks
 * into SubPolygonEvent values for globalViewModelControl. Each SubPolygonItem keeps its own edit
 * flag and draft text, tied to its id.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.polygon.lambdas.EditableTextSetter
import app.polygon.lambdas.ExpandToggleLambda
import app.polygon.lambdas.SubPolygonSaveLambda
import app.polygon.lambdas.TextLimitLambda
import com.dravibex.fiverse.R

/**
 * A name is required and holds at most 50 characters; null means valid.
 */
fun validateName(name: String): String? = when {
    // Blankness is tested first, so a string of 60 spaces reports the required message, not the
    // length one.
    name.isBlank() -> "Sub polygon name is required"
    // Length counts the untrimmed text: 48 letters plus 3 trailing spaces is 51 and fails,
    // although the trimmed value that would be saved has only 48.
    name.length > 50 -> "Name must be at most 50 characters"
    else -> null
}

/**
 * A remark is required and holds at most 1000 characters; null means valid.
 */
fun validateRemark(remark: String): String? = when {
    // As with names, a whitespace-only remark reports required before any length check.
    remark.isBlank() -> "Remark is required"
    // The limit is inclusive: 1000 characters pass and 1001 fail.
    remark.length > 1000 -> "Remark must be at most 1000 characters"
    else -> null
}

/**
 * Name and remark form of a new sub-polygon; the trimmed values go to onPostNameAndRemark once
 * both are valid.
 */
@Composable
fun SubPolygonNameDialog(onPostNameAndRemark: (String, String) -> Unit) {
    val focusManager = LocalFocusManager.current
    // rememberSaveable keeps the typed text and errors across configuration changes; errors start
    // as null, so neither field is flagged before any input.
    val name = rememberSaveable { mutableStateOf("") }
    val nameError = rememberSaveable { mutableStateOf<String?>(null) }
    val remark = rememberSaveable { mutableStateOf("") }
    val remarkError = rememberSaveable { mutableStateOf<String?>(null) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The field is red exactly while nameError holds a message, and that message is shown
        // below it; the change handler gets the name state, its error state and index 0.
        OutlinedTextField(
            value = name.value,
            onValueChange = TextLimitLambda(name, nameError, 0),
            label = { Text("Sub Polygon Name") },
            isError = nameError.value != null,
            supportingText = { nameError.value?.let { Text(it) } },
            modifier = Modifier.fillMaxWidth()
        )
        // Mirrors the name field for the remark, with its own state pair and index 1.
        OutlinedTextField(
            value = remark.value,
            onValueChange = TextLimitLambda(remark, remarkError, 1),
            label = { Text("Enter Remark") },
            isError = remarkError.value != null,
            supportingText = { remarkError.value?.let { Text(it) } },
            modifier = Modifier.fillMaxWidth()
        )
        // The click handler gets the focus manager, the callback and all four state holders, so it
        // can read the values current at the time of the press.
        Button(
            onClick = SubPolygonSaveLambda(focusManager, onPostNameAndRemark, name, nameError, remark, remarkError),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.primary_blue)),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        ) {
            // White text on the primary_blue container set just above.
            Text("Continue", color = Color.White, fontSize = 18.sp)
        }
    }
}

/**
 * The order's sub-polygons; the list events go to globalViewModelControl.
 */
@Composable
fun SubPolygonListScreen(
    state: SubPolygonState,
    editMode: Boolean,
    globalViewModelControl: (SubPolygonEvent) -> Unit,
    popBackStack: () -> Unit,
) {
    // An empty list during loading falls through to SubPolygonList and draws an empty LazyColumn;
    // the message appears only after loading ends, and state.message takes precedence over the
    // default text.
    if (!state.isLoading && state.subPolygons.isEmpty()) {
        Text(
            text = state.message ?: "No sub polygons",
            color = colorResource(id = R.color.black_navigation),
            modifier = Modifier.padding(16.dp)
        )
    } else {
        // popBackStack becomes SubPolygonList's onDismiss, which runs after a delete.
        SubPolygonList(state, editMode, globalViewModelControl, popBackStack)
    }
}

/**
 * Delete sends DeleteSubPolygonEvent and then calls onDismiss, so the event is dispatched before
 * the screen is left. Edit passes an empty callback, so editing stays local to the row until Save
 * sends UpdateSubPolygonEvent with that row's orderId and id.
 */
@Composable
fun SubPolygonList(
    subPolygons: SubPolygonState,
    editMode: Boolean,
    globalViewModelControl: (SubPolygonEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    // One nullable id means at most one row is open: expanding B while A is open closes A.
    // Collapse clears the id whatever id it gets. It uses remember, so it resets on a
    // configuration change.
    val expandedSubPolygonId = remember { mutableStateOf<Long?>(null) }
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        // Compose lazy lists reject duplicate keys, so subPolygonId must be unique here; the key
        // also keeps each row's saved edit state with its own sub-polygon when rows shift.
        itemsIndexed(subPolygons.subPolygons, key = { _, item -> item.subPolygonId }) { index, item ->
            SubPolygonItem(
                index = index,
                polygonName = item.name,
                polygonId = item.subPolygonId,
                remark = item.remark,
                isSelected = editMode,
                onEditClick = { },
                onDeleteClick = { id ->
                    globalViewModelControl(SubPolygonEvent.DeleteSubPolygonEvent(id))
                    onDismiss()
                },
                onSaveClick = { name, remark ->
                    globalViewModelControl(
                        SubPolygonEvent.UpdateSubPolygonEvent(item.orderId, item.subPolygonId, name, remark)
                    )
                },
                onExpand = { id ->
                    expandedSubPolygonId.value = id
                    globalViewModelControl(SubPolygonEvent.ExpandedSubPolygonEvent(id))
                },
                onCollapse = { id ->
                    expandedSubPolygonId.value = null
                    globalViewModelControl(SubPolygonEvent.CollapseSubPolygonEvent(id))
                },
                isExpanded = expandedSubPolygonId.value == item.subPolygonId
            )
        }
    }
}

/**
 * One sub-polygon: the header toggles the details; with isSelected (edit mode) the name and remark
 * can be edited and saved, and the sub-polygon deleted.
 */
@Composable
fun SubPolygonItem(
    index: Int,
    polygonName: String,
    polygonId: Long,
    remark: String,
    isSelected: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: (Long) -> Unit,
    onSaveClick: (String, String) -> Unit,
    onExpand: (Long) -> Unit,
    onCollapse: (Long) -> Unit,
    isExpanded: Boolean,
) {
    // Keying on polygonId resets the flag and drafts when the id changes; for the same id the
    // drafts take polygonName and remark only once, so later changes to those parameters do not
    // reach an open edit. The flag lives on the row, not on the details, so collapsing and
    // reopening keeps edit mode.
    val isEditing = rememberSaveable(polygonId) { mutableStateOf(false) }
    val editedName = rememberSaveable(polygonId) { mutableStateOf(polygonName) }
    val editedRemark = rememberSaveable(polygonId) { mutableStateOf(remark) }
    Card(
        border = BorderStroke(1.dp, colorResource(id = R.color.black_25)),
        modifier = Modifier.fillMaxWidth()
    ) {
        // The whole header is the click target; whether the row is open comes from the parent
        // through isExpanded.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = ExpandToggleLambda(isExpanded, onExpand, polygonId, onCollapse, 0))
                .padding(12.dp)
        ) {
            // The index is zero-based, so the first row reads "1. name".
            Text(
                text = "${index + 1}. $polygonName",
                color = colorResource(id = R.color.black_navigation),
                fontSize = 16.sp,
                modifier = Modifier.weight(1f)
            )
            // The arrow points up when the row is open and down when it is closed.
            Icon(
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (isExpanded) "Collapse" else "Expand"
            )
        }
        // Details are composed only while the row is open.
        if (isExpanded) {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
                if (isEditing.value) {
                    OutlinedTextField(
                        value = editedName.value,
                        onValueChange = EditableTextSetter(editedName, 0),
                        label = { Text("Sub Polygon Name") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = editedRemark.value,
                        onValueChange = EditableTextSetter(editedRemark, 1),
                        label = { Text("Remark") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Enabled only while both untrimmed drafts pass validation; the click leaves
                    // edit mode first and then sends the trimmed values, so "  Plot A " is saved
                    // as "Plot A".
                    Button(
                        onClick = {
                            isEditing.value = false
                            onSaveClick(editedName.value.trim(), editedRemark.value.trim())
                        },
                        enabled = validateName(editedName.value) == null && validateRemark(editedRemark.value) == null,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Save", color = Color.White, fontSize = 16.sp)
                    }
                } else {
                    // Outside edit mode this shows the remark parameter, not the draft.
                    Text(text = remark, color = colorResource(id = R.color.gray_text_color_2))
                }
                // Edit and delete appear only when isSelected, which SubPolygonList sets from
                // editMode for every row.
                if (isSelected) {
                    Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
                        IconButton(onClick = {
                            isEditing.value = true
                            onEditClick()
                        }) {
                            Icon(imageVector = Icons.Filled.Edit, contentDescription = "Edit")
                        }
                        // Deletes by this row's polygonId.
                        IconButton(onClick = { onDeleteClick(polygonId) }) {
                            Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete")
                        }
                    }
                }
            }
        }
        // Adds a 4 dp gap at the bottom of the card, below the header or the details.
        Spacer(modifier = Modifier.size(4.dp))
    }
}
