/*
 * Lets the user pick one document through the system picker, copies it into a temporary file in
 * the app cache, shows its name, size and a type icon, and hands the file to
 * RemarkDocumentViewModel for upload. A picked URI goes through onURISelected, which rejects files
 * that fail validation, then createTempFileFromUri, whose callback stores the file and its path in
 * the view model. The upload starts only when the parent calls onActionBtnClick. Its progress and
 * outcome come back through uploadingPercentage and remarkDocumentState, which observeState
 * renders and reports to the parent through UploadCallback. onAttach must run before any callback
 * use, and onCreateView must run before any binding access.
 */
package com.dravibex.fiverse.feature_home.presentation.remark_document

import com.bumptech.glide.Glide
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentRemarkDocumentBinding
import com.dravibex.fiverse.feature_home.interfaces.UploadCallback
import com.dravibex.fiverse.utils.setClickListener
import com.dravibex.fiverse.utils.showFragmentToastMessage
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.ClassCastException
import timber.log.Timber

@AndroidEntryPoint
class RemarkDocumentFragment : Hilt_RemarkDocumentFragment() {

    private val TAG = "RemarkDocumentFragment"

    private lateinit var binding: FragmentRemarkDocumentBinding
    /**
     * Set in onAttach from the parent fragment, so reading it before attach throws.
     */
    private lateinit var uploadCallback: UploadCallback

    private val viewModel: RemarkDocumentViewModel by viewModels()

    private val client = OkHttpClient()


