package com.dravibex.fiverse.surveyor.presentation

import android.view.View

/**
 * A function that returns the view of the fragment
 */
class RequireViewFunction(private val fragment : SurveyorFragment) : () -> View {
    override fun invoke(): View {
        // requireView throws IllegalStateException when the fragment has no view.
        return fragment.requireView()
    }
}
