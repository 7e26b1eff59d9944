/*
 * Diff node for a privilege id. The constructor passes an empty name to the base class, then
 * replaces it with a message string chosen by the id, and keeps the id for getPrivilegeId.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;

public class PrivilegeDiffSubNode extends AbstractDiffNode {
	private int _privilegeId;

	public PrivilegeDiffSubNode(IPasProject project, String value, int privilegeId) {
		super("", project, value);

		// Ids 1001 through 1007 each map to one message. Any other id leaves the name as "", so
		// toString gives an empty label.
		switch (privilegeId) {
		case 1001:
			_name = UserManagementGUIMessages.GROUP_READPROJECT_PRIVILEGE;
			break;
		case 1002:
			_name = UserManagementGUIMessages.GROUP_NONSAFETYRELATED_PRIVILEGE;
			break;
		case 1003:
			_name = UserManagementGUIMessages.GROUP_APPLICATIONPARAMETERS_PRIVILEGE;
			break;
		case 1004:
			_name = UserManagementGUIMessages.GROUP_SAFETYRELATED_PRIVILEGE;
			break;
		case 1005:
			_name = UserManagementGUIMessages.GROUP_PROTECTBLOCKs_PRIVILEGE;
			break;
		case 1006:
			_name = UserManagementGUIMessages.GROUP_DOWNLOAD_PRIVILEGE;
			break;
		case 1007:
			_name = UserManagementGUIMessages.GROUP_USER_MANAGEMENT_PRIVILEGE;
			break;
		}

		_privilegeId = privilegeId;
	}

	public int getPrivilegeId() {
		return _privilegeId;
	}

}
