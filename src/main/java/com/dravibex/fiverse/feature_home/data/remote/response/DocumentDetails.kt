/*
 * Describes a document by path, name, size and type, all optional strings.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class DocumentDetails(
    val documentPath: String? = null,
    val documentName: String? = null,
    val documentSize: String? = null,
    val documentType: String? = null,
)
