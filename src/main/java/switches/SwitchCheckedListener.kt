package switches

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_map_filters.presentation.surveyor.SurveyorMapFiltersViewFragment

/**
 * The surveyor-only switch: keeps the manager's filter state and the switch's track colour in
 * step with the switch.
 */
class SwitchCheckedListener(
    private val fragment: SurveyorMapFiltersViewFragment,
    private val switch: SwitchCompat
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.manager.filterState.value = isChecked
        switch.trackTintList = ContextCompat.getColorStateList(
            switch.context, if (isChecked) R.color.app_medium_blue else R.color.app_dark_teal
        )
    }
}
