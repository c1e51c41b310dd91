package com.dravibex.fiverse.feature_polygon.presentation.form_screen

import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.remote.response.Competitor

/**
 * Defaults to not loading and no form, with empty strings meaning no locality, message or code.
 */
data class FormUIState(

    val isLoading: Boolean = false,
    val formData: FormEntity? = null,
    val localityName: String = "",
    val competitorList: List<Competitor>? = null,
    val error: String = "",
    val submittedMessage: String = "",
    val code: String = ""
)
