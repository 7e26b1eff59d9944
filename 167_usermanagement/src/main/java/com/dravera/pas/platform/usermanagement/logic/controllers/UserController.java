package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UsermanagementFactory;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import java.util.Iterator;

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
 * This class offers the API to modify the user database of the project.
 */
public class UserController {

	/**
	 * Logger instance.
	 */
	private static Logger _logger = PlatformCorePlugin.getLogger(UserController.class);

	/**
	 * Create a new user in the project user database.
	 * 
	 * @param userName
	 *            The name of the user to be created
	 * @param password
	 *            The password. The same validation rules are used as when creating a user inside the studio.
	 * @param userGroup
	 *            The name of the user group the user has to be assigned and is expected to be already existing in the project user database.
	 * @param pasProject
	 *            The project in which the user is to be created.
	 * @return
	 */
	public String createUser(IPasProject pasProject, String userName, String password, String userGroup) {
		String errorMessString = "";
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);
		// The user count is checked first, so a full database reports "too many users" even when
		// the other fields are also invalid.
		errorMessString = validateMaxNumUsers(projectDatabase);
		if (!errorMessString.isEmpty()) {
			return errorMessString;
		}
		// This overload takes a single password, so the confirmation is the same value and the
		// match check in validateAllFields always passes for it. That check only rejects input
		// when exactly one of the two is null.
		String confirmPassword = password;

		errorMessString = validateAllFields(projectDatabase, userName, password, confirmPassword, userGroup);
		if (!errorMessString.isEmpty()) {
			return errorMessString;
		}
		// The policy check runs only after the field checks have passed, so a bad name or a
		// missing group is reported before any password policy message.
		errorMessString = PasswordPolicyController.validatePassword(projectDatabase, password, userName);
		if (!errorMessString.isEmpty()) {
			return errorMessString;
		}

