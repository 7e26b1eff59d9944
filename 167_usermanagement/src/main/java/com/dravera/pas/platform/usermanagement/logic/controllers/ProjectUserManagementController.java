package com.dravera.pas.platform.usermanagement.logic.controllers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UsermanagementFactory;
import com.dravera.pas.platform.usermanagement.impl.ProjectUserManagementImpl;
import com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Create controller for providing user information to other platform components
 */
public class ProjectUserManagementController {
	private static Logger _logger = PlatformCorePlugin.getLogger(ProjectUserManagementController.class);
	
	/**
	 * Creates all of the default user management model elements and saves them
	 * to the resource
	 * @param project - The project on which to create the user management model
	 */
	public void createUserManageDatabase(final IPasProject project) {
		
		//create a top level object
		ProjectUserManagement projectDatabase = UsermanagementFactory.eINSTANCE.createProjectUserManagement();
		//set the object type
		projectDatabase.setObjectType(ProjectUserManagementImpl.class.getSimpleName());

		//create the internal user database
		ProjectInternalUserDatabase internalDataBase = UsermanagementFactory.eINSTANCE.createProjectInternalUserDatabase();
		// Groups and users are added to the internal database, so it must be attached before they
		// are created.
		projectDatabase.setProjectInternalDatabase(internalDataBase);		
				
		//Create the FS user group first and add it to the user management model
		UserGroup fs_UserGroup = UsermanagementFactory.eINSTANCE
				.createUserGroup();
		fs_UserGroup.setName("FS_UserGroup");
		fs_UserGroup.setDescription(UserManagementMessages.FS_USERGROUP_DESCRIPTION);
		internalDataBase.getUserGroup().add(fs_UserGroup);

		//Create the ST user group
		UserGroup st_UserGroup = UsermanagementFactory.eINSTANCE.createUserGroup();
		st_UserGroup.setName("ST_UserGroup");
		st_UserGroup.setDescription(UserManagementMessages.ST_USERGROUP_DESCRIPTION);
		internalDataBase.getUserGroup().add(st_UserGroup);		

		//Create the user "FS_User" with an empty password, assigned to the "FS_UserGroup"
		DefinedUser fs_User = UsermanagementFactory.eINSTANCE.createDefinedUser();
		internalDataBase.getUsers().add(fs_User);
		String salt = EncryptionUtils.getSalt();
		fs_User.setSalt(salt);
		// The FS user starts with the empty password, hashed with a fresh salt; forcing a change
		// below makes the user replace it.
		String encryptedPass = EncryptionUtils.encryptPassword("", salt);
		fs_User.setPassword(encryptedPass);
		// Confirm password is set to the same hash so validateDatabase sees matching password
		// fields for this user.
		fs_User.setConfirmPassword(encryptedPass);		
		fs_User.setName("FS_User");
		fs_User.setUserGroup(fs_UserGroup);
		//Force the FS user to change their password
		fs_User.setForcePassword(true);
		
		// Privileges reference the groups, so both groups must exist before this call.
		createDefaultPrivileges(project, projectDatabase, st_UserGroup, fs_UserGroup);

		//create password policy
		PasswordPolicy passwordPolicy = UsermanagementFactory.eINSTANCE.createPasswordPolicy();		
		projectDatabase.setPasswordPolicy(passwordPolicy);
		
		// every object of the model gets its id, by which the export matches the groups' privileges
		Utils.populateNewIDs(projectDatabase);

		//Add the user management model to the project and save it to its resource
				saveToResource(project,project.getModel(),projectDatabase,"usermanagement.platformxmi");
	}
	
