package clicks

import android.view.View
import androidx.core.view.isVisible
import com.dravibex.fiverse.databinding.FragmentMapFiltersViewBinding
import kotlin.reflect.KMutableProperty0

/**
 * Expands or collapses a filter section: flips the page's expanded flag and shows the section's
 * list to match.
 */
class SectionClickListener(
    private val isExpanded: KMutableProperty0<Boolean>,
    private val section: FragmentMapFiltersViewBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        isExpanded.set(!isExpanded.get())
        section.recyclerView.isVisible = isExpanded.get()
    }
}
