/*
 * Static helpers for the user management editor: find the project behind the tree selection,
 * propose unused default user and group names, list group names, and validate the project
 * database. Validation merges the controller's database errors with a password-policy error map
 * held by the caller, and hands the result to the table's label provider. The feedback variant
 * also writes the form header and feedback messages. The caller's policy map is changed in place:
 * updateMapForPasswordPolicy rewrites its messages, and
 * reevaluateUsersInErrorFollowingPolicyUpdate drops users whose passwords now pass. The dialog
 * helpers wrap JFace MessageDialog.
 */
package com.dravera.pas.platform.usermanagement.gui.utils;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.gui.usermanager.InternalGroupsTableLabelProvider;
import com.dravera.pas.platform.usermanagement.gui.usermanager.InternalUsersTableLabelProvider;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Form;

/**
 * Provides utility methods for the user management editor.
 *
 */
public class UserManagementUtils {

	/**
	 * Returns the associated IPasProject from the current selection of the common viewer.
	 * 
	 * @return	the associated pas project 	if the project is open
	 * 			or null 					if project is closed
	 */
	public static IPasProject getProjectFromSelected() {
		IPasProject pasProject = null;
		// Only the first selected tree item is used; an empty selection puts index 0 out of range,
		// so a selection in the project tree is required.
		TreeItem selectedTreeItem = ProjectViewManager.getCommonViewer().getTree().getSelection()[0];

		if (selectedTreeItem.getData() instanceof IPasProject) {
			// An IPasProject selection is cast to PasProject, and a closed project returns null at
			// once.
			pasProject = (PasProject) selectedTreeItem.getData();
			if (!pasProject.isEclipseProjectOpen()) {
				return null;
			}
		}
		// Other model objects are mapped to their project by the project manager; data of any
		// other type leaves the result null.
		if (selectedTreeItem.getData() instanceof PBaseObject) {
			PBaseObject selectedTreeItemData = (PBaseObject) selectedTreeItem.getData();
			pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(selectedTreeItemData);
		}
		return pasProject;
	}
	
	
	public static String findNewUserGroupName(ProjectUserManagement projectDatabase){
		int index=1;
		String name = UserManagementGUIConstants.GROUP + Integer.toString(index);
		HashSet<String> existingGroupNames = new HashSet<String>();
		for ( UserGroup g : projectDatabase.getProjectInternalDatabase().getUserGroup() ){
			existingGroupNames.add(g.getName());
		}
		// The first pass rebuilds the starting name, because index is post-incremented. With
		// Group1 and Group2 taken: Group1 (index 2), Group2 (index 3), Group3 (index 4), which is
		// free and returned. An empty database gives Group1.
		while (existingGroupNames.contains(name)) {
			name =UserManagementGUIConstants.GROUP + Integer.toString(index++);
		}
		return name;	
	}

	public static String findNewUserName(ProjectUserManagement projectDatabase){
		int index=1;
		String name = UserManagementGUIConstants.USER+ Integer.toString(index);
		HashSet<String> existingUserNames = new HashSet<String>();
		for ( DefinedUser u : projectDatabase.getProjectInternalDatabase().getUsers() ){
			existingUserNames.add(u.getName());
		}
		// Same search for users: if only User1 is taken, the loop passes through User1 again and
		// then returns User2.
		while (existingUserNames.contains(name)) {
			name =UserManagementGUIConstants.USER + Integer.toString(index++);
		}
		return name;	
	}
	

	
	public static LinkedHashSet<String> getAvailableGroup(ProjectUserManagement projectDatabase){
		// LinkedHashSet keeps the database's group order and folds duplicate names into one entry.
		LinkedHashSet<String> groups = new LinkedHashSet<String>();
		for ( UserGroup g : projectDatabase.getProjectInternalDatabase().getUserGroup() ){
			groups.add(g.getName());
		}
		return groups;
	}
	
