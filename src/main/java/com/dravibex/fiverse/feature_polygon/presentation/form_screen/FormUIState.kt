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
) {
    // The form view model's forms: loading with an error and its code, an error with the form, the
    // operator list alone, or the submit message alone.
    constructor(loading: Boolean, error: String = "", errorCode: String = "") : this(isLoading = loading, error = error, code = errorCode)
    constructor(error: String, errorCode: String, formData: FormEntity?) : this(formData = formData, error = error, code = errorCode)
    constructor(operatorList: List<Competitor>?) : this(competitorList = operatorList)
    constructor(success: String) : this(submittedMessage = success)
}
