package com.dravibex.fiverse.surveyor.domain.repository

/**
 * Declares no members, so this type offers callers no operations.
 */
interface SurveyorLocalServiceRepository
