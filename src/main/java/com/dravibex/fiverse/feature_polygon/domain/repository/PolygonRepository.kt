package com.dravibex.fiverse.feature_polygon.domain.repository

/**
 * Declares no members; use cases reach storage through the implementation's polygonDao.
 */
interface PolygonRepository
