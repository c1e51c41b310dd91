/*
 * Holds one document's optional path, name, size and type, a required label, and an icon number
 * that defaults to 0.
 */
package com.dravibex.fiverse.feature_home.domain.model

import androidx.annotation.Keep

@Keep
data class DocumentTypeView(
    val documentPath: String? = null,
    val documentName: String? = null,
    val documentSize: String? = null,
    val documentType: String? = null,
    val label: String,
    val icon: Int = 0,
)
