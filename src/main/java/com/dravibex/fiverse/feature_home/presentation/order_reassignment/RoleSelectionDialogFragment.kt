package com.dravibex.fiverse.feature_home.presentation.order_reassignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dravibex.fiverse.databinding.FragmentRoleSelectionDialogBinding
import com.dravibex.fiverse.feature_home.data.remote.response.ReassignRoleList
import com.dravibex.fiverse.feature_home.data.remote.response.ReassignTeamList
import com.dravibex.fiverse.utils.applyDialogWidthPercent
import com.dravibex.fiverse.utils.getMinTouchSize
import com.dravibex.fiverse.utils.setDropdownItems

@Suppress("InconsistentJavaDoc")
class RoleSelectionDialogFragment : DialogFragment() {

    private val args: RoleSelectionDialogFragmentArgs by navArgs()

    private lateinit var binding: FragmentRoleSelectionDialogBinding

    private val rolesByTeamId = mutableMapOf<Int, List<ReassignRoleList>>()
    private val teamsByName = mutableMapOf<String, ReassignTeamList>()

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
        applyDialogWidthPercent(this, requireContext().getMinTouchSize())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val res = args.roleAndTeamData

        // Build lookup maps
        val roleList = res?.reassignRoleList ?: emptyList()
        // Roles with no teamId are left out and can never be offered.
        roleList
            .filter { it.teamId != null }
            .groupBy { it.teamId!! }
            .forEach { (teamId, roles) ->
                rolesByTeamId[teamId] = roles
            }

        // Teams without a name are skipped, and a repeated name keeps the last team.
        res?.reassignTeamList?.forEach { team ->
            val teamName = team.name ?: return@forEach
            teamsByName[teamName] = team
        }


        // Team dropdown
        val teamNames = res?.reassignTeamList?.map { it.name } ?: emptyList()
        binding.actvTeam.setDropdownItems(teamNames)
        binding.actvTeam.setOnItemClickListener { parent, _, position, _ ->
            val selectedTeamName = parent.getItemAtPosition(position).toString()
            val selectedTeamId = teamsByName[selectedTeamName]?.id

            // Clear role
            binding.actvRole.setText("")
            reassignRoles = null

            // Populate roles
            val rolesForTeam = selectedTeamId?.let { rolesByTeamId[it] } ?: emptyList()
            // Roles without a name are dropped, and repeated names appear once in the dropdown.
            val roleNames = rolesForTeam.mapNotNull { it.name }.distinct()
            binding.actvRole.setDropdownItems(roleNames)
        }
        binding.actvRole.setOnItemClickListener { parent, _, position, _ ->
            val selectedRoleName = parent.getItemAtPosition(position).toString()

            // Searches the roles of every team, not only the selected one; when names repeat, the
            // first match wins.
            reassignRoles = rolesByTeamId.values
                .flatMap { it.asSequence() }
                .firstOrNull { it.name == selectedRoleName }
        }
        binding.btnApply.setOnClickListener {

            // The result goes back under "selected_reassign_roles", and the caller must read this
            // same key. It is null when no role was picked.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "selected_reassign_roles",
                reassignRoles
            )
            findNavController().navigateUp()
        }
        binding.btnCancel.setOnClickListener {
            findNavController().navigateUp()
        }

    }
}
