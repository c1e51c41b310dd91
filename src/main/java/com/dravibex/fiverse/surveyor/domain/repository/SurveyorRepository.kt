package com.dravibex.fiverse.surveyor.domain.repository

/**
 * Has no members, so a reference of this type exposes no calls.
 */
interface SurveyorRepository