	/**
	 * Validates the project database and passes the resulting errors to the label provider of the viewer.
	 * 
	 * @param errorMapForPasswordPolicy 
	 * @param viewer
	 * @param pasProject 
	 * @param userName 
	 */
	public static void setValidationErrorMap(
			HashMap<PObject, String> errorMapForPasswordPolicy,
			TableViewer viewer , IPasProject pasProject, String userName) {
		
		// The whole database is validated on each call, so the installed map reflects current data
		// rather than earlier results.
		HashMap<PObject, String> _errorMap =  ProjectUserManagementController.validateDatabase(ProjectUserManagementController.getProjectDatabase(pasProject));
		
		// With a user name, the caller's policy messages are rewritten for that user before
		// merging; with null, the map is merged as it stands.
		if (userName!=null){
			updateMapForPasswordPolicy(errorMapForPasswordPolicy, pasProject, userName);
		}		

		// putAll runs after database validation, so a policy message replaces a database message
		// for the same object.
		_errorMap.putAll(errorMapForPasswordPolicy);

		if (!_errorMap.isEmpty()) {

			// Only group and user table label providers receive the map; any other provider keeps
			// its previous error map.
			if(viewer.getLabelProvider() instanceof InternalGroupsTableLabelProvider){
				((InternalGroupsTableLabelProvider)viewer.getLabelProvider()).setErrorMap(_errorMap);
			}else if(viewer.getLabelProvider() instanceof InternalUsersTableLabelProvider){
				((InternalUsersTableLabelProvider)viewer.getLabelProvider()).setErrorMap(_errorMap);
			}else {
				return;

			}
		} else {
			// Without errors, a fresh empty map is still installed so that earlier error markings
			// disappear.
			if(viewer.getLabelProvider() instanceof InternalGroupsTableLabelProvider){
				((InternalGroupsTableLabelProvider)viewer.getLabelProvider()).setErrorMap(new HashMap<PObject, String>());
			}else if(viewer.getLabelProvider() instanceof InternalUsersTableLabelProvider){
				((InternalUsersTableLabelProvider)viewer.getLabelProvider()).setErrorMap(new HashMap<PObject, String>());

			}else {
				return;

			}
		}

	}
	
	/**
	 * Validates the project database, passes the resulting errors to the label provider of the viewer
	 * and shows the error messages in the forms.
	 * 
	 * @param errorMapForPasswordPolicy 
	 * @param viewer
	 * @param pasProject 
	 * @param selection 
	 * @param feedbackForm 
	 * @param managedForm 
	 * @param userName 
	 */
	public static void setValidationErrorMapAndFeedBack(
			HashMap<PObject, String> errorMapForPasswordPolicy,
			TableViewer viewer ,
			IPasProject pasProject, 
			Object selection, 
			Form feedbackForm, 
			IManagedForm managedForm, 
			String userName) {
		
		HashMap<PObject, String> _errorMap =  ProjectUserManagementController.validateDatabase(ProjectUserManagementController.getProjectDatabase(pasProject));
		
		if (userName!=null){
			updateMapForPasswordPolicy(errorMapForPasswordPolicy, pasProject, userName);
		}		

		_errorMap.putAll(errorMapForPasswordPolicy);

		if (!_errorMap.isEmpty()) {

			// The header shows one general error whenever any object is in error, even if the
			// selected object has none.
			managedForm.getForm().setMessage(UserManagementGUIMessages.EDITOR_COMPOSITE_GENERAL_ERROR_MSG, IMessageProvider.ERROR);
						
			// The lookup is by map key, so selection must equal the object used as key for its
			// error to appear in the feedback form.
			if (_errorMap.containsKey(selection)) {
				feedbackForm.setMessage(_errorMap.get(selection), IMessageProvider.ERROR);
			} else {
				feedbackForm.setMessage("", IMessageProvider.NONE);
			}

			// Form messages are already written at this point, so they change even when the label
			// provider is of another type.
			if(viewer.getLabelProvider() instanceof InternalGroupsTableLabelProvider){
				((InternalGroupsTableLabelProvider)viewer.getLabelProvider()).setErrorMap(_errorMap);
			}else if(viewer.getLabelProvider() instanceof InternalUsersTableLabelProvider){
				((InternalUsersTableLabelProvider)viewer.getLabelProvider()).setErrorMap(_errorMap);
			}else {
				return;

			}
		} else {

			// Both messages are cleared with empty text and type NONE.
			managedForm.getForm().setMessage("", IMessageProvider.NONE);
			feedbackForm.setMessage("", IMessageProvider.NONE);
			if(viewer.getLabelProvider() instanceof InternalGroupsTableLabelProvider){
				((InternalGroupsTableLabelProvider)viewer.getLabelProvider()).setErrorMap(new HashMap<PObject, String>());
			}else if(viewer.getLabelProvider() instanceof InternalUsersTableLabelProvider){
				((InternalUsersTableLabelProvider)viewer.getLabelProvider()).setErrorMap(new HashMap<PObject, String>());

			}else {
				return;

			}
		}

	}