		// The group is looked up again by name here, because the field checks only return messages
		// and do not hand the group object on.
		errorMessString = createUserValidationDone(projectDatabase, userName, password, userGroup);
		if (!errorMessString.isEmpty()) {
			return errorMessString;
		}
		return errorMessString;
	}

	/**
	 * This method allows to quickly create a user without the validation as assumed already done prior to its call. The method assumes
	 * the user is valid and only checks if a user with given name already exist or user group not existing in database.
	 */
	public String createUserValidationDone(ProjectUserManagement projectDatabase, String userName, String password, String userGroup) {
		String errorMessage = "";
		// The group must already exist in this database; an unknown group name ends the call
		// before any user object is built.
		UserGroup group = UserGroupController.searchForUserGroup(projectDatabase, userGroup);
		if (group == null) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_USERGROUP_NOT_EXIST, userName, userGroup);
			return errorMessage;
		}
		errorMessage = createUser(projectDatabase, userName, password, group);
		return errorMessage;
	}

	/**
	 * Create a new user in the project user database. The password is encrypted with a newly generated salt.
	 * 
	 * @param projectDatabase
	 *            The project user database in which the user is to be created.
	 * @param userName
	 *            The name of the user to be created
	 * @param password
	 *            The new password to be set to user
	 * @param userGroup
	 *            The user group object the user has to be assigned.
	 * @return
	 */
	private String createUser(ProjectUserManagement projectDatabase, String userName, String password, UserGroup userGroup) {
		String errorMessage = "";
		// A user with the same name blocks creation, so names stay unique as long as users are
		// added only through this class.
		DefinedUser user = searchForUser(projectDatabase, userName);
		if (user != null) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_CREATE, userName);
			return errorMessage;
		}

		DefinedUser newUser = UsermanagementFactory.eINSTANCE.createDefinedUser();
		newUser.setName(userName);

		// Every new user gets a fresh salt, and the stored hash is computed with that salt. Later
		// password changes reuse it, since setUserPasswordNoSave hashes with user.getSalt().
		String salt = EncryptionUtils.getSalt();
		newUser.setSalt(salt);
		String encryptedPassword = EncryptionUtils.encryptPassword(password, newUser.getSalt());

		newUser.setPassword(encryptedPassword);
		// Password and confirmation get the same hash, so the stored pair always matches right
		// after creation.
		newUser.setConfirmPassword(encryptedPassword);
		newUser.setUserGroup(userGroup);

		// The editing domain belongs to the project that contains the user database, so the
		// database must be attached to a project known to the project manager.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectDatabase.eContainer());
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
				"Create user in customer defined users database") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				ProjectInternalUserDatabase internalDatabase = projectDatabase.getProjectInternalDatabase();
				// The list is changed only inside the operation, which runs within the project's
				// transactional editing domain.
				internalDatabase.getUsers().add(newUser);
				return Status.OK_STATUS;
			}
		};

		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// The group object is bound into the message in place of a name. The operation failure
			// is logged, and the call still saves and returns this message.
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_GENERAL_ERROR, userGroup);
			ExceptionLogger.logException(e);
			_logger.error(e);
		}

		// The save runs even after a failed operation, so it writes whatever state the model has.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
		return errorMessage;
	}

	/**
	 * Create a new user in the project user database.
	 * 
	 * @param projectDatabase
	 *            project's database where a new user will be created.
	 * @param userName
	 *            The name of the user to be created
	 * @param userGroup
	 *            The user group object the user has to be assigned.
	 * @param password
	 *            The new password to be set to user
	 * @param forcePassword
	 *            if the user is forced to change password
	 * @param salt
	 *            A randomly generated String which is used to generate password's hash more secure
	 * @return if the user is created or not.
	 */
	public boolean createUser(ProjectUserManagement projectDatabase, String userName, UserGroup userGroup, String password,
			boolean forcePassword, String salt) {

		boolean result = true;
		DefinedUser user = searchForUser(projectDatabase, userName);

		// An existing name returns false and adds nothing. Nothing is saved in either case; saving
		// is left to the caller.
		if (user != null) {
			result = false;
		} else {

			DefinedUser newUser = UsermanagementFactory.eINSTANCE.createDefinedUser();
			newUser.setName(userName);
			newUser.setUserGroup(userGroup);
			// The password and salt are stored exactly as passed, with no hashing here. Callers
			// must supply a value that already matches the given salt, because later password
			// changes hash new passwords with the stored salt.
			newUser.setPassword(password);
			newUser.setConfirmPassword(password);
			newUser.setForcePassword(forcePassword);
			newUser.setSalt(salt);

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectDatabase.eContainer());
			IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
					"Create user in customer defined users database") {
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					ProjectInternalUserDatabase internalDatabase = projectDatabase.getProjectInternalDatabase();

					internalDatabase.getUsers().add(newUser);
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
		return result;

	}

	/**
	 * Create a empty user in the project user database. No validation checks are performed. The user gets an empty password and is
	 * forced to change it.
	 * 
	 * @param projectDatabase
	 *            The project user database in which the user is to be created.
	 * @param userName
	 *            The name of the user to be created
	 * @return the new user
	 */
	public DefinedUser createEmptyUser(ProjectUserManagement projectDatabase, String userName) {
		DefinedUser user = UsermanagementFactory.eINSTANCE.createDefinedUser();
		user.setName(userName);
		
		String salt = EncryptionUtils.getSalt();
		user.setSalt(salt);
		// The empty password is hashed with a new salt, and the user is then forced to change it.
		String encryptedPass = EncryptionUtils.encryptPassword("", salt);

		user.setPassword(encryptedPass);
		user.setConfirmPassword(encryptedPass);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectDatabase.eContainer());

		// The force flag is set before the user is added to the database, through its own
		// operation on the same editing domain.
		setForcePasswordNoSave(pasProject, user, true);

		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
				"Create user in customer defined users database") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				ProjectInternalUserDatabase internalDatabase = projectDatabase.getProjectInternalDatabase();

				internalDatabase.getUsers().add(user);
				return Status.OK_STATUS;
			}
		};

		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error(e);
		}

		// The returned user is the new object even if adding it failed and only a log entry was
		// written; nothing is saved here.
		return user;
	}

	/**
	 * Find the user with the given name in the project user database.
	 * 
	 * @param projectDatabase
	 *            The project user database within which the user will be searched
	 * @param userName
	 *            The name of the user to find
	 * @return the DefinedUser found, null otherwise.
	 */
	public static DefinedUser searchForUser(ProjectUserManagement projectDatabase, String userName) {
		EList<DefinedUser> users = projectDatabase.getProjectInternalDatabase().getUsers();
		for (DefinedUser user : users) {
			// The comparison is exact and case-sensitive, and the first match in list order wins.
			// A stored user whose name is null would throw here.
			if (user.getName().equals(userName)) {
				return user;
			}
		}
		return null;
	}

	/**
	 * Searches for user and returns the found user
	 * 
	 * @param project
	 *            {@link IPasProject} which is used to get its related user management database
	 * @param userName
	 *            username which is used to search for user
	 * @return if found, returns the found user, else return null
	 */
	public static DefinedUser searchForUser(IPasProject project, String userName) {
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(project);
		// A project without a user database gives null, the same result as a missing user.
		if (projectDatabase != null) {
			return searchForUser(projectDatabase, userName);
		}
		return null;
	}

	/**
	 * Searches for the first user associated With given group name and returns it..
	 * 
	 * @param groupName
	 *            to find related user.
	 * @return the user whose group name is same with given one, null if there is none.
	 */
	public static DefinedUser searchUserForGroup(ProjectUserManagement projectDatabase, String groupName) {
		EList<DefinedUser> users = projectDatabase.getProjectInternalDatabase().getUsers();
		for (DefinedUser user : users) {
			// Users without a group are skipped, so a user with no group never matches, whatever
			// groupName is.
			if (user.getUserGroup() != null && user.getUserGroup().getName().equals(groupName)) {
				return user;
			}
		}
		return null;
	}

	/**
	 * Check whether more than one User is existing with same name.
	 * 
	 * @param projectDatabase
	 *            The ProjectDatabase containing the list on which the search is performed
	 * @param userName
	 *            the user name
	 * @return True if more than one user is existing with same name, false otherwise.
	 */
	private static boolean moreThenOneUserExists(ProjectUserManagement projectDatabase, String userName) {
		EList<DefinedUser> users = projectDatabase.getProjectInternalDatabase().getUsers();
		int count = 0;
		for (DefinedUser user : users) {
			if (user.getName().equals(userName)) {
				count++;
			}
			// The count is checked after every element, so the scan returns as soon as a second
			// match is seen instead of walking the rest of the list.
			if (count > 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Deletes the user with given name from user database. after deleting, project is saved.
	 * 
	 * @param userName
	 *            The name of the user to be deleted
	 * @param pasProject
	 *            The project in which the user is to be deleted.
	 * @return the error message
	 */
	public String deleteUser(IPasProject pasProject, String userName) {
		String errorMessage = "";
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(pasProject);
		DefinedUser user = searchForUser(projectDatabase, userName);

		// validateDelete also handles a user that was not found, so the null check lives there.
		errorMessage = validateDelete(projectDatabase, user, userName);
		if (!errorMessage.isEmpty()) {
			return errorMessage;
		}

		// The delete runs unsaved; the save follows once, after the removal.
		deleteUserNoSave(pasProject, projectDatabase, user);

		PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
		return errorMessage;
	}

	/**
	 * Deletes the user from user database.
	 * 
	 * @param pasProject
	 *            project whose transactional editing domain is used.
	 * @param projectDatabase
	 *            database of the project which user is deleted.
	 * @param user
	 *            the user to be deleted
	 */
	public void deleteUserNoSave(IPasProject pasProject, final ProjectUserManagement projectDatabase, final DefinedUser user) {
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
				"delete a user from customer defined users database") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				ProjectInternalUserDatabase internalDatabase = projectDatabase.getProjectInternalDatabase();
				internalDatabase.getUsers().remove(user);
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
	 * Sets the new name for a user.
	 * 
	 * @param project
	 *            The project in which the user exist.
	 * @param oldUserName
	 *            The name of the user which will be modified
	 * @param newUserName
	 *            The new name of the user.
	 * @return the error message
	 */
	public String setUserName(IPasProject project, String oldUserName, String newUserName) {
		String errorMessage = "";
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(project);
		DefinedUser user = searchForUser(projectDatabase, oldUserName);
		// The new name is not checked here for length, characters or clashes with other users.
		if (user == null) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_MODIFY_NAME, oldUserName);
			return errorMessage;
		}
		setUserNameNoSave(project, user, newUserName);

		PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
		return errorMessage;
	}

	/**
	 * Sets new name for given user.
	 * 
	 * @param project
	 *            of user.
	 * @param user
	 *            that new name will set.
	 * @param name
	 *            new name of user.
	 */
	public void setUserNameNoSave(IPasProject project, final DefinedUser user, final String name) {
		IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(),
				"Sets a users name in customer defined users database") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				user.setName(name);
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
	 * Sets whether a user is forced to change the password.
	 * 
	 * @param project
	 *            The project in which the user exist.
	 * @param userName
	 *            The name of the user which will be modified
	 * @param ifForcePassword
	 *            Whether the new password must be forcible
	 * @return the error message
	 */
	public String setForcePassword(IPasProject project, String userName, boolean ifForcePassword) {
		String errorMessage = "";
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(project);
		DefinedUser user = searchForUser(projectDatabase, userName);
		if (user == null) {
			// The "cannot modify name" message is also used when the user is not found for the
			// force-password change.
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_MODIFY_NAME, userName);
			return errorMessage;
		}
		setForcePasswordNoSave(project, user, ifForcePassword);

		PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
		return errorMessage;
	}

	/**
	 * Sets whether new password must be forcible to be given user.
	 * 
	 * @param project
	 * @param user
	 *            The user to be set the new forcePassword value
	 * @param ifForcePassword
	 *            Whether the new password must be forcible
	 */
	public void setForcePasswordNoSave(IPasProject project, final DefinedUser user, final boolean ifForcePassword) {
		IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(),
				"Sets forcePassword for a Defined user") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				user.setForcePassword(ifForcePassword);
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
	 * Sets new password for a user. user's salt is unchanged and new password is hashed with it.
	 * 
	 * @param project
	 *            IPasProject which the user is existed
	 * @param userName
	 *            The name of the user which password will be modified
	 * @param newPassword
	 *            The new password for user
	 * @return any occurred error.
	 */
	public String setUserPassword(IPasProject project, String userName, String newPassword) {
		String errorMessage = "";
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(project);
		DefinedUser user = searchForUser(projectDatabase, userName);
		if (user == null) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_MODIFY_PASSOWRD, userName);
			return errorMessage;
		}

		// Password and confirmation are set by separate operations, and each one hashes the plain
		// password with the user's existing salt, so both end up with the same value.
		setUserPasswordNoSave(project, user, newPassword);
		setUserConfirmPasswordNoSave(project, user, newPassword);
		// setUserPasswordNoSave already clears the force flag; this call clears it again in its
		// own operation.
		setForcePasswordNoSave(project, user, false);

		PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
		return errorMessage;
	}

	/**
	 * Changes users password to {@code newPassword}. Users salt is not changed and new password is hashed with it.
	 * 
	 * @param project
	 *            of user
	 * @param user
	 *            which password will be changed
	 * @param newPassword
	 *            new password of user
	 */
	public void setUserPasswordNoSave(IPasProject project, final DefinedUser user, final String newPassword) {

		IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(),
				"Sets a users password in customer defined users database") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				String encryptedPassword = EncryptionUtils.encryptPassword(newPassword, user.getSalt());

				user.setPassword(encryptedPassword);
				// Any password change through this method clears the force-password flag.
				user.setForcePassword(false);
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
	 * Sets users confirmPassword to {@code newPassword}
	 * 
	 * @param project
	 *            of user
	 * @param user
	 *            which password will be changed
	 * @param newPassword
	 *            new password of user
	 */
	public void setUserConfirmPasswordNoSave(IPasProject project, final DefinedUser user, final String newPassword) {

		IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(),
				"Sets a users password in customer defined users database") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				String encryptedPassword = EncryptionUtils.encryptPassword(newPassword, user.getSalt());

				user.setConfirmPassword(encryptedPassword);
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
	 * Change users password to {@code encryptedPassword} and sets its salt to {@code salt}
	 * 
	 * @param pasProject
	 * @param user
	 *            which password and salt will be changed
	 * @param encryptedPassword
	 *            new password of user. password must be already encrypted by users default algorithm
	 * @param salt
	 *            new salt to be set to user
	 */
	public void setUserPasswordAndSaltNoSave(IPasProject pasProject, final DefinedUser user,
			final String encryptedPassword, final String salt) {

		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
				"Sets a users password and salt in customer defined users database") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The salt is set together with the hash in one operation, so the pair never ends
				// up stored with a salt from a different hash.
				user.setSalt(salt);
				user.setPassword(encryptedPassword);
				user.setConfirmPassword(encryptedPassword);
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
	 * Sets the new usergroup for a user.
	 * 
	 * @param project
	 *            IPasProject which the user is existed
	 * @param userName
	 *            The name of the user which usergroup will be modified
	 * @param newGroupName
	 *            The name of the user group to be assigned to the user.
	 * @return the error message
	 */
	public String setUsersUserGroup(IPasProject project, String userName, String newGroupName) {
		String errorMessage = "";
		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectDatabase(project);
		DefinedUser user = searchForUser(projectDatabase, userName);
		if (user == null) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_MODIFY_USERGROUP, userName);
			return errorMessage;
		}

		UserGroup group = UserGroupController.searchForUserGroup(projectDatabase, newGroupName);
		// An unknown group leaves the user unchanged, and nothing is saved.
		if (group == null) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_USERGROUP_NOT_EXIST, user.getName(), newGroupName);
			return errorMessage;
		}
		// The rule in validateChangeGroup is applied before the group is changed.
		errorMessage = validateChangeGroup(projectDatabase, user, user.getName(), group);
		if (!errorMessage.isEmpty()) {
			return errorMessage;
		}
		setUsersUserGroupNoSave(project, user, group);

		PlatformLogicPlugin.getProjectManager().saveResourceOf(projectDatabase);
		return errorMessage;
	}

	/**
	 * Sets new user group for given user.
	 * 
	 * @param project
	 *            of user
	 * @param user
	 *            which new user group will be set
	 * @param group
	 *            new group of user
	 */
	public void setUsersUserGroupNoSave(IPasProject project, final DefinedUser user, final UserGroup group) {

		IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(),
				"Sets a users usergroup in customer defined users database") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				user.setUserGroup(group);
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
	 * check name, password confirmation and user group, to ensure values now fulfill the needed requirements.
	 * 
	 * @param userName
	 *            The user name of the user to be created
	 * @param password
	 *            The password of the User
	 * @param confirmPassword
	 *            The confirmation of the password
	 * @param usergroup
	 *            The user group name which the user should be added in
	 * @return the error message
	 */
	public static String validateAllFields(ProjectUserManagement projectDatabase, String userName, String password,
			String confirmPassword, String usergroup) {

		String errorMessage = validateName(projectDatabase, userName);
		// if a error for name has been found, following validation are no longer performed.
		if (errorMessage.isEmpty()) {
			errorMessage = validatePassword(password, confirmPassword, userName);
		}
		if (errorMessage.isEmpty()) {
			errorMessage = validateUserGroup(projectDatabase, userName, usergroup);
		}

		return errorMessage;
	}

	/**
	 * check whether the database has already reached the maximum number of users.
	 * 
	 * @param projectDatabase
	 *            The project user database
	 * @return The error message
	 */
	public static String validateMaxNumUsers(ProjectUserManagement projectDatabase) {
		String errorMessage = "";
		// The limit is reached at 50 existing users, so a database already holding 50 accepts no
		// new user, while one holding 49 still does.
		if (projectDatabase.getProjectInternalDatabase().getUsers().size() >= 50) {
			errorMessage = UserManagementMessages.USERMANAGEMENT_USERS_TOO_MANY;
		}
		return errorMessage;
	}

	/**
	 * check the user name: not empty, 2 to 63 characters, printable ASCII without spaces and not used by more than one user.
	 * 
	 * @param projectDatabase
	 *            The project user database
	 * @param name
	 *            The user name of the user to be created
	 * @return The error message
	 */
	private static String validateName(ProjectUserManagement projectDatabase, String name) {
		String errorMessage = "";
		// Emptiness is tested before length, so an empty name gets its own message rather than the
		// length message.
		if (name.isEmpty()) {
			errorMessage = UserManagementMessages.USERMANAGEMENT_USER_ENTERNAME;
			return errorMessage;
		}
		// Length must be from 2 to 63 characters inclusive, so a single-character name is
		// rejected.
		if ((name.length() < 2) || (name.length() > 63)) {
			errorMessage = UserManagementMessages.USERMANAGEMENT_USER_NAME_INCORRECT;
			return errorMessage;
		}
		if (!UserManagementLogicUtils.isAsciiPrintableNoSpace(name)) {
			errorMessage = UserManagementMessages.USERMANAGEMENT_USER_NOT_ASCII_CHAR;
			return errorMessage;
		}
		// a name used by more than one user is rejected
		if (moreThenOneUserExists(projectDatabase, name)) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_CREATE, name);
			return errorMessage;
		}
		return errorMessage;
	}

	/**
	 * check that an existing user has a user group and that the given user group exists in the database.
	 * 
	 * @param projectDatabase
	 *            The project user database
	 * @param username
	 *            The name of the User who should be checked
	 * @param usergroupName
	 *            The name of the user group which already exists
	 * @return The error message
	 */
	private static String validateUserGroup(ProjectUserManagement projectDatabase, String username, String usergroupName) {
		String errorMessage = "";

		// find the user group of this user
		DefinedUser user = searchForUser(projectDatabase, username);
		// A user that does not exist yet skips this check, so for a new user only the group lookup
		// below applies.
		if (user != null) {
			UserGroup usergroup = user.getUserGroup();
			if (usergroup == null) {
				errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_HAS_NO_USERGROUP, username);
				return errorMessage;
			}
		}
		// find the new user group
		UserGroup groupInDatabase = UserGroupController.searchForUserGroup(projectDatabase, usergroupName);
		if (groupInDatabase == null) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_USERGROUP_NOT_EXIST, username, usergroupName);
			return errorMessage;
		}

		return errorMessage;
	}

	/**
	 * check password, if the password are same or not.
	 * 
	 * @param password
	 *            The password of the User
	 * @param confirmPassword
	 *            The confirmation of the password
	 * @param username
	 *            The user name of the user to be created
	 * @return The error message
	 */
	public static String validatePassword(String password, String confirmPassword, String username) {
		String errorMessage = "";
		// Two nulls count as a match and give no error.
		if ((confirmPassword == null) && (password == null)) {
			errorMessage = "";
			return errorMessage;
		}
		if ((confirmPassword != null) && (password != null) && (!confirmPassword.equals(password))) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_CONFIRMPASSWORD_ERROR, new Object[] { username });
			return errorMessage;
		}
		if (((confirmPassword != null) && (password == null)) || ((confirmPassword == null) && (password != null))) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_CONFIRMPASSWORD_ERROR, new Object[] { username });
		}
		return errorMessage;
	}

	/**
	 * Check if the user can be deleted.<br>
	 * The last user whose group has privilege 1002 can not be deleted. at least that last user can change its group
	 * 
	 * @param projectDatabase
	 *            Database of project which user is exist
	 * @param user
	 *            The user to be deleted
	 * @param username
	 *            user's name
	 * @return The error message
	 */
	public static String validateDelete(ProjectUserManagement projectDatabase, DefinedUser user, String username) {
		String errorMessage = "";
		if (user == null) {
			errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_DELETE, username);
			return errorMessage;
		}
		// A user without a group, or whose group lacks privilege 1002, can always be deleted once
		// found.
		if (user.getUserGroup() != null && PrivilegeController.doesPrivilegeExistInGroup(user.getUserGroup(), 1002)) {
			/*
			 * The user cannot be deleted if no other user has a group with privilege 1002.
			 */
			EList<DefinedUser> users = projectDatabase.getProjectInternalDatabase().getUsers();
			boolean exists = false;
			for (DefinedUser ur : users) {
				// Other users are told apart from this one by name, not by identity, so a second
				// entry with the same name does not count as another holder of privilege 1002.
				if (!ur.getName().equals(user.getName()) && ur.getUserGroup() != null && PrivilegeController.doesPrivilegeExistInGroup(ur.getUserGroup(), 1002)) {
					exists = true;
					break;
				}
			}
			// The loop stops at the first other holder, so one match is enough to allow the
			// deletion.
			if (exists == false) {
				errorMessage = UserManagementMessages.USERMANAGEMENT_USER_CANNOT_DELETE_PRIVILEGE;
			}
		}
		return errorMessage;
	}

	/**
	 * Check if the user can be moved to the new user group.<br>
	 * The last user whose group has privilege 1002 can not leave it unless the new group has privileges 1002 and 1001.
	 * 
	 * @param projectDatabase
	 *            Database of project which user is exist
	 * @param user
	 *            The user to be changed
	 * @param name
	 *            The user name
	 * @param newGroup
	 *            The new user group
	 * @return The error message
	 */
	public static String validateChangeGroup(ProjectUserManagement projectDatabase, DefinedUser user, String name, UserGroup newGroup) {
		String errorMessage = "";
		// A target group that holds both privileges 1002 and 1001 always accepts the user, so the
		// last-user check below is skipped for it.
		if (PrivilegeController.doesPrivilegeExistInGroup(newGroup, 1002) && PrivilegeController.doesPrivilegeExistInGroup(newGroup, 1001)) {
			return errorMessage;
		}
		// The delete rule is reused here, because leaving a group that holds privilege 1002 has
		// the same effect on the remaining holders as deleting the user. Only its privilege
		// message is swapped for the group-change message; a "cannot delete" message for a null
		// user passes through unchanged.
		errorMessage = validateDelete(projectDatabase, user, name);
		if (errorMessage.equals(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_DELETE_PRIVILEGE)) {
			errorMessage = UserManagementMessages.USERMANAGEMENT_USER_CANNOT_CHANGE_GROUP;
		}
		return errorMessage;
	}
}
