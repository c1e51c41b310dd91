package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers
import java.io.File
import logging.AppLogger

internal fun SurveyorFragment.handleCircleKmlResponse(circleId: String, response: ResponseState<File>) {
    when (response) {
        is ResponseState.Loading -> {
            AppLogger.tag("observeCircleKMl")
            AppLogger.info("Loading: Circle File: id-$circleId")
        }

        is ResponseState.Error -> {
            AppLogger.tag("observeCircleKMl")
            AppLogger.info("Error: Circle id-$circleId \n ${response.message}")
            Routers.getUnAuthorizedToken().onUnAuthorizedToken(
                response.code.toString()
            )
        }

        is ResponseState.Success -> {
            AppLogger.tag("observeCircleKMl")
            AppLogger.info("Success: Circle File-$circleId \n ${response.data}")
            val circleFile = response.data!!
            circleKMLManager.kmlFile = circleFile
            viewModel.setupCircleFile(circleFile.path)
        }
    }
}
