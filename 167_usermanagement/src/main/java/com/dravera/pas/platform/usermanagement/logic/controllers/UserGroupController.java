package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UsermanagementFactory;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Functions for creating, deleting or modifying user groups.
 */
public class UserGroupController {

    /**
     * One shared logger, used only for logging failed operations.
     */
    private static Logger _logger = PlatformCorePlugin.getLogger(UserGroupController.class);

    /**
     * Creates a new user group.
     * @param pasProject the project
     * @param userGroupName the name of the new user group
     * @param privilegeIds the privileges for the new user group
     * @param comment comment is optional.
     * @return the error string for this check.
     */
    public String createUserGroup(IPasProject pasProject, final String userGroupName, List<Integer> privilegeIds,
            final String comment) {
        // Each check runs only if the previous one returned an empty string, so the first failing
        // check decides the message. The order is group count, then fields, then creation.
        String errorMessage = "";
        final ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);

        // check if maximum of 15 user groups is reached
        errorMessage = validateMaxNumGroups(projectDatabase);

        if (errorMessage.isEmpty()) {
            // check name, privileges and comment
            errorMessage = validateFields(projectDatabase, userGroupName, privilegeIds.size(), comment);

            if (errorMessage.isEmpty()) {
                // create the userGroup and add into ProjectInternalUserDatabase
                errorMessage = createUserGroupValidationDone(projectDatabase, userGroupName, privilegeIds, comment);
            }
        }
        return errorMessage;
    }

    /**
     * Creates a new user group.
     * @param projectDatabase the project database
     * @param userGroupName the name of the new user group
     * @param privilegeIds the privileges for the new user group
     * @param comment comment is optional.
     * @return the error string for this check.
     */
    public String createUserGroupValidationDone(final ProjectUserManagement projectDatabase, final String userGroupName, List<Integer> privilegeIds,
        final String comment) {
        String errorMessage = "";
        final UserGroup userGroup = createUserGroup(projectDatabase, userGroupName, privilegeIds, comment);
        // A null result means a group with this name, ignoring case, already exists. In that case
        // nothing is added and nothing is saved.
        if (userGroup == null) {
            errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_CREATE, userGroupName);
            return errorMessage;
        }
        // The project is resolved from the database's EMF container, so projectDatabase must
        // already be contained in a project resource.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectDatabase.eContainer());
        // The list change must run inside an operation on the transactional editing domain.
        // Modifying the model outside a write transaction is rejected by that domain.
        IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
            "Create userGroup in customer defined users database") {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
                ProjectInternalUserDatabase internalDatabase = projectDatabase.getProjectInternalDatabase();
                internalDatabase.getUserGroup().add(userGroup);
                return Status.OK_STATUS;
            }

        };

        // A failed execute is only logged. The project is still saved below and an empty message
        // is returned, so callers cannot tell this failure from success.
        try {
            operation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            _logger.error(e);
        }

        // The save happens here on every path past the null check. Validation must already be
        // done, because this method does not check the count, name, privileges or comment.
        PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
        return errorMessage;
    }

    /**
     * Work function for create new user group.
     * @param projectDatabase the project database
     * @param userGroupName the name of the new user group
     * @param privilegeIds the privileges for the new user group
     * @param comment comment is optional.
     * @return the new user group, or null if a user group with this name already exists.
     */
    private UserGroup createUserGroup(final ProjectUserManagement projectDatabase, String userGroupName,
        List<Integer> privilegeIds, String comment) {
        // The existence check ignores case, so "Admin" blocks creating "admin".
        UserGroup usergroup = searchForUserGroup(projectDatabase, userGroupName);
        if (usergroup == null) {
            // If all is well, execute creation
            usergroup = UsermanagementFactory.eINSTANCE.createUserGroup();
            usergroup.setName(userGroupName);

            PrivilegeController controller = new PrivilegeController();
            List<Privilege> privileges = controller.getPrivilegesfromIDs(projectDatabase, privilegeIds);
            usergroup.getPrivileges().addAll(privileges);
            usergroup.setDescription(comment);
            return usergroup;
        }

        return null;
    }

    /**
     * Creates a new user group without privileges.
     * @param projectDatabase the project database
     * @param userGroupName the name of the new user group
     * @return the new created usergroup.
     */
    public UserGroup createEmptyUserGroup(final ProjectUserManagement projectDatabase, String userGroupName) {
        // Unlike createUserGroup, this skips name validation, the duplicate check, the group limit
        // and saving. The caller owns all of those.
        final UserGroup usergroup = UsermanagementFactory.eINSTANCE.createUserGroup();
        usergroup.setName(userGroupName);

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectDatabase.eContainer());
        IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
            "Create user in customer defined users database") {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
                ProjectInternalUserDatabase internalDatabase = projectDatabase.getProjectInternalDatabase();
                internalDatabase.getUserGroup().add(usergroup);
                return Status.OK_STATUS;
            }

        };

        try {
            operation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            _logger.error(e);
        }

        // The group is returned even if adding it failed, in which case it is not in the database.
        return usergroup;
    }

    /**
     * Searches for a user group.
     * @param projectDatabase the user group is search in the userGroups of this project database
     * @param userGroupName the user group to be search
     * @return the user group with userGroupName or null if no user group is found.
     */
    public static UserGroup searchForUserGroup(ProjectUserManagement projectDatabase, String userGroupName) {

        EList<UserGroup> userGroups = projectDatabase.getProjectInternalDatabase().getUserGroup();
        for (UserGroup userGroup : userGroups) {
            // Returns the first match ignoring case. If several groups differ only in case, later
            // ones are never found by name. Throws if a stored group has a null name.
            if (userGroup.getName().equalsIgnoreCase(userGroupName)) {
                return userGroup;
            }
        }
        return null;
    }

    /**
     * Checks if there are multiple user groups with the same name (ignoring case) in a user database.
     */
    private static boolean userGroupAlreadyExists(ProjectUserManagement projectDatabase, String userGroupName) {

        EList<UserGroup> userGroups = projectDatabase.getProjectInternalDatabase().getUserGroup();
        // Counts every case-insensitive match, including the group itself. When renaming, a group
        // whose new name differs from its current one only in case still matches once, so
        // duplicates are reported only when the count exceeds one.
        int count = 0;
        for (UserGroup userGroup : userGroups) {
            if (userGroup.getName().equalsIgnoreCase(userGroupName)) {
            	count++;
            }
        }
        // A count of exactly one is not treated as a duplicate. On create, one existing group with
        // the same name passes this check, and the duplicate is caught later by searchForUserGroup
        // returning non-null in createUserGroup.
        if (count > 1) {
        	return true;
        }
        else {
        	return false;
        }
    }

    /**
     * Deletes a user group from the given project, if there is one.
     * @param pasProject the project
     * @param userGroupName the name of the user group that will be removed
     * @return an error message describing a failed validation or an empty string if the userGroup has been removed
     */
    public String deleteUserGroup(IPasProject pasProject, String userGroupName) {
    	String errorMessage = "";
    	ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);

    	// can the userGroup be deleted?
    	ProjectInternalUserDatabase internalDatabase = projectDatabase.getProjectInternalDatabase();
    	UserGroup usergroup = searchForUserGroup(projectDatabase, userGroupName);
    	// validateDelete handles a null group itself by returning the cannot-delete message, so
    	// the search result is passed on unchecked.
    	errorMessage = validateDelete(projectDatabase, usergroup, userGroupName);
    	if (!errorMessage.isEmpty()) {
    		return errorMessage;
    	}

    	// The save below runs even if the removal operation failed, because failures are only
    	// logged inside deleteUserGroupNoSave.
    	deleteUserGroupNoSave(pasProject, internalDatabase, usergroup);
        PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);

    	return errorMessage;
    }

	/**
	 * Remove userGroup from internalDatabase, but does not save the project.
	 * @param pasProject
	 * @param internalDatabase
	 * @param userGroup
	 */
	public void deleteUserGroupNoSave(IPasProject pasProject,
			final ProjectInternalUserDatabase internalDatabase, final UserGroup userGroup) {
    	IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
                "deletes a user group from customer defined users database") {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
                internalDatabase.getUserGroup().remove(userGroup);
                return Status.OK_STATUS;
            }

        };
        try {
            operation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            _logger.error(e);
        }
    }

    /**
     * Overrides the current privileges of a user group with the given set of privileges.
     * @param pasProject the pasProject
     * @param userGroupName the name of the user group that will be modified
     * @param privilegeIds the Ids of the privileges that must be changed
     * @return an error message describing a failed validation or an empty string if the privileges have been changed
     */
    public String setUserGroupPrivileges(IPasProject pasProject, String userGroupName, List<Integer> privilegeIds) {

        String errorMessage = setUserGroupPrivilegesNoSave(pasProject, userGroupName, privilegeIds);
    	// The save happens even when a validation error message is returned, in which case it
    	// saves unchanged data.
    	PlatformLogicPlugin.getProjectManager().saveResourceOf(ProjectUserManagementController.getProjectDatabase(pasProject));

    	return errorMessage;
    }

    /**
     * Overrides the current privileges of a user group with the given set of privileges, but does not save it.
     * @param pasProject the pasProject
     * @param userGroupName the name of the user group that will be modified
     * @param privilegeIds the Ids of the privileges that must be changed
     * @return an error message describing a failed validation or an empty string if the privileges have been changed
     */
    public String setUserGroupPrivilegesNoSave(IPasProject pasProject, String userGroupName, List<Integer> privilegeIds) {

        String errorMessage = "";
    	ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);

    	final UserGroup usergroup = searchForUserGroup(projectDatabase, userGroupName);
    	if (usergroup == null) {
    		errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_MODIFY_PRIVILEGES, userGroupName);
            return errorMessage;
    	}

        //Validate user group Privileges
    	errorMessage = validatePrivileges(privilegeIds.size());
        if (!errorMessage.isEmpty()) {
            return errorMessage;
        }

        PrivilegeController controller = new PrivilegeController();
        final List<Privilege> privileges = controller.getPrivilegesfromIDs(projectDatabase, privilegeIds);

        IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
                "Sets a user group privileges from customer defined users database") {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
            	// Clearing and then adding inside one operation replaces the whole list. Ids that
            	// do not resolve are dropped rather than reported.
            	usergroup.getPrivileges().clear();
            	usergroup.getPrivileges().addAll(privileges);
                return Status.OK_STATUS;
            }

        };
        try {
            operation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            _logger.error(e);
        }

    	return errorMessage;
    }

    /**
     * Sets the comment of the given user group.
     * @param project the PAS project.
     * @param groupName the name of the group.
     * @param newComment the new comment.
     * @return an error message describing a failed validation or an empty string if the comment has been changed.
     */
    public String setUserGroupComment(IPasProject project, String groupName, String newComment) {
        String errorMessage = "";
        ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(project);

        UserGroup usergroup = searchForUserGroup(projectDatabase, groupName);
        if (usergroup == null) {
            // The missing-group message reuses the modify-privileges text, so the comment path
            // reports a privileges error.
            errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_MODIFY_PRIVILEGES, groupName);
            return errorMessage;
        }

        errorMessage = validateComment(newComment);
        if (!errorMessage.isEmpty()) {
            return errorMessage;
        }

        setUserGroupCommentNoSave(project, usergroup, newComment);
        PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);

        return errorMessage;
    }

	/**
	 * Sets the comment of the given user group. The project is not saved here.
	 * @param pasProject the pas project.
	 * @param usergroup the user group.
	 * @param usergroupComment the new comment.
	 */
	public void setUserGroupCommentNoSave(IPasProject pasProject, final UserGroup usergroup, final String usergroupComment) {
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
				"sets a user group comment") {

			@Override
			protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
				usergroup.setDescription(usergroupComment);
				return Status.OK_STATUS;
			}

		};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error(e);
		}
	}

    /**
     * Changes the name of a user group.
     * @param pasProject the project in which a user group will be modified
     * @param oldUserGroupName old name of the user group
     * @param newUserGroupName new name for the user group
     * @return an error message if the user group name is not valid and an empty string if name has been changed
     */
    public String setUserGroupName(IPasProject pasProject, String oldUserGroupName, String newUserGroupName) {
    	String errorMessage = "";
    	ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);

    	UserGroup usergroup = searchForUserGroup(projectDatabase, oldUserGroupName);
    	if (usergroup == null) {
    		errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_MODIFY_NAME, oldUserGroupName);
            return errorMessage;
    	}

        // The duplicate check here sees the old group under its old name. Renaming to the same
        // name, or only changing case, counts a single match and is allowed.
        errorMessage = validateGroupName(projectDatabase, newUserGroupName);
        if (!errorMessage.isEmpty()) {
            return errorMessage;
        }
        UserGroup existingGroup = searchForUserGroup(projectDatabase, newUserGroupName);
        if (existingGroup != null && existingGroup != usergroup) {
            errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_CREATE, newUserGroupName);
            return errorMessage;
        }

        setUserGroupNameNoSave(pasProject, usergroup, newUserGroupName);

        PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);

    	return errorMessage;
    }

	/**
	 * Changes the name of a user group.
	 * @param pasProject the project in which a user group will be modified.
	 * @param usergroup the user group that will be modified.
	 * @param usergroupName new name for the user group.
	 */
	public void setUserGroupNameNoSave(IPasProject pasProject, final UserGroup usergroup, final String usergroupName) {
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
		        "sets a user group name") {

		    @Override
		    protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
		    	usergroup.setName(usergroupName);
		        return Status.OK_STATUS;
		    }

		};
		try {
		    operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
		    ExceptionLogger.logException(e);
		    _logger.error(e);
		}

		// All users with the usergroup must the updated so that the user has the 
		// changed usergroup.
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);
        EList<DefinedUser> definedUsers = projectDatabase
            .getProjectInternalDatabase().getUsers();

        UserController controller = new UserController();
        for (DefinedUser definedUser : definedUsers) {
        	// Updates users whose group has the new name but is a different object from the
        	// renamed group. The null check comes first because getName is called on the user's
        	// group. Users already pointing at the renamed group are left alone.
        	if (definedUser.getUserGroup() != null
            		&& !definedUser.getUserGroup().equals(usergroup)
            		&& usergroupName.equals(definedUser.getUserGroup().getName())) {
				controller.setUsersUserGroupNoSave(pasProject, definedUser, usergroup);
			}
        }
	}

    /**
     * Validates the user group name, comment and privileges.
     * @param projectDatabase the database.
     * @param groupName the group name.
     * @param noOfPrivileges the number of privileges chosen.
     * @param comment the comment that has been entered
     * @return an error message with the first validation that fails. If the input is good then error message will be empty.
     */
    public static String validateFields(ProjectUserManagement projectDatabase, String groupName,
        int noOfPrivileges, String comment) {
        String errorMessage = "";

        // usergroupName is not empty, printable ASCII and unique
        errorMessage = validateGroupName(projectDatabase, groupName);

        // privileges are chosen
        if (errorMessage.isEmpty()) {
            errorMessage = validatePrivileges(noOfPrivileges);
        }
        if (errorMessage.isEmpty()) {
            errorMessage = validateComment(comment);
        }

        return errorMessage;
    }

	/**
	 * Validate the given comment.
	 * @param comment the comment.
	 * @return an error message for an invalid comment, otherwise an empty string.
	 */
	private static String validateComment(String comment) {
		String errorMessage = "";
        // A null comment is accepted, as is an empty one. Only length matters: 1000 characters
        // pass, 1001 fail.
        if (comment != null) {
	        if (comment.length() > 1000) {
	            errorMessage = NLS.bind(PASMessages.Generic_MESSAGE_MustNotBeGreaterThan,
	                UserManagementMessages.USERMANAGEMENT_USERGROUP_COMMENT_VALID,
	                1000);
	        }
        }
		return errorMessage;
	}

    /**
     * Check if the maximum of 15 user groups is reached.
     * @param projectDatabase the database.
     * @return an error message or empty string for a valid number of groups.
     */
    public static String validateMaxNumGroups(ProjectUserManagement projectDatabase) {
		String errorMessage = "";
		EList<UserGroup> userGroups = projectDatabase.getProjectInternalDatabase().getUserGroup();
		// Uses ">=" because this runs before adding a group. At 15 groups, creating another is
		// refused.
		if (userGroups.size() >= 15) {
		    errorMessage = UserManagementMessages.USERMANAGEMENT_USERGROUP_TOO_MANY;
		}
		return errorMessage;
	}

	/**
	 * Check group name is not empty, printable ASCII, not already existing and of valid length.
     * @param projectDatabase the database.
	 * @param groupName the group name.
	 * @return an error message for an invalid groupname, otherwise an empty string.
	 */
	private static String validateGroupName(ProjectUserManagement projectDatabase, String groupName) {
		String errorMessage = "";
		// Throws on a null name, since isEmpty is called without a null check.
		if (groupName.isEmpty()) {
		    errorMessage = UserManagementMessages.USERMANAGEMENT_USERGROUP_ENTERGROUP;
		    return errorMessage;
		} else if (!UserManagementLogicUtils.isAsciiPrintableNoSpace(groupName)) {
			errorMessage = UserManagementMessages.USERMANAGEMENT_USERGROUP_NOT_ASCII_CHAR;
			return errorMessage;
		}

        // This check runs before the length check, so a duplicate name of the wrong length reports
        // the duplicate message rather than the length message.
        boolean userGroupExists = userGroupAlreadyExists(projectDatabase, groupName);
        if (userGroupExists) {
            errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_CREATE, groupName);
            return errorMessage;
        }

        // Accepted names are 2 to 100 characters long. "A" is rejected and "AB" passes. This check
        // runs only after the name has passed the empty, printable ASCII and duplicate checks.
        if (groupName.length() < 2
            || groupName.length() > 100) {
            errorMessage = UserManagementMessages.USERMANAGEMENT_USERGROUP_NAME_INCORRECT;
            return errorMessage;
        }

		return errorMessage;
	}

	/**
	 * Check at least one privilege is selected.
	 * @param noOfPrivileges the number of selected privileges.
	 * @return an error message for missing privilege, otherwise an empty string.
	 */
	private static String validatePrivileges(int noOfPrivileges) {
		String errorMessage = "";
		// Make sure privilege is selected
		if (noOfPrivileges == 0) {
		    errorMessage = UserManagementMessages.USERMANAGEMENT_USERGROUP_SELECTPRIVILEGE;
		    return errorMessage;
		}
		return errorMessage;
	}

	/**
     * If the usergroup has the privilege with id 1007, check there is another usergroup with that
     * privilege and an assigned user (before allowing delete of a usergroup).
     * @param projectDatabase  the database.
     * @param usergroup the user group to delete.
     * @param userGroupName the user group name to delete.
     * @return an empty string if it's valid to delete a user group, otherwise an error message.
     */
    public static String validateDelete(ProjectUserManagement projectDatabase, UserGroup usergroup, String userGroupName) {
        String errorMessage = "";
        if (usergroup == null) {
            errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_DELETE, userGroupName);
            return errorMessage;
        }

        // Deleting a group that holds privilege 1007 is allowed only if some other group, with a
        // different name ignoring case, also holds 1007 and has at least one user. A second 1007
        // group with no users does not count.
        if (PrivilegeController.doesPrivilegeExistInGroup(usergroup, 1007)) {
            EList<UserGroup> usergroups = projectDatabase.getProjectInternalDatabase().getUserGroup();
            boolean exists = false;
            for (UserGroup userGroup : usergroups) {
                //check for other datasets
                if (!userGroup.getName().equalsIgnoreCase(usergroup.getName())) {
                    if (PrivilegeController.doesPrivilegeExistInGroup(userGroup, 1007)) {
                    	// the other group only counts when there is a user with that group
                        DefinedUser user = UserController.searchUserForGroup(projectDatabase, userGroup.getName());
                        if (user != null) {
                        	exists = true;
                        	break;
                        }
                    }

                }
            }
            if (!exists) {
                errorMessage = UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_DELETE_PRIVILEGE;
            }
        }
        return errorMessage;
    }

    /**
     * Add privilege to user group privileges list - privilege is searched by id.<br>
     * The user group is not saved here.
     * @param pasProject the pas project.
     * @param usergroup the user group to change.
     * @param privilegeID the id of the added privilege.
     */
    public void addUserGroupPrivilegeNoSave(IPasProject pasProject, final UserGroup usergroup,
        int privilegeID) {
        PrivilegeController controller = new PrivilegeController();
        ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);
        final Privilege privilege = controller.getPrivilegesfromID(projectDatabase, privilegeID);

        // Unknown ids and privileges the group already has are ignored silently, so calling this
        // twice adds the privilege only once.
        if (privilege != null && !usergroup.getPrivileges().contains(privilege)) {

            IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
                "adds a user group privilege") {

                @Override
                protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
                    throws ExecutionException {
                    usergroup.getPrivileges().add(privilege);
                    return Status.OK_STATUS;
                }

            };
            try {
                operation.execute(new NullProgressMonitor(), null);
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
                _logger.error(e);
            }
        }
    }

    /**
     * Remove privilege from privilege list of a user group - privileges are searched by id.<br>
     * The project is not saved here.
     * @param pasProject the pas project.
     * @param usergroup the user group to change.
     * @param privilegeID the id of the removed privilege.
     */
    public void removeUserGroupPrivilegeNoSave(IPasProject pasProject, final UserGroup usergroup,
        int privilegeID) {
        PrivilegeController controller = new PrivilegeController();
        ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);
        final Privilege privilege = controller.getPrivilegesfromID(projectDatabase, privilegeID);

        // Does nothing when the id is unknown or the group lacks the privilege. Unlike
        // setUserGroupPrivilegesNoSave, this may leave a group with no privileges, and it does not
        // apply the 1007 rule checked on delete.
        if (privilege != null && usergroup.getPrivileges().contains(privilege)) {
            IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
                "removes a user Group privilege") {

                @Override
                protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
                    throws ExecutionException {
                    usergroup.getPrivileges().remove(privilege);
                    return Status.OK_STATUS;
                }

            };
            try {
                operation.execute(new NullProgressMonitor(), null);
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
                _logger.error(e);
            }
        }
    }

}
