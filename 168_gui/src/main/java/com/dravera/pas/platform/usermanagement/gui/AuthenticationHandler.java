/*
 * Checks whether the user logged in to a project holds a privilege, and shows login dialogs until
 * the check passes or the user gives up. The logged-in user name comes from the project manager's
 * ProjectUserLoggedInManager. It is looked up in the project's saved user database, and the user's
 * group is asked via PrivilegeController for a privilege, named either by enum literal
 * (evaluateFeatureExpression) or by numeric id (evaluateToolPrivilege). Dialogs run on the UI
 * thread through Display.syncExec, and a one-element array carries each return code back out. The
 * execute command entry point shows the login for a project selected in the project view once a
 * save succeeds.
 */
package com.dravera.pas.platform.usermanagement.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.CreateProjectWizard;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.gui.usermanager.LoginDialog;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class AuthenticationHandler extends AbstractHandler	implements IHandler, IAuthenticationService{

	/**
	 * Created on the first call to getLogger, not at class load.
	 */
	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(AuthenticationHandler.class);
		return logger;
	}

	/**
	 * Returns null in every case. Login is offered only when the first selected element is a
	 * project and saveUsingICM reports true; otherwise nothing further happens after the log
	 * entry.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User Attempting to log in");
		StructuredSelection selection = (StructuredSelection)
			ProjectViewManager.getCommonViewer().getSelection();
		IPasProject pasProject = null;
		if(selection.getFirstElement() instanceof IPasProject){
			ApplicationWorkbenchAdvisorHelper application = new ApplicationWorkbenchAdvisorHelper();
			boolean finalSave = application.saveUsingICM(PlatformUI.getWorkbench(), false, 3);
			if(finalSave){
				pasProject = (PasProject) selection.getFirstElement();
				displayLogin(pasProject, "ACTIVATE_PROJECT", "");//$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return null;
	}

	/**
	 * First checks the currently logged-in user, if any, against the privilege. With showLogin
	 * set, it keeps offering a login until some login holds the privilege. Example: "op" is logged
	 * in but its group lacks the privilege. The dialog opens; if OK is pressed and the new user's
	 * group has it, the method returns true; if the dialog is cancelled, it returns false.
	 */
	@Override
	public boolean evaluateFeatureExpression(final IPasProject pasproject,String privilegeConstant, boolean showLogin) {

		boolean privilegeResponse = false;

		ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
		String userName = projectUserLoggedInManager.get(pasproject);
		DefinedUser definedUser = null;

		ProjectUserManagement projectDatabase = null;
		// A null or empty name means nobody is logged in to this project, so the result stays
		// false and the database is not loaded yet.
		if (userName != null && !(userName.isEmpty())) {
			projectDatabase = ProjectUserManagementController.getProjectSavedDatabase(pasproject);
			definedUser = UserController.searchForUser(projectDatabase, userName);
			privilegeResponse = checkPrivilege(definedUser, privilegeConstant);
		}

		if(showLogin){
			//we have to login if necessary, so this is the case if we do NOT have the privilege.
			String privilegeType = getPrivilegeMessage(pasproject, privilegeConstant);
			//we are already logged in, but get information about the logged user
			while (!privilegeResponse) {
				//display logindialog if necessary
				int displayLogin = displayLogin(pasproject, privilegeConstant, privilegeType);

				// Any return code other than OK ends the loop with false.
				if (displayLogin != Dialog.OK)
					return privilegeResponse;

				//second: check privileges 
				userName = projectUserLoggedInManager.get(pasproject);
				// Loaded here only when no user was logged in before the loop started.
				if (projectDatabase == null)
					projectDatabase = ProjectUserManagementController
					.getProjectSavedDatabase(pasproject);
				definedUser = UserController.searchForUser(projectDatabase, userName);
				privilegeResponse = checkPrivilege(definedUser, privilegeConstant);
			}
		}

		return privilegeResponse;

}

	/**
	 * The two project-level constants use the plain login text. Any other constant is turned into
	 * the ids of matching privileges, and those ids become an insufficient-privilege message.
	 */
	private String getPrivilegeMessage(IPasProject pasProject, String privilegeConstant){
		String msg = "";
		if(privilegeConstant.equalsIgnoreCase("ACTIVATE_PROJECT") ||
				privilegeConstant.equalsIgnoreCase("SHOW_PROJECT_CONTENT"))
			msg = UserManagementGUIMessages.LOGINDIALOG_LOGIN;
		else{
			ArrayList<Integer> privilegeId = getPrivilegeID(pasProject, privilegeConstant);

			msg = getPrivilegeMessage(pasProject, privilegeId);
		}
		return msg;
	}

	/**
	 * Maps ids 1001 to 1007 to message strings, keeping list order, and binds them into a
	 * template. Example: [1004] has length 1, so PRIVILEGE1 is bound with the safety-related text.
	 * An empty list or two or more ids use PRIVILEGE2. An id outside 1001 to 1007 leaves its slot
	 * null.
	 */
	private String getPrivilegeMessage(IPasProject pasProject, ArrayList<Integer> privilegeId){
		Object[] privileges = new Object[privilegeId.size()];
		for(int i = 0; i < privilegeId.size(); i++){
			Integer integer = privilegeId.get(i);
			switch(integer){
			case 1001:	privileges[i] = UserManagementGUIMessages.GROUP_READPROJECT_PRIVILEGE;
			break;
			case 1002:	privileges[i] = UserManagementGUIMessages.GROUP_NONSAFETYRELATED_PRIVILEGE;
			break;
			case 1003:				privileges[i] = UserManagementGUIMessages.GROUP_APPLICATIONPARAMETERS_PRIVILEGE;
			break;
			case 1004:		privileges[i] = UserManagementGUIMessages.GROUP_SAFETYRELATED_PRIVILEGE;
			break;
			case 1005:				privileges[i] = UserManagementGUIMessages.GROUP_PROTECTBLOCKs_PRIVILEGE;
			break;
			case 1006:					privileges[i] = UserManagementGUIMessages.GROUP_DOWNLOAD_PRIVILEGE;
			break;
			case 1007:				privileges[i] = UserManagementGUIMessages.GROUP_USER_MANAGEMENT_PRIVILEGE;
			break;
			}
		}

		String errMsgBoxMsg;

		if(privileges.length == 1){
			errMsgBoxMsg = NLS
			.bind(
					UserManagementGUIMessages.LOGINDIALOG_INSUFFICINET_PRIVILEGE1,
					privileges);
		}else{
			errMsgBoxMsg = NLS
			.bind(
					UserManagementGUIMessages.LOGINDIALOG_INSUFFICINET_PRIVILEGE2,
					privileges);
		}

		return errMsgBoxMsg;

	}

	/**
	 * Collects, in database order, the id of every privilege whose type enum has a literal with
	 * the given name. Several privileges sharing that literal each add their id.
	 */
	private ArrayList<Integer> getPrivilegeID(IPasProject pasproject, String privilegeConstant){
		ArrayList<Integer> privilegeIds = new ArrayList<Integer>();
		ProjectUserManagement projectDataBase = ProjectUserManagementController.getProjectSavedDatabase(pasproject);
		EList<Privilege> privileges = projectDataBase.getPrivileges();

		for (Privilege privilege : privileges) {

			EEnum enummeration = privilege.getPrivilegeType();
			EEnumLiteral literal = enummeration.getEEnumLiteral(privilegeConstant);//this gives me a literal of ENUM
			if(literal != null){
				privilegeIds.add(privilege.getPrivilegeId());
			}
		}

		return privilegeIds;
	}

	/**
	 * syncExec blocks until the UI thread has run the dialog, so result[0] is set before it is
	 * returned. The array exists because the lambda cannot assign a local variable.
	 */
	private int loginDialog(final IPasProject pasproject, final String plc_message) {
		final int[] result = { -1 };
		Display.getDefault().syncExec(() -> {

			Shell shell = Display.getDefault().getActiveShell();

			LoginDialog login = new LoginDialog(shell, pasproject, plc_message);
			login.open();
			result[0] = login.getReturnCode();

		});
		return result[0];
	}

	/**
	 * For the project-level constants, a project whose users all still have empty passwords gets
	 * the create-project wizard and its return code instead of a login dialog. Every other case
	 * shows the login dialog with the given message.
	 */
	private int displayLogin(final IPasProject pasproject, String privilegeConstant, final String plc_message) {

		int result = -1;

		if(privilegeConstant.equalsIgnoreCase("ACTIVATE_PROJECT") ||
				privilegeConstant.equalsIgnoreCase("SHOW_PROJECT_CONTENT")){
			if(configureFS_User(pasproject)){
				result = createProjectDialog(pasproject);
				return result;
			}
		}

		result = loginDialog(pasproject, plc_message);
		return result;
	}

	/**
	 * Returns false when the password policy's minimum length is 0 or any user's stored password
	 * differs from the empty password hashed with that user's salt. Otherwise it returns true,
	 * including when the database has no users.
	 */
	private boolean configureFS_User(IPasProject pasproject){

		ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectSavedDatabase(pasproject);
		EList<DefinedUser> users = projectDatabase.getProjectInternalDatabase().getUsers();
		//check whether every user still has an empty password: 
		PasswordPolicy policy = projectDatabase.getPasswordPolicy();
		if(policy.getMinLength() == 0){
			return false;
		}

		String dummyPass = "";

		for (DefinedUser definedUser : users) {
			String salt_value = definedUser.getSalt();
			String encryptedPass = EncryptionUtils.encryptPassword(dummyPass, salt_value);
			String functionalSafetyPwd = definedUser.getPassword();
			// The comparison ignores letter case, so hash strings that differ only in case count
			// as equal.
			if(!encryptedPass.equalsIgnoreCase(functionalSafetyPwd)){
				return false;
			}
		}

		return true;
	}

	/**
	 * Opens the create-project wizard with the CONFIGURE_USERS text on the UI thread and returns
	 * the wizard's result code.
	 */
	private int createProjectDialog(final IPasProject pasproject) {
		final int[] result = { -1 };

		Display.getDefault().syncExec(() -> {

			Shell shell = Display.getDefault().getActiveShell();

			CreateProjectWizard cpw = new CreateProjectWizard(shell, pasproject, UserManagementGUIMessages.CONFIGURE_USERS);
			result[0] = cpw.openCreateProjectWizard(shell);

		});
		return result[0];
	}

	/**
	 * A user that was not found has no privileges.
	 */
	private boolean checkPrivilege(DefinedUser definedUser, String privilege){
		if (definedUser != null) {
			UserGroup userGroup = definedUser.getUserGroup();
			return PrivilegeController
			.doesPrivilegeExistInGroup(userGroup, privilege);
		} else
			return false;
	}

	/**
	 * Resolves the project that owns the model object and delegates to the project overload.
	 */
	public boolean evaluateFeatureExpression(PBaseObject pBasedObject, String privilegeConstant, boolean showLoginDialog) {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pBasedObject);

		return evaluateFeatureExpression(pasProject, privilegeConstant, showLoginDialog);
	}
	
	/**
	 * Works like evaluateFeatureExpression but tests a numeric privilege id and always uses the
	 * plain login dialog, never the wizard. If the Eclipse project was closed, it is opened for
	 * the check and closed again before returning.
	 */
	public boolean evaluateToolPrivilege(final IPasProject pasproject, int privilegeId, boolean showLoginDialog) {

		boolean privilegeResponse = false;
		boolean isProjectOpen = pasproject.isEclipseProjectOpen();
		if(!isProjectOpen)
			pasproject.open();
		ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
		String userName = projectUserLoggedInManager.get(pasproject);
		DefinedUser definedUser = null;

		ProjectUserManagement projectDatabase = null;
		if (userName != null && !(userName.isEmpty())) {
			projectDatabase = ProjectUserManagementController.getProjectSavedDatabase(pasproject);
			definedUser = UserController.searchForUser(projectDatabase, userName);
			if (definedUser != null) {
				UserGroup group = definedUser.getUserGroup();
				privilegeResponse = PrivilegeController.doesPrivilegeExistInGroup(group, privilegeId);
			}
		}

		if(showLoginDialog){
			//we have to login if necessary, so this is the case if we do NOT have the privilege.
			String privilegeType = getPrivilegeMessage(pasproject, new ArrayList<Integer>(Arrays.asList(privilegeId)));
			//we are already logged in, but get information about the logged user
			while (!privilegeResponse) {
				//display logindialog if necessary
				int displayLogin = loginDialog(pasproject, privilegeType);

				// Break rather than return, so the project is still closed below when this call
				// opened it.
				if (displayLogin != Dialog.OK)
					break;

				//second: check privileges 
				userName = projectUserLoggedInManager.get(pasproject);
				if (projectDatabase == null)
					projectDatabase = ProjectUserManagementController.getProjectSavedDatabase(pasproject);
				definedUser = UserController.searchForUser(projectDatabase, userName);
				if (definedUser != null) {
					UserGroup group = definedUser.getUserGroup();
					privilegeResponse = PrivilegeController.doesPrivilegeExistInGroup(group, privilegeId);
				}
			}
		}

		// Closes only a project that was closed on entry.
		if(!isProjectOpen)
			pasproject.close();

		return privilegeResponse;

	}

}
