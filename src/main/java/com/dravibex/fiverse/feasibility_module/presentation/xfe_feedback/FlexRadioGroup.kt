/*
 * Gives a FlexboxLayout radio-group behaviour, so only one RadioButton is kept checked while the
 * buttons wrap across lines. Each RadioButton added as a child gets a click listener that unchecks
 * the previously checked button, checks the clicked one and reports its ID to the listener. The
 * selection is tracked by view ID in checkedId, so each button needs a distinct ID for
 * findViewById to find the previous one.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton

import com.google.android.flexbox.FlexboxLayout

class FlexRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FlexboxLayout(context, attrs) {
    /**
     * -1 means no button is checked; it changes when a checked child is added or a child is
     * clicked.
     */
    private var checkedId = -1
    private var onCheckedChangeListener: ((FlexRadioGroup, Int) -> Unit)? = null

    init {
        isFocusable = true
    }

    fun setOnCheckedChangeListener(listener: (FlexRadioGroup, Int) -> Unit) {
        onCheckedChangeListener = listener
    }

    private var isChecking = false

    fun getCheckedRadioButtonId(): Int {
        return checkedId
    }

    private fun setCheckedId(id: Int) {
        checkedId = id
        onCheckedChangeListener?.invoke(this, checkedId)
    }

    companion object {
        private fun checkChild(group: FlexRadioGroup, view: View?) {
            // isChecking stops a nested call from running while another call is still updating the
            // buttons.
            if (group.isChecking) {
                return
            }
            group.isChecking = true
            val previouslyCheckedButton = group.findViewById<View>(group.checkedId)
            if (previouslyCheckedButton != null && previouslyCheckedButton is RadioButton) {
                previouslyCheckedButton.isChecked = false
            }
            // The view is the clicked child; the !! on the next line throws if it is null.
            val button = view as RadioButton?
            val currentCheckedButton = group.findViewById<View>(button!!.id)
            if (currentCheckedButton != null && currentCheckedButton is RadioButton) {
                currentCheckedButton.isChecked = true
            }
            group.setCheckedId(button.id)
            group.isChecking = false
        }
    }


    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is RadioButton) {
            if (child.isChecked) {
                // A checked child added after an earlier checked one takes over: the earlier
                // button is unchecked, so at most one added child stays checked.
                if (checkedId != -1) {
                    val previouslyCheckedButton = findViewById<View>(checkedId)
                    if (previouslyCheckedButton != null && previouslyCheckedButton is RadioButton) {
                        previouslyCheckedButton.isChecked = false
                    }
                }
                setCheckedId(child.getId())
            }
            // This replaces any click listener the child had before it was added.
            child.setOnClickListener { checkChild(this, child) }
        }
    }
}