	/**
	 * Initialize default privileges
	 * @param project - The eclipse project the privileges are saved against
	 * @param projectDatabase - The ProjectUserManagement root element
	 * @param st_UserGroup - The ST_user group for default privileges
	 * @param fs_UserGroup - The FS user group for default privileges
	 */
	private void createDefaultPrivileges(final IPasProject project, ProjectUserManagement projectDatabase, UserGroup st_UserGroup, UserGroup fs_UserGroup) {

		//Lists of privileges for the FS_UserGroup and the ST_UserGroup
		ArrayList<Privilege> allPrivileges = new ArrayList<Privilege>();		
		// Shared privilege objects go into both lists, so each group references the same instances
		// held by the database.
		ArrayList<Privilege> stGroupPrivileges = new ArrayList<Privilege>();		

		Privilege privileges1001 = UsermanagementFactory.eINSTANCE.createPrivilege();		
		privileges1001.setPrivilegeId(1001);
		//Tool_ReadProject
		EEnum privilegeType = UsermanagementPackageImpl.eINSTANCE.getToolReadProject();
		privileges1001.setPrivilegeType(privilegeType);

		allPrivileges.add(privileges1001);
		stGroupPrivileges.add(privileges1001);

		Privilege privileges1002 = UsermanagementFactory.eINSTANCE.createPrivilege();
		privileges1002.setPrivilegeId(1002);
		//Tool_NonSafetyRelatedAction
		privilegeType = UsermanagementPackageImpl.eINSTANCE.getToolNonSafetyRelatedAction();
		privileges1002.setPrivilegeType(privilegeType);

		allPrivileges.add(privileges1002);
		stGroupPrivileges.add(privileges1002);

		Privilege privileges1003 = UsermanagementFactory.eINSTANCE.createPrivilege();	
		privileges1003.setPrivilegeId(1003);
		//Tool_ApplicationParameters
		privilegeType = UsermanagementPackageImpl.eINSTANCE.getToolApplicationParameters();
		privileges1003.setPrivilegeType(privilegeType);

		// 1003 and 1004 go to the FS group only; the ST group gets 1001, 1002, 1005 and 1007.
		allPrivileges.add(privileges1003);
		
		Privilege privileges1004 = UsermanagementFactory.eINSTANCE.createPrivilege();	
		privileges1004.setPrivilegeId(1004);
		//Tool_SafetyRelatedAction
		privilegeType = UsermanagementPackageImpl.eINSTANCE.getToolSafetyRelatedAction();
		privileges1004.setPrivilegeType(privilegeType);

		allPrivileges.add(privileges1004); 
		
		Privilege privileges1005 = UsermanagementFactory.eINSTANCE.createPrivilege();	
		privileges1005.setPrivilegeId(1005);
		//Tool_ProtectBlocks
		privilegeType = UsermanagementPackageImpl.eINSTANCE.getToolProtectBlocks();
		privileges1005.setPrivilegeType(privilegeType);

		allPrivileges.add(privileges1005); 
		stGroupPrivileges.add(privileges1005);
		
		Privilege privileges1006 = UsermanagementFactory.eINSTANCE.createPrivilege();	
		privileges1006.setPrivilegeId(1006);
		//Tool_Download
		privilegeType = UsermanagementPackageImpl.eINSTANCE.getToolDownload();
		// 1006 is kept out of allPrivileges so neither group receives it; it is added to the
		// database separately below.
		privileges1006.setPrivilegeType(privilegeType);
		
		Privilege privileges1007 = UsermanagementFactory.eINSTANCE.createPrivilege();	
		privileges1007.setPrivilegeId(1007);	
		//Tool_UserManagement
		privilegeType = UsermanagementPackageImpl.eINSTANCE.getToolUserManagement();
		privileges1007.setPrivilegeType(privilegeType);
		
		allPrivileges.add(privileges1007);
		stGroupPrivileges.add(privileges1007);
	
		//add new privileges to the list
		projectDatabase.getPrivileges().addAll(allPrivileges);
		//the download privilege is added to the database only, not to any user group
		projectDatabase.getPrivileges().add(privileges1006);
		
		//Add all of the privileges to the FS_UserGroup group.
		fs_UserGroup.getPrivileges().addAll(allPrivileges);		
		//give some privileges to the ST UserGroup only
		st_UserGroup.getPrivileges().addAll(stGroupPrivileges);	
		
	}
	
	/**
	 * In order to use the controller we need to pass in the Eclipse project and
	 * find the ProjectUserManagement
	 * @param pasProject - The project
	 * @return ProjectUserManagement object or null if it is not available
	 */
	public static ProjectUserManagement getProjectDatabase(IPasProject pasProject) {	
		// A deleted project raises a RuntimeException here; it is logged and null is returned
		// instead.
		try {
			if (pasProject.isEclipseProjectOpen()) {
				ProjectUserManagement projectDatabase = (ProjectUserManagement) 
										pasProject.getModel().getChild(ProjectUserManagement.class);
				return projectDatabase; 					
			}
			else {
				// A closed project has no loaded model, so the database is read directly from its
				// file.
				return getDatabaseFromFile(pasProject);		
			}
		}
		catch (RuntimeException e) {
			_logger.error("ProjectUserManagement does not exists for this project " + pasProject.getName() + ".  Project has been deleted"); 			
		}	
		
		return null;	
	}	
		
	
	/**
	 * Returns the saved user management database: the model of the open project
	 * if it is unmodified, otherwise the database loaded from file
	 * @param pasProject - The project
	 * @return The saved ProjectUserManagement object
	 */
	public static ProjectUserManagement getProjectSavedDatabase(IPasProject pasProject){
		if (pasProject.isEclipseProjectOpen()) {
			ProjectUserManagement projectDatabase = (ProjectUserManagement) 
												pasProject.getModel().getChild(ProjectUserManagement.class);
			// A modified resource holds unsaved edits, so the file copy is read instead to reflect
			// the saved state.
			if (!projectDatabase.eResource().isModified()){
				return projectDatabase; 
			}					
		}
		return getDatabaseFromFile(pasProject);
	}
	
	
	/**
	 * Get the UM database through an emf resource loaded from file
	 * @param pasProject - The project
	 * @return The ProjectUserManagement object stored in the file
	 */
	private static ProjectUserManagement getDatabaseFromFile(IPasProject pasProject){		
		//set up resource
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every extension, including platformxmi, to the XMI factory in this
		// private resource set.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());			
		//load db from file
		URI uri = URI.createFileURI(new File(pasProject.getProjectDirectory()).getPath() + File.separator + "src" + File.separator + "-USERMANAGEMENT" + File.separator +"usermanagement.platformxmi");
		Resource dbResource = resourceSet.getResource(uri, true);

		// Assumes the root object is the first content element; an empty file throws
		// IndexOutOfBoundsException.
		EObject projectUserManagementEObject = dbResource.getContents().get(0);					
		return (ProjectUserManagement)projectUserManagementEObject; 
	}
	
