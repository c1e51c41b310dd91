/*
 * Declares a marker interface with no members to implement.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces

interface RequestOptionChangeListener
