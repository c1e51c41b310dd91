package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl

suspend fun getMasterData(viewModel: CreatePolygonViewModel) {
    val userCount =
        (viewModel.userRepository as UserRepositoryImpl).getUserCount() as SurveyorMasterEntity?
    var data = userCount?.dataValidations
    // The current validations stay unchanged when there is no master entry or it has no
    // dataValidations.
    if (data != null) {
        // This assigns a new mutable list, not the entity's own list.
        viewModel.validations = data.toMutableList()
    }

}
