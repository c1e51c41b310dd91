/*
 * Declares an empty use-case class with no members or behaviour.
 */
package com.dravibex.fiverse.feasibility_module.domain.use_cases

class GetUserListingPagingUseCase
