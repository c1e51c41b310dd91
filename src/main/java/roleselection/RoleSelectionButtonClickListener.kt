/*
 * Handles button clicks in the role selection dialog. Mode 0 checks the typed team against
 * teamsByName. It also needs a non-empty role and a reassignRoles value set earlier by the
 * item-click listener, and it shows field errors when either is missing. On success it navigates
 * to lead assignment with the fragment's args and then dismisses. Any other mode only dismisses.
 */
package roleselection

import android.view.View
import com.dravibex.fiverse.feature_home.presentation.order_reassignment.RoleSelectionDialogFragment
import com.dravibex.fiverse.feature_home.presentation.order_reassignment.RoleSelectionDialogFragmentDirections
import com.dravibex.fiverse.utils.findNavController
import com.dravibex.fiverse.utils.navigateSafely

/**
 * Mode 0 validates the selection and moves on to lead assignment; any other mode just closes the dialog.
 */
class RoleSelectionButtonClickListener(
    val fragment: RoleSelectionDialogFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> with(fragment) {
                val teamName = binding.teamInputLayout.editText?.text.toString()
                val roleName = binding.roleInputLayout.editText?.text.toString()

                when {
                    // The team is checked first. The role field's error is only updated once the
                    // team is valid, so an old role error stays visible while the team is invalid.
                    teamName.isEmpty() || !teamsByName.containsKey(teamName) -> {
                        binding.teamInputLayout.error = "Please select a valid team"
                    }

                    else -> {
                        binding.teamInputLayout.error = null

                        // reassignRoles is non-null only after a dropdown pick matched a role, so
                        // typed text alone does not pass.
                        if (roleName.isEmpty() || reassignRoles == null) {
                            binding.roleInputLayout.error = "Please select a valid role"
                        } else {
                            binding.roleInputLayout.error = null
                            // A missing circleId is sent as an empty string.
                            val action =
                                RoleSelectionDialogFragmentDirections.actionRoleSelectionDialogFragmentToAssignLeadFragment(
                                    args.circleId ?: "",
                                    args.orderId,
                                    args.acceptCode,
                                    reassignRoles,
                                    args.roleAndTeamData
                                )
                            // When no NavController is found, navigation is skipped, but the
                            // dialog is still dismissed.
                            findNavController()?.navigateSafely(action)
                            dismiss()
                        }
                    }
                }
            }

            else -> with(fragment) {
                dismiss()
            }
        }
    }
}
