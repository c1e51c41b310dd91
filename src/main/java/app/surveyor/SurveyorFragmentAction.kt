/*
 * Packs many no-argument SurveyorFragment actions into one Function0 selected by kind. Kinds 0 to
 * 23 forward to a static SurveyorFragment helper and return whatever it returns. Kind 24 and every
 * other kind reset the fragment's loading and view-only flags inline and return Unit, and kind 24
 * also requests a data sync.
 */
package app.surveyor

import com.dravibex.fiverse.surveyor.presentation.SurveyorEvents
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment

/**
 * kind is fixed at construction, so each instance always runs the same branch.
 */
class SurveyorFragmentAction(private val fragment: SurveyorFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return SurveyorFragment.onClickSettled(fragment)
            1 -> return SurveyorFragment.invokeClick90(fragment)
            2 -> return SurveyorFragment.confirmRoadEditingSession(fragment)
            3 -> return SurveyorFragment.handleDialogAction(fragment)
            4 -> return SurveyorFragment.showFinalSubmitDialog2(fragment)
            5 -> return SurveyorFragment.invokeClick63(fragment)
            6 -> return SurveyorFragment.createMissingRoad3(fragment)
            7 -> return SurveyorFragment.createMissingRoad2(fragment)
            8 -> return SurveyorFragment.invokeMissingRoad273(fragment)
            9 -> return SurveyorFragment.onMapEventListenersRegistered(fragment)
            10 -> return SurveyorFragment.createDialogForGettingMarkerLocation2(fragment)
            11 -> return SurveyorFragment.handlePendingAction(fragment)
            12 -> return SurveyorFragment.invokeResumeSurveyDialog43(fragment)
            13 -> return SurveyorFragment.invokeResumeSurveyDialog44(fragment)
            14 -> return SurveyorFragment.handleClickAction(fragment)
            15 -> return SurveyorFragment.showFinalValidation(fragment)
            16 -> return SurveyorFragment.invokeDeleteMissingRoadDialog7(fragment)
            17 -> return SurveyorFragment.onOpenLaneSurveyFormAction(fragment)
            18 -> return SurveyorFragment.showDeleteMissingRoadDialog2(fragment)
            19 -> return SurveyorFragment.onLiveLocationObserved(fragment)
            20 -> return SurveyorFragment.invokeLiveLocation38(fragment)
            21 -> return SurveyorFragment.onClickCompleted(fragment)
            22 -> return SurveyorFragment.invokeLaneSurveyFormDialog15(fragment)
            23 -> return SurveyorFragment.handleDeferredAction(fragment)
            24 -> {
                // Both flags are cleared first. Then the view model gets a TriggerSyncDataEvent
                // built with requireContext, which throws IllegalStateException if the fragment is
                // not attached to a context.
                fragment.setLoadingState(false)
                fragment.setViewOnlyState(false)
                fragment.getViewModel().onEvent(SurveyorEvents.TriggerSyncDataEvent(fragment.requireContext()))
                return Unit
            }
            else -> {
                // This is the fallback for any kind outside 0 to 24, including negatives. It only
                // resets the two flags and sends no sync.
                fragment.setLoadingState(false)
                fragment.setViewOnlyState(false)
                return Unit
            }
        }
    }

}
