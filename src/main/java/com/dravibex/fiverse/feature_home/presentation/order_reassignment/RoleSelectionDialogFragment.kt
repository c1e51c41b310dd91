/*
 * Dialog for picking a team and a role from the reassignment data passed in its navigation
 * arguments. onViewCreated indexes roles by team id and teams by name into the fragment's public
 * maps, then gives the team names to the team dropdown. Item clicks on both dropdowns and clicks
 * on both buttons go to listener classes built with this fragment and an index. Those listeners
 * can reach the maps and reassignRoles through the fragment.
 */
package com.dravibex.fiverse.feature_home.presentation.order_reassignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.dravibex.fiverse.databinding.FragmentRoleSelectionDialogBinding
import com.dravibex.fiverse.feature_home.data.remote.response.ReassignRoleList
import com.dravibex.fiverse.feature_home.data.remote.response.ReassignTeamList
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.setDropdownItems
import roleselection.RoleSelectionButtonClickListener
import roleselection.RoleSelectionItemClickListener

@Suppress("InconsistentJavaDoc")
class RoleSelectionDialogFragment : DialogFragment() {

    val args: RoleSelectionDialogFragmentArgs by navArgs()

    lateinit var binding: FragmentRoleSelectionDialogBinding

    /**
     * Roles grouped by team id. Roles with no team id are left out, and a team with no roles has
     * no entry.
     */
    val rolesByTeamId = mutableMapOf<Int, List<ReassignRoleList>>()
    /**
     * Teams keyed by name. Nameless teams are skipped, and a later team with the same name
     * replaces the earlier one.
     */
    val teamsByName = mutableMapOf<String, ReassignTeamList>()

    var reassignRoles: ReassignRoleList? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRoleSelectionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart rather than onCreateView, so the dialog exists when it is sized; the
        // min touch size from the context is the second argument.
        applyDialogWidthPercent(this, requireContext().getMinTouchSize())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // roleAndTeamData may be null; each step below then falls back to empty, so both maps and
        // the team dropdown stay empty.
        val res = args.roleAndTeamData

        // Build lookup maps
        val roleList = res?.reassignRoleList ?: emptyList()
        // groupBy keeps input order within each team, e.g. roles with team ids 2, 5, 2 give {2:
        // [first, third], 5: [second]}; the !! cannot fail after the null filter.
        roleList
            .filter { it.teamId != null }
            .groupBy { it.teamId!! }
            .forEach { (teamId, roles) ->
                rolesByTeamId[teamId] = roles
            }

        res?.reassignTeamList?.forEach { team ->
            val teamName = team.name ?: return@forEach
            teamsByName[teamName] = team
        }


        // Team dropdown
        val teamNames = res?.reassignTeamList?.mapNotNull { it.name } ?: emptyList()
        binding.actvTeam.setDropdownItems(teamNames)
        // The second argument tells the two dropdowns apart (0 team, 1 role), and below it tells
        // the buttons apart (0 apply, 1 cancel).
        binding.actvTeam.setOnItemClickListener(RoleSelectionItemClickListener(this, 0))
        binding.actvRole.setOnItemClickListener(RoleSelectionItemClickListener(this, 1))
        binding.btnApply.setOnClickListener(RoleSelectionButtonClickListener(this, 0))
        binding.btnCancel.setOnClickListener(RoleSelectionButtonClickListener(this, 1))

    }
}
