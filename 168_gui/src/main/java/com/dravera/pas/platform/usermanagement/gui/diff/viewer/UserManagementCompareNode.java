/*
 * Wraps user-management diff nodes so the Eclipse compare framework can walk them as a tree.
 * getChildren builds child wrappers on demand from the project's user database, and equality
 * depends only on the node identifier, so entries from the left and right trees can be paired. The
 * editor input's Differencer matches children of both sides through equals and then compares their
 * getValue strings to mark changes. Each call to getChildren creates new wrapper objects instead
 * of reusing earlier ones.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.swt.graphics.Image;

public class UserManagementCompareNode implements IStructureComparator, ITypedElement {
	private AbstractDiffNode _node;

	/**
	 * Taken from the wrapped node's toString at construction; it is the only input to equals and
	 * hashCode.
	 */
	private String _nodeId;
	private String _value;

	private CompareConfiguration _configuration;

	public UserManagementCompareNode(final CompareConfiguration configuration, final AbstractDiffNode node) {
		// Used for nodes that carry no value of their own to compare.
		this(configuration, node, ""); //$NON-NLS-1$
	}

	public UserManagementCompareNode(final CompareConfiguration configuration, final AbstractDiffNode node, final String value) {
		_configuration = configuration;
		_node = node;
		// A null node or value is replaced by an empty string, so equals, hashCode and value
		// comparison never need a null check.
		_nodeId = (node == null) ? "" : node.toString(); //$NON-NLS-1$
		_value = (value == null) ? "" : value; //$NON-NLS-1$
	}

	public AbstractDiffNode getNode() {
		return _node;
	}

	@Override
	public String getName() {
		return _nodeId;
	}

	public String getValue() {
		return _value;
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public String getType() {
		return "???"; //$NON-NLS-1$
	}

	/**
	 * Each inner child is wrapped with the same configuration and keeps its own value, which the
	 * differencer later compares between the two sides.
	 */
	@Override
	public UserManagementCompareNode[] getChildren() {
		List<UserManagementCompareNode> children = new ArrayList<UserManagementCompareNode>();
		for (AbstractDiffNode child : getInnerTreeChildren()) {
			children.add(new UserManagementCompareNode(_configuration, child, child.getValue()));
		}
		return children.toArray(new UserManagementCompareNode[0]);
	}

	/**
	 * Pairs entries across the two projects. A group present on both sides matches by id even when
	 * its description differs, and the differing value is then reported as a change. An id found
	 * on only one side becomes an addition or a deletion.
	 */
	@Override
	public boolean equals(final Object other) {
		boolean equal = false;
		if (other instanceof UserManagementCompareNode) {
			UserManagementCompareNode otherNode = (UserManagementCompareNode) other;
			equal = _nodeId.equals(otherNode._nodeId);
		}
		return equal;
	}

	@Override
	public int hashCode() {
		return _nodeId.hashCode();
	}

	/**
	 * Returns an empty list for file-system comparisons, for a missing node or for a node without
	 * a project. Otherwise the children depend on the wrapped node's type, down to four levels.
	 */
	private Collection<AbstractDiffNode> getInnerTreeChildren() {
		List<AbstractDiffNode> children = new ArrayList<AbstractDiffNode>();
		if (!CompareActionRegistry.isFSComparison(_configuration) && _node != null && _node.getProject() != null) {
			IPasProject project = _node.getProject();
			ProjectUserManagement um = ProjectUserManagementController.getProjectDatabase(project);

			// first level nodes
			if (_node instanceof ProjectDiffNode) {
				children.add(new GroupsDiffNode(UserManagementGUIMessages.EDITOR_COMPARE_UM_GROUPS_NODE, project));
				children.add(new UsersDiffNode(UserManagementGUIMessages.EDITOR_COMPARE_UM_USERS, project));
				children.add(new PasswordPolicyDiffNode(UserManagementGUIMessages.EDITOR_COMPARE_PASSWORD_POLICY_NODE, project));
			}

			// second level nodes
			else if (_node instanceof GroupsDiffNode) {
				// One child per group name from the project's internal database; the group's
				// details are looked up again by name one level down.
				for (UserGroup g : um.getProjectInternalDatabase().getUserGroup()) {
					children.add(new GroupDiffNode(g.getName(), project));
				}
			} else if (_node instanceof UsersDiffNode) {
				for (DefinedUser u : um.getProjectInternalDatabase().getUsers()) {
					children.add(new UserDiffNode(u.getName(), project));
				}
			} else if (_node instanceof PasswordPolicyDiffNode) {
				PasswordPolicy policy = PasswordPolicyController.getPasswordPolicy(um);
				// Each policy limit is carried as the value of its sub node, so the limits of the
				// two projects are compared directly.
				children.add(new PasswordPolicyDiffSubNode(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH, project, policy.getMinLength()));
				children.add(new PasswordPolicyDiffSubNode(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_NUMBER_COUNT, project, policy.getMinNumberCount()));
				children.add(new PasswordPolicyDiffSubNode(UserManagementGUIMessages.PASSWORDPOLICYGROUP_MIN_SPECIAL_CHAR_COUNT, project, policy.getMinSpecialCharCount()));
			}

			// third level nodes
			else if (_node instanceof UserDiffNode) {
				// A user that is not found, or has no group, yields no children.
				DefinedUser user = UserController.searchForUser(um, _node.getName());
				if (user != null) {
					UserGroup g = user.getUserGroup();
					if (g != null) {
						children.add(new UserDiffSubNode(UserManagementGUIMessages.EDITOR_COMPARE_UM_GROUP, project, g.getName(), user.getName()));
					}
				}
			} else if (_node instanceof GroupDiffNode) {
				UserGroup g = UserGroupController.searchForUserGroup(um, _node.getName());
				if (g != null) {
					children.add(new GroupDiffSubNode(UserManagementGUIMessages.EDITOR_COMPARE_UM_COMMENT, project, g.getDescription(), g.getName()));
					// The privilege entry carries no compared value itself; its per-privilege rows
					// are built when this sub node is expanded.
					children.add(new GroupDiffSubNode(UserManagementGUIMessages.EDITOR_COMPARE_UM_PRIVILEGE, project, "", g.getName())); //$NON-NLS-1$
				}
			}

			// fourth level nodes
			else if (_node instanceof GroupDiffSubNode) {
				GroupDiffSubNode diffSubNode = (GroupDiffSubNode) _node;
				UserGroup g = UserGroupController.searchForUserGroup(um, diffSubNode.getGroupName());
				// Only the privilege sub node has children; the comment sub node gets none.
				if (diffSubNode.getName().equals(UserManagementGUIMessages.EDITOR_COMPARE_UM_PRIVILEGE)) {
					for (Privilege p : um.getPrivileges()) {
						// Every privilege defined in the project gets a yes or no row for
						// membership in the group, so a privilege granted in only one project
						// shows up as a change.
						String value = (PrivilegeController.doesPrivilegeExistInGroup(g, p.getPrivilegeId()) ? UserManagementGUIMessages.EDITOR_COMPARE_UM_PRIVILEGE_YES : UserManagementGUIMessages.EDITOR_COMPARE_UM_PRIVILEGE_NO);
						children.add(new PrivilegeDiffSubNode(project, value, p.getPrivilegeId()));
					}
				}
			}
		}
		return children;
	}
}