	/**
	 * Adds the contained object to the container and binds it to the user management resource,
	 * then saves both.
	 */
	private static Resource saveToResource(final IPasProject pasProject, final PBaseObject container,
													final PBaseObject contained , final String fileExtension) {					
		Assert.isNotNull(pasProject);
		Assert.isNotNull(container);
		Assert.isNotNull(contained);
		Assert.isNotNull(fileExtension);
		TransactionalEditingDomain edDomain = pasProject.getTransactionalEditingDomain();
		// The child is added inside a transaction on the project's editing domain; the contains
		// check keeps a repeated call from adding it twice.
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(), "Add contained to container") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				if (!container.getChildren().contains(contained)) {
					container.getChildren().add(contained);
				}
				return Status.OK_STATUS;
			}
		};
			
		try {
			operation.execute(new NullProgressMonitor(), null);
		} 
		catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error(e);
		}
	
		//In order to get the UserManagement resource we add a new Resource with a new URI
		PBaseObject saveToThis= contained;			
		
		IFolder folder = pasProject.getFolder("src").getFolder("-USERMANAGEMENT");
		URI semanticResourceURI = pasProject.getURIFromFolder("usermanagement.platformxmi", folder);
			
		ResourceSet resourceSet = edDomain.getResourceSet();
		
		// createResource registers the resource in the set; getResource then fetches that same
		// registered instance by URI.
		Resource semanticIMResource = resourceSet.createResource(semanticResourceURI);
		
		semanticIMResource = resourceSet.getResource(semanticResourceURI, false);
		
		//bind the new resource
		try {
			// Binding attaches the contained object to the new resource so it is saved to its own
			// file rather than the container's.
			InitializeSemanticCommand command = new InitializeSemanticCommand(semanticIMResource, edDomain, saveToThis);
			command.execute(new NullProgressMonitor(), null);
		} 
		catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error(e);
		}
		
		//save the modified files to resource			
		PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(contained);				
		return semanticIMResource;
		
}
	
	/**
	 * Validate all fields of the user management database
	 * @param projectDatabase - The user management database
	 * @return Map of fields and error messages
	 */
	public static HashMap <PObject, String> validateDatabase(ProjectUserManagement projectDatabase) {
		
		HashMap <PObject, String> errorHash = new HashMap <PObject, String>();
		
		ProjectInternalUserDatabase internalDataBase = projectDatabase.getProjectInternalDatabase();
		EList<UserGroup> groups = internalDataBase.getUserGroup();
		
		String errorMessage;
		
		//validate all of the user groups
		for (UserGroup userGroup : groups) {
			errorMessage = UserGroupController.validateFields(projectDatabase, 
					userGroup.getName(), userGroup.getPrivileges().size(), userGroup.getDescription());
			
			// Only objects with a non-empty message are put in the map, so an empty map means the
			// whole database passed.
			if(!errorMessage.isEmpty()){
				errorHash.put(userGroup, errorMessage);
			}
		}		
		
		//validate all of the users
		EList<DefinedUser> users = internalDataBase.getUsers();
		String usergroupName;
		for (DefinedUser user : users) {
			// Users without a group are validated with an empty group name.
			usergroupName = "";
			if(user.getUserGroup() != null)
				usergroupName = user.getUserGroup().getName();
			errorMessage = UserController.validateAllFields(projectDatabase, user.getName(), 
					user.getPassword(), user.getConfirmPassword(), usergroupName);
			
			if(!errorMessage.isEmpty()){
				errorHash.put(user, errorMessage);
			}
		}
		
		return errorHash;
	}

}
