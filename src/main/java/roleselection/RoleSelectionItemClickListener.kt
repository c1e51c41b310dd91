/*
 * Reacts to dropdown picks in the role selection dialog. Mode 0 clears the team error for a known
 * team and fills the role dropdown with that team's role names. Other modes store the matching
 * reassign role in the fragment for the button listener to check.
 */
package roleselection

import android.view.View
import android.widget.AdapterView
import com.dravibex.fiverse.feature_home.presentation.order_reassignment.RoleSelectionDialogFragment
import com.dravibex.fiverse.utils.setDropdownItems

/**
 * Mode 0 reacts to a team pick by refreshing the role dropdown; any other mode reacts to a role pick.
 */
class RoleSelectionItemClickListener(
    val fragment: RoleSelectionDialogFragment,
    val mode: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> with(fragment) {
                val teamName = binding.teamInputLayout.editText?.text.toString()
                if (teamName.isNotEmpty() && teamsByName.containsKey(teamName)) {
                    binding.teamInputLayout.error = null
                }
                val selectedTeam = teamsByName[teamName]
                val teamId = selectedTeam?.id
                val roles = rolesByTeamId[teamId]
                // Roles without a name are dropped. When no roles are found, the dropdown gets an
                // empty list.
                binding.actvRole.setDropdownItems(roles?.mapNotNull { it.name } ?: emptyList<String>())
            }

            else -> with(fragment) {
                val roleName = binding.roleInputLayout.editText?.text.toString()
                // The first role whose name matches the text wins. No match resets reassignRoles
                // to null, which makes the button listener reject the role.
                reassignRoles = args.roleAndTeamData?.reassignRoleList?.firstOrNull { roleName == it.name }
                if (reassignRoles != null) {
                    binding.roleInputLayout.error = null
                }
            }
        }
    }
}
