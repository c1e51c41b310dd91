/*
 * Declares an empty class that carries no use cases or state.
 */
package com.dravibex.fiverse.feature_home.domain.use_case_states

class ChildOrderUseCaseStates
