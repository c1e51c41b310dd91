package com.dravibex.fiverse.feature_search.domain.repository

interface SearchRepository {
}
