package com.dravibex.fiverse.feature_polygon.domain.repository

/**
 * Declares no members; use cases reach the network through the implementation's apiService.
 */
interface PolygonRepositoryRemote
