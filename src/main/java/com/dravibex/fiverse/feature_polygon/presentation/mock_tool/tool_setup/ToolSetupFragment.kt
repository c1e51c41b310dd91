/*
 * Shows a non-cancelable dialog where the user picks GPS or mock mode; in mock mode they pick a
 * folder through the system tree picker, and the dialog lists the folder's .kml files. The picker
 * result goes through extractKmlFiles into the view model, and the view model's state flow feeds
 * the list adapter. Tapping a row reports the click to the view model, and Start reads the
 * selected file back, parses it with CustomKmlParser and renames its polygons. Start then passes
 * the mode and data to onStartPressed and dismisses the dialog. The toolMode field is shared by
 * the radio listener, the state collector and the Start button.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.compat.StorageCompat

import com.google.android.material.snackbar.Snackbar
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentToolSetupBinding
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomPolygon
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.KmlFileItem
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.showFragmentToastMessage

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * onStartPressed receives ToolMode.Gps with null data, or ToolMode.Mock with the parsed file; no
 * other combination is sent.
 */
@AndroidEntryPoint
class ToolSetupFragment(
    val onStartPressed: ((toolMode: ToolMode, kmlData: CustomKmlData?) -> Unit)? = null
) : Hilt_ToolSetupFragment(R.layout.fragment_tool_setup) {
    private lateinit var binding: FragmentToolSetupBinding
    private lateinit var viewModel : ToolSetupViewModel

    /**
     * Lazy because viewModel is assigned only in onCreate; the first access happens in
     * onViewCreated, after that assignment.
     */
    private val fileAdapter: KmlFilesAdapter by lazy {
        KmlFilesAdapter(viewModel::onFileItemClicked)
    }

    /**
     * Starts as Gps until the radio listener changes it; the state collector and the Start button
     * both branch on it.
     */
    private var toolMode: ToolMode = ToolMode.Gps

    /**
     * Registered as a field initializer so the launcher exists before the fragment reaches
     * STARTED, as the Activity Result API requires.
     */
    private val requestStoragePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK) {
                result.data.also { resultData ->
                    if (resultData != null) {
                        val uri = resultData.data
                        if (uri != null) {
                            try {
                                // The picker returns a tree URI; it is turned into the document
                                // URI of the tree's root before being wrapped as a DocumentFile.
                                val pickedDir = DocumentFile.fromTreeUri(
                                    requireActivity(),
                                    DocumentsContract.buildDocumentUriUsingTree(
                                        uri,
                                        DocumentsContract.getTreeDocumentId(uri)
                                    )
                                )
                                val kmlFiles = extractKmlFiles(pickedDir)
                                // Any exception while listing is only printed, so the view model's
                                // list keeps its previous contents.
                                viewModel.setAvailableFilesInDirectory(kmlFiles)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                // Any result other than RESULT_OK, including the user backing out of the picker,
                // ends here.
                showFragmentToastMessage("Permission not granted !", false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the file list and selection live as long as this dialog.
        viewModel = ViewModelProvider(this@ToolSetupFragment)[ToolSetupViewModel::class]
        // Re-created by the system (rotation, restore) the dialog has no screen to start the tool
        // on, so it closes; the tools button opens it anew.
        if (onStartPressed == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentToolSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(getMinTouchSize(requireContext()))
        // With cancel disabled, back presses and outside taps do not close the dialog; only the
        // dismiss() calls do.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupClickListeners()
        collectState()
    }

    /**
     * repeatOnLifecycle stops collecting when the view drops below STARTED and resumes later,
     * receiving the current list again.
     */
    private fun collectState(): Job  = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle (Lifecycle.State.STARTED) {
            viewModel.state.collect { state ->
                fileAdapter.submitList(state)
                // The empty placeholder appears only in Mock mode with no files; GPS mode always
                // hides it.
                binding.emptyPlaceholder.visibility = if(toolMode == ToolMode.Mock && state.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupRecyclerView(){
        binding.rvFiles.adapter = fileAdapter
    }


    private fun extractKmlFiles(documentFile: DocumentFile?): List<KmlFileItem> {

        val files = mutableListOf<KmlFileItem>()

        if(documentFile != null) {
            val context: Context = requireActivity()
            val contentResolver = context.contentResolver

            var kmlContentUris: MutableList<Uri> = mutableListOf()
            // Queries the picked folder's direct children for their document IDs only; subfolders
            // are not searched.
            val childrenUri =
                DocumentsContract.buildChildDocumentsUriUsingTree(
                    documentFile.uri,
                    DocumentsContract.getDocumentId(documentFile.uri)
                )

            val requiredColumns = arrayOf(
                DocumentsContract.Document.COLUMN_DOCUMENT_ID
            )
            try {
                contentResolver.query(
                    childrenUri, requiredColumns,
                    null, null, null
                )
                    .use { cursor ->
                        while (cursor!!.moveToNext()) {
                            val documentId = cursor.getString(0)
                            val documentUri = DocumentsContract.buildDocumentUriUsingTree(
                                documentFile.uri,
                                documentId
                            )
                            // Each child ID is rebuilt into a document URI under the same tree so
                            // it can be wrapped and named below.
                            kmlContentUris.add(documentUri)
                        }
                    }
            } catch (e: Exception) {
                Timber.e(e)
                // A failed query is shown to the user, and the loop below then runs over whatever
                // URIs were gathered before the failure, possibly none.
                showFragmentToastMessage(e.message ?: "Something went wrong", false)
            }

            val documents: Array<DocumentFile> = kmlContentUris
                .mapNotNull { DocumentFile.fromTreeUri(context, it) }.toTypedArray()

            var documentIndex = 0

            for (document in documents) {
                val name = document.name
                // Children without a name, or whose name does not end in .kml (case ignored), are
                // skipped.
                if (name != null && name.endsWith(".kml", ignoreCase = true)) {
                    val kmlFileItem = createKmlFileItem(document, documentIndex)
                    files.add(kmlFileItem)
                }
                // The index counts every child, not only KML files, so ids can have gaps: children
                // a.txt, b.kml, c.KML give items with ids 1 and 2.
                documentIndex++
            }
        }
        return files
    }

    /**
     * Returns null when the parser reports an error, after logging it and showing it as a toast,
     * and also when parsing succeeds with null data.
     */
    private fun extractDataFromKmlFiles(fileName: String, uri: Uri) : CustomKmlData? {
        val applicationContext = requireActivity()
        val inputStream = applicationContext
            .contentResolver
            .openInputStream(uri)!!

        when(val response = inputStream.use { CustomKmlParser().parseKmlData(it) }){
            is ResponseState.Error -> {
                Timber.tag("extractDataFromKmlFiles")
                Timber.e(response.message.toString())
                showFragmentToastMessage(response.message.toString(), false)
            }
            is ResponseState.Success -> {
                // Polygons are renamed by position: for three polygons the names are "Main
                // Polygon", "Sub Polygon 1" and "Sub Polygon 2".
                response.data?.let { kmlData ->
                    val polygons = kmlData.polygons.mapIndexed { idx, polygon ->
                        if (idx == 0) polygon.copyWithName("Main Polygon")
                        else polygon.copyWithName("Sub Polygon $idx")
                    }
                    inputStream.close()
                    val returnData = CustomKmlData(
                        id = kmlData.id,
                        fileName = fileName,
                        polygons = polygons,
                        subPolygonDetails = kmlData.subPolygonDetails
                    )
                    return returnData
                }
            }
            else -> Unit
        }
        return null
    }

    private fun createKmlFileItem(
        documentFile: DocumentFile,
        index: Int
    ): KmlFileItem {
        // An unnamed document gets an empty name, and a URI without a path gets an empty filePath;
        // the last argument is always passed as false.
        return KmlFileItem(
            id = index,
            name = documentFile.name ?: "",
            filePath = documentFile.uri.path ?: "",
            contentUri = documentFile.uri,
            false
        )
    }

    private fun setupClickListeners() {

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedToolMode = group.findViewById<RadioButton>(checkedId).text.toString()
            if(selectedToolMode == "GPS") {
                toolMode = ToolMode.Gps

                binding.rvFiles.visibility = View.GONE
                binding.txtSelectFile.visibility = View.GONE
                binding.emptyPlaceholder.visibility = View.GONE
                binding.btnStart.text = "Start"

            } else {
                toolMode = ToolMode.Mock

                binding.rvFiles.visibility = View.VISIBLE
                binding.txtSelectFile.visibility = View.VISIBLE
                // Repeats the collector's placeholder rule so the placeholder is correct at once
                // on switching, without waiting for a new state emission.
                binding.emptyPlaceholder.visibility =
                    if(toolMode == ToolMode.Mock && viewModel.state.value.isEmpty())
                        View.VISIBLE else View.GONE
                binding.btnStart.text = "Continue"
            }
        }

        binding.btnStart.setOnClickListener {
            // In Mock mode a file must be selected; with none, a snackbar asks for one and the
            // dialog stays open.
            if(toolMode == ToolMode.Mock) {
                val selectedFile = viewModel.getSelectedFile()
                selectedFile?.let { kmlFile ->
                    val kmlData = extractDataFromKmlFiles(
                        kmlFile.name ?: "",
                        kmlFile.contentUri
                    )
                    // If parsing yields nothing, only a log line is written and the dialog stays
                    // open so another file can be tried.
                    kmlData?.let {
                        Timber.tag("BtnStartClick")
                        Timber.e("KmlData : %s", kmlData)
                        onStartPressed?.invoke(toolMode, kmlData)
                        dismiss()
                    } ?: kotlin.run {
                        Timber.tag("BtnStartClick")
                        Timber.e("KmlData is null")
                    }
                } ?: kotlin.run {
                    val snackbar = Snackbar.make(binding.root,"Please select a File!", Snackbar.LENGTH_SHORT)
                    snackbar.show()
                }
            } else {
                // GPS mode needs no file and sends null data.
                onStartPressed?.invoke(ToolMode.Gps, null)
                dismiss()
            }
        }
        binding.btnSelectDirectory.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The starting folder hint is added only on Android 10 (Q) and above; on older
                // versions the picker opens at its own default location.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, StorageCompat.initialUri())
            }
            requestStoragePermission.launch(intent)
        }
    }
}

// The setup names each loaded polygon and reads the chosen file through these calls.
private fun CustomPolygon.copyWithName(name: String) = copy(name = name)
/**
 * Start treats a null result here as no file chosen.
 */
private fun ToolSetupViewModel.getSelectedFile() = selectedFile
