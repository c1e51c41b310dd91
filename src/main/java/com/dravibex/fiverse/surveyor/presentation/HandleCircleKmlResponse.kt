/*
 * Handles each state of a circle KML file request. Loading and errors are logged, and an error's
 * response code goes to the unauthorized-token router. On success the file is stored on the circle
 * KML manager before its path is handed to the view model. The `!!` makes a success without data
 * throw.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers
import java.io.File
import timber.log.Timber

internal fun SurveyorFragment.handleCircleKmlResponse(circleId: String, response: ResponseState<File>) {
    when (response) {
        is ResponseState.Loading -> {
            Timber.tag("observeCircleKMl")
            Timber.i("Loading: Circle File: id-$circleId")
        }

        is ResponseState.Error -> {
            Timber.tag("observeCircleKMl")
            Timber.i("Error: Circle id-$circleId \n ${response.message}")
            Routers.getUnAuthorizedToken().onUnAuthorizedToken(
                response.code.toString()
            )
        }

        is ResponseState.Success -> {
            Timber.tag("observeCircleKMl")
            Timber.i("Success: Circle File-$circleId \n ${response.data}")
            val circleFile = response.data!!
            circleKMLManager.kmlFile = circleFile
            viewModel.setupCircleFile(circleFile.path)
        }
    }
}
