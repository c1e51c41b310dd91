/*
 * Shows a bottom-sheet dialog with either a name-and-remark form for a sub-polygon or the
 * sub-polygon list for an order, chosen by the arguments read in onAttach. The lateinit view
 * models are assigned in onViewCreated, before the Compose content set in onCreateView first
 * composes and reads them. In edit mode all events go to a CreatePolygonViewModel owned by the
 * grandparent fragment; otherwise a SurveyorFragmentViewModel from the parent takes list events
 * and the collapse on dismiss. Closing sets a saved flag, and an effect then dismisses the dialog
 * and calls the optional parent listener.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider

import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel

import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SubPolygonBottomSheetFragment : Hilt_SubPolygonBottomSheetFragment() {

    /**
     * These defaults stay in force when the fragment has no arguments, so a bare instance opens
     * the form in edit mode with an empty order id.
     */
    private var uiScreen = true
    private var orderId : String = ""
    private var editMode = true

    /**
     * A missing bundle changes nothing, and a missing key falls back to the same default as the
     * field.
     */
    private fun extractBundle(){
        val bundle = arguments
        if (bundle != null){
            uiScreen = bundle.getBoolean(UI_SCREEN,true)
            orderId = bundle.getString(ORDER_ID,"")
            editMode = bundle.getBoolean(EDIT_MODE,true)
        }
    }

    /**
     * Draws a rounded header with a close icon, then the form when uiPage is true or the list when
     * it is false; isDismiss is the only way either screen closes the sheet.
     */
    @SuppressLint("ConfigurationScreenWidthHeight")
    @Composable
    fun CallScreens(
        uiPage:Boolean,
        viewModel: CreatePolygonViewModel,
        surveyorFragmentViewModel: SurveyorFragmentViewModel?,
        isDismiss:() ->Unit,
    ){
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .navigationBarsPadding()
        ){
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "Back",
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .background(
                        color = colorResource(id = R.color.bottom_sheet_background),
                        shape = RoundedCornerShape(60)
                    )
                    .padding(4.dp)
                    .size(28.dp)
                    .clickable { isDismiss() },
                tint = colorResource(id = R.color.black_navigation),
            )
            // The submitted name and remark go to the view model and are also copied into the
            // companion fields before the sheet closes.
            if (uiPage){
                SubPolygonNameDialog(
                    onPostNameAndRemark = { name,remark ->
                        Timber.tag("SubPolygonForm")
                        Timber.d("Name: $name, Remark: $remark")
                        viewModel.onEvent(SubPolygonEvent.FilledSubPolygonDetailsEvent(name,remark))
                        subPolygonName = name
                        subPolygonRemarks = remark
                        isDismiss()
                    }
                )
            }
            else{
                // Recomposes the list each time fetchSubPolygons emits a new state.
                val postCreationUiState by viewModel.fetchSubPolygons.collectAsState()
                // Keyed on orderId, so the fetch runs once when this branch enters composition and
                // again only if the id changes; it always goes to the polygon view model, not the
                // surveyor one.
                LaunchedEffect(orderId) {
                    viewModel.onEvent(SubPolygonEvent.FetchSubPolygonEvent(orderId = orderId))
                }
                Timber.tag("SubPolygonBottomSheet")
                Timber.d("SubPolygonListScreen viewModel: $surveyorFragmentViewModel")
                SubPolygonListScreen(
                    state = postCreationUiState,
                    editMode = editMode,
                    // Events go to the surveyor view model when one is given, else to the polygon view model
                    globalViewModelControl = { event: SubPolygonEvent ->
                        if (surveyorFragmentViewModel != null){
                            surveyorFragmentViewModel.onEvent(event)
                        }
                        else{
                            viewModel.onEvent(event)
                        }
                    },
                    popBackStack = { isDismiss() }
                )
            }
        }
    }

    /**
     * Reading arguments here means uiScreen, orderId and editMode are set before onCreateView and
     * onViewCreated use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        extractBundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Set when the sheet asks to close; the dialog is then dismissed from an effect
                val isDismissed = rememberSaveable { mutableStateOf(false) }
                if (!isDismissed.value){
                    // In edit mode surveyorFragmentViewModel is never assigned, so reading it
                    // there would throw; null is passed instead.
                    val surveyorViewModel = if(!editMode){
                        surveyorFragmentViewModel
                    } else {
                        null
                    }
                    CallScreens(
                        uiScreen,
                        createPolygonViewModel,
                        surveyorViewModel,
                        isDismiss = { isDismissed.value = true }
                    )
                }
                else{
                    // The Unit key makes this run only once, closing the dialog first and then
                    // notifying the parent.
                    LaunchedEffect(key1 = Unit) {
                        dismiss()
                        onParentDismiss?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Sends a collapse event with 0L to whichever view model this mode uses, on every dismissal
     * path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (editMode){
            createPolygonViewModel.onEvent(SubPolygonEvent.CollapseSubPolygonEvent(0L))
        }
        else{
            surveyorFragmentViewModel.onEvent(SubPolygonEvent.CollapseSubPolygonEvent(0L))
        }
    }

    override fun onStart() {
        super.onStart()
        // With cancel turned off, back presses and taps outside do not close the sheet; only the
        // close icon or a form submission does.
        isCancelable = false
    }

    lateinit var createPolygonViewModel: CreatePolygonViewModel

    lateinit var surveyorFragmentViewModel: SurveyorFragmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit mode shares the grandparent's CreatePolygonViewModel; otherwise the surveyor model
        // comes from the parent and a CreatePolygonViewModel scoped to this dialog is made, which
        // lives only as long as the sheet.
        createPolygonViewModel = if(editMode){
            ViewModelProvider(requireParentFragment().requireParentFragment())[CreatePolygonViewModel::class.java]
        } else{
            surveyorFragmentViewModel = ViewModelProvider(
                requireParentFragment()
            )[SurveyorFragmentViewModel::class.java]
            ViewModelProvider(this)[CreatePolygonViewModel::class.java]
        }
    }

    companion object{
        const val UI_SCREEN = "uiScreen"
        const val ORDER_ID = "orderId"
        const val EDIT_MODE = "editMode"
        /**
         * Being companion fields, the last submitted name and remark are shared by every instance
         * and outlive the sheet.
         */
        var subPolygonName : String = ""
        var subPolygonRemarks : String = ""
    }

    /**
     * Called only from the close effect, after dismiss, and not when the dialog is dismissed
     * another way.
     */
    private var onParentDismiss: (() -> Unit)? = null

    /**
     * Must be set before the sheet closes for the parent to be told; a later call replaces the
     * earlier listener.
     */
    fun setupDialogListener(listener: () -> Unit) {
        this.onParentDismiss = listener
    }
}
