/*
 * Holds a repository reference and a public, initially empty
 * CommonResponse<XfeUserListingResponse> field; this class has no methods that read or change
 * either.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

import com.dravibex.fiverse.feasibility_module.data.response.XfeUserListingResponse
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse

class GetXfeUserListingUseCase(
    private val feasibilityModuleRepository: FeasibilityModuleRepository
) {


    var response: CommonResponse<XfeUserListingResponse> = CommonResponse()

}
