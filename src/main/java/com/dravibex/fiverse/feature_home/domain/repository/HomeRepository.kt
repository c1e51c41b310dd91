package com.dravibex.fiverse.feature_home.domain.repository

/**
 * Declares no members, so HomeRepositoryImpl's methods are reachable only through that concrete
 * type.
 */
interface HomeRepository {
}
