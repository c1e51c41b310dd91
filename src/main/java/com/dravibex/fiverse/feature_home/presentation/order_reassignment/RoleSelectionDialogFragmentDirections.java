/*
 * Provides the single route out of the role selection dialog. It builds an action that carries the
 * ids and the chosen role on to the assign-lead screen.
 */
package com.dravibex.fiverse.feature_home.presentation.order_reassignment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravibex.fiverse.feature_home.data.remote.response.ReassignRoleList;
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData;

public class RoleSelectionDialogFragmentDirections {
  private RoleSelectionDialogFragmentDirections() {
  }

  /**
   * The three ids are required; the reassigned role and the team data may both be null.
   */
  @NonNull
  public static RoleSelectionDialogFragmentDirections$ActionRoleSelectionDialogFragmentToAssignLeadFragment actionRoleSelectionDialogFragmentToAssignLeadFragment(
      @NonNull String circleId, @NonNull String orderId, @NonNull String acceptCode,
      @Nullable ReassignRoleList reassignRole, @Nullable RoleAndTeamData roleAndTeamData) {
    return new RoleSelectionDialogFragmentDirections$ActionRoleSelectionDialogFragmentToAssignLeadFragment(circleId, orderId, acceptCode, reassignRole, roleAndTeamData);
  }
}