    companion object {
        // Argument key that extractBundle reads the order id from.
        const val ORDER_ID = "orderId"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback must come from the parent fragment, not the activity; having no parent, or
        // a parent that does not implement UploadCallback, makes attach fail with
        // ClassCastException.
        uploadCallback =
            (parentFragment as? UploadCallback) ?: throw ClassCastException("$context must implement UploadCallback")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemarkDocumentBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.fragment_remark_document, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order id is stored before the observers are set up, so it is in place before any
        // upload event can be sent.
        extractBundle()
        handleClicks()
        observeState()
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts. A cancelled pick,
     * or a result without a data URI, does nothing.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            uri?.let { onURISelected(it) }
        }
    }

    /**
     * Copies the URI's content into a cache file whose suffix comes from the MIME type, then
     * updates the view and calls onFileReady. For example, "application/pdf" gives a name like
     * tempFile<digits>.pdf. If the MIME type is unknown, the null extension becomes ".null", and
     * the preview shows the unknown icon. Any exception switches back to the picker view and skips
     * onFileReady.
     */
    private fun createTempFileFromUri(context: Context, uri: Uri, onFileReady: (File) -> Unit) {
        try {
            val fileName = getFileName(context, uri)

            val inputStream = requireContext().contentResolver.openInputStream(uri)
                ?: throw IOException("Failed to open input stream from URI: $uri")
            val mimeType = requireContext().contentResolver.getType(uri)
            val tempFile = runCatching {
                File.createTempFile(
                    "tempFile",
                    ".${MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)}",
                    requireContext().cacheDir
                )
            }.getOrElse { inputStream.close(); throw it }
            // Both streams are closed even if the copy throws.
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            setupFileInView(fileName, tempFile)
            setUpFileSelectedView(true)
            onFileReady(tempFile)
        } catch (e: Exception) {
            setUpFileSelectedView(false)
        }
    }

    private fun extractBundle() {
        arguments?.let {
            // A missing key stores an empty id. With no arguments at all, the id is left
            // untouched.
            viewModel.setOrderId(it.getString(ORDER_ID, ""))
        }
    }

    /**
     * Uses binary units: 1023 gives "1023 B" and 1536 gives "1.50 KB". The format follows the
     * default locale, so the decimal separator may be a comma.
     */
    private fun formatFileSize(size: Long): String {
        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024

        return when {
            size < kb -> "$size B"
            size < mb -> String.format("%.2f KB", size / kb)
            size < gb -> String.format("%.2f MB", size / mb)
            else -> String.format("%.2f GB", size / gb)
        }
    }

    private fun handleClicks() {
        binding.uploadDocumentView.setClickListener {
            launchFilePicker()
        }

        binding.btnRemove.setClickListener {
            // The parent is told the file is gone before the view resets and the temp file is
            // deleted.
            uploadCallback.onImageSelected(false)
            setupRemoveFileView()
        }
    }

    private fun launchFilePicker() {
        val mimeTypes = getMimeTypesFromExtensions(viewModel.supportedFiles)
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        filePickerLauncher.launch(intent)
    }


    private fun observeState() {
        // Any value except -1 is drawn as a percentage.
        viewModel.uploadingPercentage.observe(viewLifecycleOwner) { progress ->
            // -1 means no upload progress to show
            if (progress != -1) {
                setProgressView(progress!!)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on the view lifecycle scope, so collection stops with the view. Every emission
            // notifies the parent of the loading state again, and the remove button is disabled
            // while loading.
            viewModel.remarkDocumentState.collectLatest { state ->

                if (state.isLoading) {
                    uploadCallback.onUploading(true)
                } else {
                    uploadCallback.onUploading(false)
                }
                binding.btnRemove.isEnabled = !state.isLoading
                // A non-null response counts as success, and the toast shows the state's message.
                state.uploadDocumentResponse?.let {
                    showFragmentToastMessage(state.message, false)
                    uploadCallback.onUploadSuccess(it)
                }
                // A non-empty error is shown and reported, then the progress bar is hidden and
                // reset to 0.
                state.errorMessage.takeIf { it.isNotEmpty() }?.also {
                    showFragmentToastMessage(it, false)
                    uploadCallback.onUploadFailure(it)
                    binding.layoutProgressBar.visibility = View.GONE
                    setProgressView(0)
                }
            }
        }
    }

    private fun onURISelected(uri: Uri) {
        // On rejection, the toast always names the size limit as the reason, and no temp file is
        // made.
        if (!viewModel.validateFile(requireContext(), uri)) {
            showFragmentToastMessage(
                "File size is greater than ${viewModel.maxSupportedFileSize} ${viewModel.maxSupportedFileSizeUnit}",
                false
            )
            return
        }
        // This callback runs only after the copy succeeded.
        createTempFileFromUri(requireContext(), uri) { tempFile ->
            uploadCallback.onImageSelected(true)
            viewModel.file = tempFile
            viewModel.setFilePath(tempFile.path)
            // Timber.tag applies only to the next log call on this thread.
            Timber.tag(TAG)
            Timber.d(tempFile.toString())
        }
    }

    private fun setPreviewImage(placeholder: ImageView, tempFile: File) {
        // The extension comes from the temp file, which is named from the MIME type rather than
        // the original name. Only images are loaded from the file itself; other types get a fixed
        // icon.
        when (tempFile.extension) {
            "pdf" -> {
                Glide.with(requireContext()).load(R.drawable.pdf_icon).into(placeholder)
            }

            "doc", "docx" -> {
                Glide.with(requireContext()).load(R.drawable.doc_icon).into(placeholder)
            }

            "xls", "xlsx", "csv", "xlsb" -> {
                Glide.with(requireContext()).load(R.drawable.excel_icon).into(placeholder)
            }

            "eml" -> {
                Glide.with(requireContext()).load(R.drawable.mail_icon).into(placeholder)
            }

            "jpg", "jpeg", "png" -> {
                Glide.with(requireContext()).load(tempFile).into(placeholder)
            }

            else -> {
                Glide.with(requireContext()).load(R.drawable.unknown_icon).into(placeholder)
            }
        }
    }

    private fun setProgressView(progress: Int) {
        binding.progressIndicator.progress = progress
        binding.progressText.text = "$progress%"
    }

    /**
     * Both states hide the progress bar; true shows the selected-file card.
     */
    private fun setUpFileSelectedView(showFIleSelectedView: Boolean = true) {
        binding.uploadDocumentView.visibility = if (showFIleSelectedView) View.GONE else View.VISIBLE
        binding.uploadingDocumentView.visibility = if (showFIleSelectedView) View.VISIBLE else View.GONE
        binding.layoutProgressBar.visibility = View.GONE
    }

    private fun setupFileInView(originalName: String?, tempFile: File) {
        binding.apply {
            // Falls back to the temp name when the provider gives no display name.
            fileNameText.text = originalName ?: tempFile.name
            fileSizeText.text = formatFileSize(tempFile.length())
            setPreviewImage(binding.ivPlaceholder, tempFile)
        }
    }

    private fun setupRemoveFileView() {
        setUpFileSelectedView(false)
        // Deletes the file held by the view model, then drops the reference.
        deleteTempFile(viewModel.getFile())
        viewModel.file = null
    }

    /**
     * Does nothing for a null or missing file; a failed delete is only logged.
     */
    fun deleteTempFile(tempFile: File?) {
        tempFile?.let { file ->
            if (file.exists()) {
                val deleted = file.delete()
                if (deleted) {
                    Timber.d("Temporary file deleted: ${file.path}")
                } else {
                    Timber.d("Failed to delete temporary file: ${file.path}")
                }
            }
        }
    }

    /**
     * Reads only the first row. A null or empty cursor gives null.
     */
    @SuppressLint("Range")
    fun getFileName(context: Context, uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                return it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
        return null
    }

    /**
     * Extensions that MimeTypeMap cannot resolve are dropped, so the array may be shorter than the
     * list, or empty.
     */
    fun getMimeTypesFromExtensions(extensions: List<String>): Array<String> {
        return extensions.mapNotNull { extension ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }.toTypedArray()
    }

    /**
     * Called by the parent; the binding must already exist. It shows the progress bar and sends
     * the upload event with the ids the parent passes.
     */
    fun onActionBtnClick(orderId: String, orderHistoryId: String, orderActionCode: String) {
        binding.layoutProgressBar.visibility = View.VISIBLE
        showFragmentToastMessage("Preparing for file upload please wait", false)
        viewModel.onEvent(
            RemarkDocumentUIEvent.UploadDocument(
                orderId = orderId, orderHistoryId = orderHistoryId, orderActionCode = orderActionCode
            )
        )
    }
}

// The fragment sets the order and file and reads the file through these calls.
private fun RemarkDocumentViewModel.setOrderId(value: String) { orderId = value }
private fun RemarkDocumentViewModel.setFilePath(value: String) { filePath = value }
private fun RemarkDocumentViewModel.getFile() = file