	/**
	 * <p>update the error map for the password policy</p>
	 * @param errorMapForPasswordPolicy the error map to update
	 * @param pasProject the project whose password policy is used
	 * @param userName the user name inserted into the error messages
	 */
	private static void updateMapForPasswordPolicy(HashMap<PObject, String> errorMapForPasswordPolicy, IPasProject pasProject, String userName) {
		ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(pasProject);
		PasswordPolicy passwordPolicy = database.getPasswordPolicy();
		// The general policy message is bound once with the user name, the minimum length, and the
		// minimum number and special character counts from the project's policy.
		String errorMessage = NLS.bind(UserManagementMessages.USERMANAGEMENT_PASSWORD_NOT_PASSWORD_POLICY, 
				new Object[]{
				userName, passwordPolicy.getMinLength(), passwordPolicy.getMinNumberCount(), passwordPolicy.getMinSpecialCharCount()});
		
		// Only the values of existing keys are replaced, so putting during keySet iteration leaves
		// the map's structure unchanged.
		Set<PObject> keys = errorMapForPasswordPolicy.keySet();
		Iterator iterator = keys.iterator();
		while (iterator.hasNext()) {
			PObject pObject = (PObject) iterator.next();
			String error = errorMapForPasswordPolicy.get(pObject);
			String errorMessage1 = NLS.bind(UserManagementMessages.USERMANAGEMENT_PASWORD_NAME_INCORRECT, new Object[]{userName});
			String errorMessage2 = NLS.bind(UserManagementMessages.USERMANAGEMENT_PASSWORD_NOT_ASCII_CHAR, new Object[]{userName});
			
			// Two specific messages, bound with the same user name and compared ignoring case, are
			// kept as they are. Any other message, including one bound with a different name,
			// becomes the general policy message.
			if (error.equalsIgnoreCase(errorMessage1) || error.equalsIgnoreCase(errorMessage2) ) {
				errorMapForPasswordPolicy.put(pObject, error);			
			}
			else {
				errorMapForPasswordPolicy.put(pObject, errorMessage);
			}
		}
		
		
	}

	
	public static void displayErrorDialog(final String errorMessage){
		// syncExec runs the dialog on the UI thread and blocks the caller until it is closed, so
		// this can be called from a background thread.
		Display.getDefault().syncExec(new Runnable() {
			
			@Override
			public void run() {
				MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE,
			               errorMessage);
			}
		});
	}
	
	public static int showMessageDialog(String errorMessage, int type, String[] buttonLabels){
		// There is no syncExec here, so this must run on the UI thread; button 0 is the default.
		MessageDialog errorDialog = new MessageDialog(Display.getDefault().getActiveShell(), 
				"PAS4000", null,	// accept the default window icon
				errorMessage, type, buttonLabels, 0);
		errorDialog.open();
		// MessageDialog blocks on open, and its return code is the index of the pressed button in
		// buttonLabels.
		return errorDialog.getReturnCode();
		
	}
	
	public static Map<String, String> getProjectPathNameMap(){
		Map<String, String> projectPathNameMap = new HashMap<>();
		for (IPasProject pasProject : PlatformLogicPlugin.getProjectManager().getProjects()) {
			// Keyed by project directory; if two projects reported the same directory, the later
			// name would replace the earlier one.
			projectPathNameMap.put(pasProject.getProjectDirectory(), pasProject.getName());
		}
		return projectPathNameMap;
	}
	
	public static String getPasswordToDisplay(String password) {
		// At most the first 10 characters are kept, so "abcdefghijkl" becomes "abcdefghij".
		// StringUtils.substring returns null for a null password, and that null is turned into "".
		String passwordString = StringUtils.substring(password, 0, 10);
		return (passwordString!=null ? passwordString : ""); 
	}
	
	/**
	 * <p> Re-evaluates for the users in error following a new password policy.
	 * The user may remain in error due to incorrect password.</p>
	 * @param errorMapForPasswordPolicy 
	 * @param userTableViewer
	 * @param pasProject 
	 * @param feedbackForm 
	 * @param managedForm 
	 */
	public static void reevaluateUsersInErrorFollowingPolicyUpdate(HashMap<PObject, String> errorMapForPasswordPolicy,
			TableViewer userTableViewer, IPasProject pasProject, Form feedbackForm, IManagedForm managedForm) {
		Set<PObject> keys = errorMapForPasswordPolicy.keySet();
		Iterator<PObject> iterator = keys.iterator();
		while (iterator.hasNext()) {
			PObject next = iterator.next();
			// Only DefinedUser keys are re-checked; other entries stay as they are.
			if (next instanceof DefinedUser) {
				DefinedUser userWithPolicyError = (DefinedUser)next;
				ProjectUserManagement userManagement = ProjectUserManagementController.getProjectDatabase(pasProject);
				// The stored password is checked against the project's current policy; an empty
				// message means it now passes.
				String errorMessage = PasswordPolicyController.validatePassword(userManagement, userWithPolicyError.getPassword(), userWithPolicyError.getName());
				if (errorMessage.isEmpty()) {
					// Removing through the iterator avoids the ConcurrentModificationException
					// that removing from the map directly would cause here.
					iterator.remove();
				} else {
					// put only replaces the value of an existing key, so iteration goes on
					// unaffected.
					errorMapForPasswordPolicy.put(userWithPolicyError, errorMessage);
				}
				// Runs for every user still in the map. No user name is passed, so the other
				// users' policy errors keep their own names.
				UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, 
						userTableViewer, pasProject, userWithPolicyError, feedbackForm, managedForm, null);
			}
		}
	
		// The feedback form ends up reflecting the last DefinedUser processed, since each call
		// passed that user as the selection; one refresh then repaints the table with the
		// installed error map.
		userTableViewer.refresh();
	}

}
