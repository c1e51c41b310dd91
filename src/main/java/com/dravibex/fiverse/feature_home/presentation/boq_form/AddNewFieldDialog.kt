/*
 * Collects a new BOQ line in a dialog and hands it to the BoqFieldAddClicked callback. Typing into
 * d or g multiplies their values and writes the result into f through the shared textWatcher.
 * While the user types, errorListener shows or clears the empty-field error on each of three
 * layouts. Pressing b runs checkFieldErrors over all three inputs, and only when none is empty
 * does getBoqFromData build a BoqFormDto to pass to the callback before the dialog dismisses.
 * setupUI and handleClicks must run after binding is assigned in onCreateView, because every
 * method reads it.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.BoqItemAddDesBinding
import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormDto
import com.dravibex.fiverse.interfaces.BoqFieldAddClicked
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import timber.log.Timber

@AndroidEntryPoint
class AddNewFieldDialog(private val boqFieldAddClicked : BoqFieldAddClicked? = null) :
    Hilt_AddNewFieldDialog(R.layout.boq_item_add_des) {


    /**
     * Assigned in onCreateView, so listeners are wired only after that point; reading it earlier
     * throws.
     */
    private lateinit var binding: BoqItemAddDesBinding


    /**
     * Shared by d and g, so a change in either one recomputes the total immediately.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            calculateTotalCost()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Reads d and g as numbers, treating blank or unparsable text as 0, and writes their product
     * into f. For example, 2.5 and 4 give 10.0, which is shown as "10", while 2.5 and 3 give 7.5,
     * which is shown as "7.5".
     */
    private fun calculateTotalCost(){
        val costPerUnit = if (binding.d.text.toString().isNotEmpty()) {
            binding.d.text.toString()
                .toDoubleOrNull() ?: 0.00
        } else {
            0.00
        }
        val count = if (binding.g.text.toString().isNotEmpty()) {
            binding.g.text.toString().toDoubleOrNull()
                ?: 0.00
        } else {
            0.00
        }
        val totalCost = costPerUnit * count

        // Checking if the totalCost is a float with a decimal part of zero
        val formattedTotalCost = if (totalCost % 1 == 0.0) {
            totalCost.toInt().toString()
        } else {
            totalCost.toString() // This keeps it as a double
        }

        // Setting the formatted value to totalCostText
        binding.f.setText(formattedTotalCost)
    }

    /**
     * Checks every pair without stopping at the first failure, so all empty fields show their
     * error together. It returns only the messages that were set, which is an empty list when
     * every field has text.
     */
    private fun checkFieldErrors(): List<String> {
        val errorMap = mapOf(
            binding.e to binding.i,
            binding.g to binding.j,
            binding.d to binding.h
        )
        val errorList = mutableListOf<String?>()
        errorMap.forEach { (editText, layout) ->
            val errorMessage =
                if (editText.text.isNullOrEmpty()) "Field can't be empty" else null
            layout.apply {
                error = errorMessage
                isErrorEnabled = errorMessage != null
            }
            errorList.add(errorMessage)
        }
        return  errorList.filterNotNull()
    }

    /**
     * Keeps a layout's error in step with its text as the user types: empty text shows the message
     * and any text clears it. Nothing is attached if the layout has no edit text.
     */
    private fun errorListener(layout: TextInputLayout, message: String) {
        layout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                layout.error = if (s.toString().isEmpty()) message else null
                layout.isErrorEnabled = layout.error != null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }


    /**
     * Builds the DTO from the current input. The arguments are positional, so their order must
     * match the BoqFormDto constructor.
     */
    private fun getBoqFromData(): BoqFormDto {
        // Random non-negative id in the range 0 until Int.MAX_VALUE.
        val labelId :String = Random().nextInt(Int.MAX_VALUE).toString()
        val labelName : String = binding.e.text.toString()
        val userCount : String = binding.g.text.toString()
        val costPerUnit : String = binding.d.text.toString()
        // toFloat throws on empty or non-numeric text, so this relies on f having been filled by
        // calculateTotalCost, which runs once d or g has text.
        val totalCost : Float = binding.f.text.toString().toFloat()

        return BoqFormDto(
            costPerUnit,
            labelId,
            labelName,
            0.00f,
            totalCost,
            userCount,
            true
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, restore) the dialog has no caller to add the field
        // to, so it closes instead of taking input that would go nowhere.
        if (boqFieldAddClicked == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.boq_item_add_des, container, false)
        binding = BoqItemAddDesBinding.bind(rootView)
        // Wiring happens here because binding is only set from this point on.
        setupUI()
        handleClicks()
        return binding.root
    }


    private fun handleClicks() {
        binding.b.setOnClickListener() { onAddButtonPressed() }
        binding.c.setOnClickListener { dismiss() }
    }

    /**
     * When validation passes, the callback receives the item before the dialog closes. When it
     * fails, the dialog stays open with the field errors shown and the messages logged.
     */
    private fun onAddButtonPressed(){
        val errorList = checkFieldErrors()
        if (errorList.isEmpty()) {
           boqFieldAddClicked?.onBoqFieldAddClicked(getBoqFromData())
            dismiss()
        }
        else{
            Timber.tag("onAddButtonPressed")
            Timber.e("Validation Errors: $errorList")
        }
    }
    private fun setupUI() {
        binding.g.addTextChangedListener(textWatcher)
        binding.d.addTextChangedListener(textWatcher)
        errorListener(binding.i, "Field can't be empty")
        errorListener(binding.j, "Field can't be empty")
        errorListener(binding.h, "Field can't be empty")
    }

    override fun onStart() {
        super.onStart()
        applyDialogWidthPercent(95)
        // Back presses and outside taps no longer close the dialog, leaving the buttons wired in
        // handleClicks as the way to close it.
        dialog?.setCancelable(false)
    }
}
