/*
 * Distinguishes three reassign-order actions: pagination, assignment and search.
 */
package com.dravibex.fiverse.feature_home.presentation.assign

enum class ReassignOrderType {
    PAGINATION,
    ASSIGN,
    SEARCH
}
