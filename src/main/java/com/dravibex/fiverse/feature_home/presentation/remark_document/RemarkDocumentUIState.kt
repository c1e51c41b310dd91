/*
 * State for the remark-document upload: a loading flag, the upload response when set, a progress
 * label starting at "0%", and message, error and code strings.
 */
package com.dravibex.fiverse.feature_home.presentation.remark_document

import com.dravibex.fiverse.feature_home.data.remote.response.FileUploadResponse

data class RemarkDocumentUIState(
    val isLoading: Boolean,
    val uploadDocumentResponse: FileUploadResponse? = null,
    val loadingPercentage: String = "0%",

    val message: String = "",
    val errorMessage: String = "",
    val code: String = "",

    )
