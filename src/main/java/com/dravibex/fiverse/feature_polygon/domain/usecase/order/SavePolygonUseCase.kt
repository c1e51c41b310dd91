/*
 * Holds the SavePolygonUseCase type, which declares no members.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order

class SavePolygonUseCase
