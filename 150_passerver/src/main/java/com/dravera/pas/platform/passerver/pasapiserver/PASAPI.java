/*
 * Provides the project operations behind a remote API. Each public method checks or normalises its
 * arguments and forwards the call to one of two handlers built from the same manager. Every method
 * returns a map in which "MethodResult" holds the Boolean outcome and "MethodMessage", when
 * present, holds text for the caller. Creating or opening a project first deletes every project
 * from the workspace, so later calls work on a single project. Most other calls first need that
 * project to be active, and some device and module edits save all of its resources after a
 * successful result.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.UIUtilMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.resources.Messages;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;

import redstone.xmlrpc.XmlRpcArray;

/**
 * Holds no project state of its own; project state is read from PlatformLogicPlugin's project
 * manager on every call.
 */
public class PASAPI {
	
	/**
	 * Target of most forwarding methods: mappings, users, deployments, connections and fieldbus
	 * setup.
	 */
	private PASAPIXMLRPCHandler _PASAPIHandler;	
	/**
	 * Target of project creation and linking, devices, modules, tasks, POU creation and listing,
	 * and the wiring test configuration.
	 */
	private PASDynamicAPIXMLRPCHandler _PASDynamicAPIHandler; 
	
	/**
	 * The only two protectionType values that setPOUProtection accepts; the match is exact and
	 * case-sensitive, so "Write" is rejected.
	 */
	public static final String STR_WRITE_PROTECT = "write"; //$NON-NLS-1$
	public static final String STR_READ_WRITE_PROTECT = "readwrite"; //$NON-NLS-1$
	
	/**
	 * Numeric codes sent to the handler: setPOUProtection maps "write" to 2 and "readwrite" to 1.
	 */
	public static final int WRITE_PROTECT = 2;
	public static final int READ_WRITE_PROTECT = 1;
	
	/**
	 * Used by the raw connection data-setting overloads that take no
	 * acceptShorterReceiveDataLength argument, so those overloads always send false.
	 */
	public static final boolean DEFAULT_ACCEPT_SHORTER_RECEIVE_DATA_LENGTH = false; 
	
	/**
	 * Both handlers share one manager and are kept for the life of this object.
	 */
	public PASAPI(IPASAPIManager mgr) {
		_PASAPIHandler = new PASAPIXMLRPCHandler(mgr);
		_PASDynamicAPIHandler = new PASDynamicAPIXMLRPCHandler(mgr);
	}
	
	/**
	 * Fetched on every call rather than stored; only the firmware error path in createDevice logs
	 * through it.
	 */
	private Logger getLogger() {
		return PlatformCorePlugin.getLogger(PASAPI.class);
	}
	
	/**
	 * Deletes only the projects the manager reports as open, and always reports success even when
	 * the list was empty.
	 */
	public Map<String, Object> reset(){
		
		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		List<IPasProject> openProjects = projectManager.getOpenProjectsOnly();
		
		if(!openProjects.isEmpty()) {
			
			Iterator<IPasProject> iterator = openProjects.iterator();
			
			while(iterator.hasNext()) {
				
				IPasProject iPasProject = (IPasProject) iterator.next();
				// False is passed here and in removeAllProjectsFromWorkspace alike; any failure
				// inside the manager is not reflected in the result.
				projectManager.deleteProject(iPasProject, false);
			
			}
			
		}
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		// No "MethodMessage" is set, so callers should read only the Boolean.
		methodResult.put("MethodResult", Boolean.TRUE);	
		
		return methodResult;
	}
	
	/**
	 * Forwards with an empty author and an empty comment.
	 */
	public Map<String, Object> createProject(String projectName, String projectPath){
		return createProject(projectName, projectPath, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
	
	}	
	
	/**
	 * Because the workspace is cleared first, a call that then fails on the directory still leaves
	 * no project loaded.
	 */
	public Map<String, Object> createProject(String projectName, String projectPath, String author, String comment){
		
		// Remove all other projects form workspace - only one active project at a time
		removeAllProjectsFromWorkspace();
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		// A path that already exists skips creation; a missing one is created together with any
		// missing parent folders.
		File rootDirFile = new File(projectPath); 
		
		if(!rootDirFile.exists()){
			
			// mkdirs returns false when the folders cannot be made, and the handler is then never
			// called.
			if(!rootDirFile.mkdirs()){
				
				methodResult.put("MethodResult", Boolean.FALSE);	
				methodResult.put("MethodMessage", NLS.bind(Messages.PASAPI_MustBeValidDirName_MESSAGE, projectPath));
				
				return methodResult;
				
			}
		}
		
		// The handler's map replaces the local one, so its keys alone form the result.
		methodResult = _PASDynamicAPIHandler.PAS_Dynamic_CreateNewProject(projectName, projectPath, author, comment);
		
		return methodResult;
	}
	
	/**
	 * Runs without an active-project check, so the handler's own result covers the no-project
	 * case.
	 */
	public Map<String, Object> deleteResourceAssignment(String item){
		return _PASAPIHandler.PAS_removeDeployment(item);
	}
		
    /**
     * Also runs without an active-project check and passes the handler's map through unchanged.
     */
    public Map<String, Object> deleteAllResourceAssignments() {
    	return _PASDynamicAPIHandler.PAS_Dynamic_DeleteAllResourceAssignments();
	}
	
	/**
	 * The handler takes lists, so each endpoint becomes a one-element list: endpoints "A" and "B"
	 * are sent as [A] and [B].
	 */
	public Map<String, Object> deleteMapping(String firstEndpoint, String secondEndpoint){
		
		// A non-null map means there is no active project and becomes this call's result as is.
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		List<String> firstMappingElement = new ArrayList<String>(); 
		firstMappingElement.add(firstEndpoint);
		
		List<String> secondMappingElement = new ArrayList<String>();
		secondMappingElement.add(secondEndpoint);
		
		methodResult = _PASAPIHandler.PAS_deleteMapping(firstMappingElement, secondMappingElement);
		
		return methodResult;
	}
	
	/**
	 * Same list wrapping as deleteMapping, with a third one-element list holding ioPoint, in the
	 * order standard, safe, io.
	 */
	public Map<String, Object> deleteAgreeMapping(String standardEndpoint, String safeEndpoint, String ioPoint){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		List<String> firstMappingElement = new ArrayList<String>(); 
		firstMappingElement.add(standardEndpoint);
		
		List<String> secondMappingElement = new ArrayList<String>();
		secondMappingElement.add(safeEndpoint);
		
		List<String> thirdMappingElement = new ArrayList<String>();
		thirdMappingElement.add(ioPoint);
		
		methodResult = _PASAPIHandler.PAS_deleteAgreeMapping(firstMappingElement, secondMappingElement, thirdMappingElement);
		
		return methodResult;
	}
	
	/**
	 * Removes every mapping of the active project in one handler call.
	 */
	public Map<String, Object> deleteAllMappings(){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_DeleteAllMapping();
		
		return methodResult;
	}
	
	/**
	 * Clears the workspace, then either restores an archive or links a folder. It checks that the
	 * project is not corrupt and logs the user in, setting a first password if the account has
	 * none. Any failure after the project was loaded closes it again. On success it returns a new
	 * map whose message may carry a warning about the destination folder.
	 */
	public Map<String, Object> openProject(String source, String destination, String userName, String password) {
		
		// Remove all other projects form workspace - only one active project at a time
		removeAllProjectsFromWorkspace();
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		// Any source whose text contains ".par" is treated as an archive and restored into
		// destination; every other source is linked.
		if(source.indexOf(".par") != -1) { 
			
			//Open project from archive (.par) i.e. Restore project
			File selectedArchive = new File(source);
		
			// Null means the project name could not be read from the archive, and the call stops
			// with the restore error message.
			String archivedProjectName = BackupManager.getActualProjectName(selectedArchive);
			
			if (archivedProjectName == null) {
				
				//very unlikely to happen unless opening a non par file i.e. e.g. a .zip file
				methodResult.put("MethodResult", Boolean.FALSE);	
				methodResult.put("MethodMessage", UIUtilMessages.RESTORE_PROJECT_CANNOT_FIND_FILE_ERROR_MESSAGE);
			
				return methodResult;
				
			} else {
				
				//Check for a destination and whether the project already exists there
				if (destination.isEmpty()) {
					
					// The restore needs a target folder, and an empty destination string stops the
					// call before the handler runs.
					String message = "Cannot restore the project " + archivedProjectName + ".  Please enter a correct destination to restore your project to.";
					
					methodResult.put("MethodResult", Boolean.FALSE);	
					methodResult.put("MethodMessage", message);
					
					return methodResult;
					
				}
				
				// Restoring never overwrites: with destination "D:/work" and an archived project
				// named "Line1", the call fails if "D:/work/Line1" already exists.
				File file = new File(destination + File.separator + archivedProjectName);
				
				if (file.exists()) {	
									
					String message = NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExistInDir,
							new Object[] {archivedProjectName, destination});
					
					methodResult.put("MethodResult", Boolean.FALSE);	
					methodResult.put("MethodMessage", message);
					
					return methodResult;
				}
					
			} 
			
			// The restore handler gets source, destination and an empty third argument.
			methodResult = _PASAPIHandler.PAS_restoreBackup(source, destination, ""); //$NON-NLS-1$
			
		} else {
			
			/*
			 * Check if the project is an old version that needs to be
			 * migrated to a newer version
			 */
			
			if(PlatformLogicPlugin.getProjectManager().canLinkToProjectAt(source) == IProjectManager.LinkToProjectResult.VERSION_NEEDS_MIGRATION) {
				
				try {
					
					// The project name is read from the ".project" description in the source
					// folder and appended to destination. For example, source "C:/old/Pump" whose
					// description names "Pump", with destination "C:/ws", gives "C:/ws/Pump".
					IProjectDescription desc = ResourcesPlugin.getWorkspace().loadProjectDescription(new Path(source + File.separator + ".project")); //$NON-NLS-1$
								
					destination = destination + File.separator + desc.getName();
					
				} catch (CoreException e) {
					
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Cannot open project as unable to read .project file ");
						
				}
				
				// A project that needs migration is linked with both the old source and the
				// computed destination.
				methodResult = _PASDynamicAPIHandler.PAS_Dynamic_linkToProject(source, destination);
				
			}else {
				
				//Open project from workspace 
				methodResult = _PASDynamicAPIHandler.PAS_Dynamic_linkToProject(source);
			}
		} 
		
		//If failed to open project
		if(methodResult.get("MethodResult").toString().equalsIgnoreCase("false")) { //$NON-NLS-1$ //$NON-NLS-2$
		
			// Nothing was loaded on this path, so there is no project to close before returning.
			return methodResult;	
			
		}
		
		// The workspace was emptied at the start, so the first name in the manager's list is taken
		// as the project just loaded; this relies on that single-project state.
		String projectName = (String) PlatformLogicPlugin.getProjectManager().getPasProjectNames().get(0);
		IPasProject project =  PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		
		//A project that is corrupt on disk cannot be opened
		if (project.isProjectCorruptOnDisk()) {
			
			// A corrupt project fails the call here; the login steps below are skipped and the
			// project is closed further down.
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Cannot open project as the project is corrupt ");
		}
		
		//Log in
		if (methodResult.get("MethodResult").toString().equalsIgnoreCase("true")) { //$NON-NLS-1$ //$NON-NLS-2$
			
			// Users are looked up in the opened project's own user database, so an account exists
			// only per project.
			ProjectUserManagement pm = ProjectUserManagementController.getProjectDatabase(project);
			DefinedUser userDefined = UserController.searchForUser(pm, userName);
			
			// An unknown user name gets the same message as a wrong password would.
			if (userDefined == null) {
				
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Login Failed - Username or password incorrect");

			}
			
			// Each later step runs only while "MethodResult" still reads true. The check goes
			// through toString and ignores case, so it works for a Boolean and for a "true" or
			// "false" string.
			if (methodResult.get("MethodResult").toString().equalsIgnoreCase("true")) { //$NON-NLS-1$ //$NON-NLS-2$
			
				// An empty or null password stops the login before any hash comparison.
				if (password == null || password.isEmpty()) {
					
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Login Failed - Please enter a password");

				}
			
				if (methodResult.get("MethodResult").toString().equalsIgnoreCase("true")) { //$NON-NLS-1$ //$NON-NLS-2$
				
					String userPassword = userDefined.getPassword();
					
					// The hash of an empty password under this user's salt is compared with the
					// stored hash; a match means the account has no password yet.
					String encryptedPassword = EncryptionUtils.encryptPassword("", userDefined.getSalt()); //$NON-NLS-1$
					
					//A user with an empty password gets the given password set first
					if (encryptedPassword.equalsIgnoreCase(userPassword)) {
						 
						// The given password becomes the account's password before the login. The
						// handler's map replaces the current one, so a failure here skips the
						// login below.
						methodResult = _PASAPIHandler.PAS_modifyUserPasswordInCDU(userName, password);
						 
					}
					
				}
			
				if (methodResult.get("MethodResult").toString().equalsIgnoreCase("true")) { //$NON-NLS-1$ //$NON-NLS-2$
				
					// The login uses the password exactly as given, and its map becomes the result
					// checked for failure next.
					methodResult = _PASAPIHandler.PAS_logInUser(projectName, userName, password);
					
				}
			}
		}
		
		//If failed to log in
		if (methodResult.get("MethodResult").toString().equalsIgnoreCase("false")) { //$NON-NLS-1$ //$NON-NLS-2$
		
			// Any failure after the project was loaded (corrupt project, unknown user, empty
			// password, password change or login) closes it by name, so the workspace is left
			// empty.
			_PASDynamicAPIHandler.PAS_Dynamic_closeProject(projectName);
			
			return methodResult;	
			
		}
		
		//If we get to this point, then the opening of the project succeeded		
		Map<String, Object> passedResult = new HashMap<String, Object>();
		
		// A new map is built, so no extra keys from the handler results reach the caller.
		passedResult.put("MethodResult", Boolean.TRUE);	
		
		String projectOpenSuccessMessage = "Project " + source + " opened successfully";
		
		passedResult.put("MethodMessage", projectOpenSuccessMessage);
		
		//Warn if the destination path is outside of the user's home folder
		String userFolderLC = (System.getProperty("user.home")).toLowerCase();
		
		// Both paths are lower-cased before the prefix test. With home "/home/op", destination
		// "/HOME/op/ws" passes, while "/data/ws" appends the warning to the success text after a
		// line separator. Unless the migration branch ran, destination is the argument as passed.
		if(!destination.toLowerCase().startsWith(userFolderLC)) {
			
			String warningMessage = NLS.bind(Messages.PASAPI_SecurityWarning_PathOutsideAppData, System.getProperty("user.home"));
			
			passedResult.put("MethodMessage", projectOpenSuccessMessage + System.getProperty("line.separator") + warningMessage);
			
		}
		
		return passedResult;
		
	}
	
	/**
	 * Each true flag adds one privilege id, in order from 1001 for isReadProject to 1007 for
	 * isUserManagement. For example, only isReadProject and isDownloadProject gives [1001, 1006].
	 * With all flags false an empty list is still forwarded. No active-project check is made.
	 */
	public Map<String, Object> createUserGroup(String groupName, boolean isReadProject, boolean isNonSafetyRelated,
			boolean isApplicationParameters, boolean isSafetyRelated, boolean isProtectBlocks, 
			boolean isDownloadProject, boolean isUserManagement, String comment){
		
		//Build permissions array
		ArrayList<Integer> privilegeIds = new ArrayList<Integer>();
		
		if (isReadProject) {
			privilegeIds.add(Integer.valueOf(1001));
		}
		
		if (isNonSafetyRelated) {
			privilegeIds.add(Integer.valueOf(1002));
		}
		
		if (isApplicationParameters) {
			privilegeIds.add(Integer.valueOf(1003));
		}
		
		if (isSafetyRelated) {
			privilegeIds.add(Integer.valueOf(1004));
		}
		
		if (isProtectBlocks) {
			privilegeIds.add(Integer.valueOf(1005));
		}
		
		if (isDownloadProject) {
			privilegeIds.add(Integer.valueOf(1006));
		}
		
		if (isUserManagement) {
			privilegeIds.add(Integer.valueOf(1007));
		}
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
			
		// The group name, the id list and the comment pass to the handler unchanged; duplicates
		// cannot occur because each flag adds at most one id.
		methodResult = _PASAPIHandler.PAS_createUserGroupForCDU(groupName, privilegeIds, comment);
		
		return methodResult;		
		
	}
	
	/**
	 * This method takes name, group, password, while the handler takes name, password, group, so
	 * the order is swapped on forwarding. No active-project check is made.
	 */
	public Map<String, Object> createUser(String userName, String groupName, String pwd){
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
			
		methodResult = _PASAPIHandler.PAS_createUserForCDU(userName, pwd, groupName);
		
		return methodResult;	
		
	}
	
	/**
	 * Deletes every project the manager lists, open or not, which is wider than reset. This gives
	 * createProject and openProject an empty workspace to start from.
	 */
	private void removeAllProjectsFromWorkspace() {
		
		 IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		 List<IPasProject> openProjects = projectManager.getAllProjectsSortedByName();
		 
		 if(!openProjects.isEmpty()) {
			 
			 Iterator<IPasProject> iterator = openProjects.iterator();
			    while(iterator.hasNext()) {
			    	
			        IPasProject iPasProject = (IPasProject) iterator.next();
			        projectManager.deleteProject(iPasProject, false);
			        
			    }
				
		}
		
		return;
	}
	
	/**
	 * Requires an active project and turns null strings into empty ones. It reduces the firmware
	 * version to its release cycle number, creates the device through the dynamic handler and
	 * saves the project if that succeeded.
	 */
	public Map<String, Object> createDevice(String deviceName, String orderNumber, String firmwareVersion,
			String iPAddress, String serialNumber){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;

		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		deviceName = deviceName == null ? "":deviceName; //$NON-NLS-1$
		orderNumber = orderNumber == null ? "":orderNumber; //$NON-NLS-1$
		firmwareVersion = firmwareVersion == null ? "":firmwareVersion; //$NON-NLS-1$
		iPAddress = iPAddress == null ? "":iPAddress; //$NON-NLS-1$
		serialNumber = serialNumber == null ? "":serialNumber; //$NON-NLS-1$
		
		// Stays 0 when the firmware string is blank, so blank firmware skips validation and sends
		// 0.
		int releaseCycleNumber = 0;
		
		//Perform extra validation of the firmware before call forward to _PASDynamicAPIHandler.
		if(!firmwareVersion.trim().isEmpty()) {
		 	 
		 	try {
		 		
		 		// The split pattern escapes the dot because split takes a regular expression. The
		 		// first part must parse to exactly 1.
		 		int firstOrdinalOne = Integer.parseInt(firmwareVersion.split("\\.")[0]);  //$NON-NLS-1$
		 		
		 		if(firstOrdinalOne != 1) throw new IllegalStateException("Not in release cycle 1!"); //$NON-NLS-1$
		 		 
		 		// The second part becomes the release cycle number: "1.3.2" gives 3, and anything
		 		// after it is ignored. "1" alone fails here with an index exception, which the
		 		// catch below also handles.
		 		releaseCycleNumber = Integer.parseInt(firmwareVersion.split("\\.")[1]);  //$NON-NLS-1$
		 		
		 		// "1.0" is rejected here, so a version that passes always sends a nonzero cycle.
		 		// "2.1" failed on the major part above and "1.x" fails on parsing; all reach the
		 		// same catch.
		 		if(releaseCycleNumber == 0) throw new IllegalStateException("Magic number zero cannot be used!"); //$NON-NLS-1$
		 		
		 	 }catch(Exception e) {
		 		 
		 		//Log the error details to the server side console first. 
		 		getLogger().error("Failed CreateDevice :: " + Messages.PASAPI_CreateDevice_InvalidfirmwareVersion);	 //$NON-NLS-1$
		 		
		 		// Every firmware failure, whether a parse error, a missing part or a wrong number,
		 		// returns the same message, and the device is not created.
		 		methodResult.put("MethodResult", Boolean.FALSE);
		 		
		 		methodResult.put("MethodMessage", Messages.PASAPI_CreateDevice_InvalidfirmwareVersion);
		 		
		 		return methodResult;
		 		
		 	}
		 	
		}
		
		// Only the release cycle number goes to the handler, not the full version string.
		methodResult = _PASDynamicAPIHandler.PAS_API_Dynamic_CreateNewDevice(deviceName, orderNumber, releaseCycleNumber, iPAddress, serialNumber);
		
		// Saves only when the handler reported success.
		this.saveAllResourcesOfActiveProjectPostSuccess(methodResult);
		
		return methodResult;
		
	}
	
	/**
	 * Needs an active project; otherwise passes the dynamic handler's result through.
	 */
	public Map<String, Object> createWiringTestConfiguration() {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;

		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASDynamicAPIHandler.PAS_Dynamic_createWiringTestConfiguration();
		
		return methodResult;
		
	}
	
	/**
	 * Sets the gateway first and the subnet mask only if that worked. On success the message is
	 * blanked, and the project is saved after success.
	 */
	public Map<String, Object> setMoreDeviceNamingData(String deviceName, String subnetMask, String gatewayAddress){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;

		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		deviceName = deviceName == null ? "":deviceName; //$NON-NLS-1$
		subnetMask = subnetMask == null ? "":subnetMask; //$NON-NLS-1$
		gatewayAddress = gatewayAddress == null ? "":gatewayAddress; //$NON-NLS-1$
		
		// Null strings were turned into empty ones above, so the handler always receives non-null
		// text.
		methodResult = _PASDynamicAPIHandler.PAS_Dynamic_SetDeviceGatewayAddress(deviceName, gatewayAddress);
		
		// A failed gateway skips the mask call and its result is returned, leaving the mask
		// unchanged.
		if (methodResult.get("MethodResult") != null && (boolean) methodResult.get("MethodResult")) { //$NON-NLS-1$ //$NON-NLS-2$
											
			methodResult = _PASDynamicAPIHandler.PAS_Dynamic_SetDeviceSubnetMask(deviceName, subnetMask);
			
		}
		
		// Unlike the check above, this one unboxes directly, so it requires the handler to always
		// set "MethodResult" as a Boolean.
		if ((boolean) methodResult.get("MethodResult")) { //$NON-NLS-1$
			
			// Success returns an empty message rather than the handler's text.
			methodResult.put("MethodMessage", "");
		}
		
		this.saveAllResourcesOfActiveProjectPostSuccess(methodResult);
		
		return methodResult;
		
	}
	
	/**
	 * Saves every resource of the active project only when "MethodResult" is Boolean true. An
	 * IOException is logged and not reported, so the caller's map is returned as the handler left
	 * it.
	 */
	private void saveAllResourcesOfActiveProjectPostSuccess(Map<String, Object> methodResult) {
		
		try {
			
			if(methodResult.get("MethodResult") != null && (boolean) methodResult.get("MethodResult")) {
				
				PlatformLogicPlugin.getProjectManager().getActivePasProject().saveAllResources();
				
			}
			
		}catch(IOException e) {
			
			ExceptionLogger.logException(e);;
		
		}
		
		return;
		
	}

	/**
	 * Needs an active project and saves after success.
	 */
	public Map<String, Object> addNewModule(String deviceName, String deviceType){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		// The slot is always -1; this method gives the caller no way to choose a slot.
		int slotNumber = -1;
		
		methodResult = _PASDynamicAPIHandler.PAS_Dynamic_AddNewModule(deviceName, deviceType, slotNumber);
		
		this.saveAllResourcesOfActiveProjectPostSuccess(methodResult);
		
		return methodResult;
		
	}
	
	/**
	 * Forwards the device name and module index unchanged, then saves the project after success.
	 */
	public Map<String, Object> addTestValueToProcessImage(String deviceName, int moduleIndex){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_addTestValueToProcessImage(deviceName, moduleIndex);
		
		this.saveAllResourcesOfActiveProjectPostSuccess(methodResult);
		
		return methodResult;
		
	}
	
	/**
	 * Passes the property location and value through unchanged, then saves after success.
	 */
	public Map<String, Object> setModuleProperties(String propertyLocation, String propertyValue){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASDynamicAPIHandler.PAS_API_Dynamic_SetModuleProperties(propertyLocation, propertyValue);
		
		this.saveAllResourcesOfActiveProjectPostSuccess(methodResult);
		return methodResult;
		
	}
	
	/**
	 * Forwards with a null folder, which the overload below turns into an empty string.
	 */
	public Map<String, Object> createPOU(String contents, String language){
		return createPOU(contents, language, null);
	}
	
	/**
	 * Null contents, language or folder become empty strings so the handler always gets text. The
	 * project is not saved here.
	 */
	public Map<String, Object> createPOU(String contents, String language, String folder){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		contents = contents == null ? "":contents; //$NON-NLS-1$
		language = language == null ? "":language; //$NON-NLS-1$
		folder = folder == null ? "":folder; //$NON-NLS-1$
		
		methodResult = _PASDynamicAPIHandler.PAS_Dynamic_createPou(contents, language, folder);
		
		return methodResult;
		
	}
	
	/**
	 * Null names become empty strings before forwarding, so a null parent path reaches the handler
	 * as "".
	 */
	public Map<String, Object> createPOUFolder(String folderName, String parentFolderPath){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		folderName = folderName == null ? "":folderName; //$NON-NLS-1$
		parentFolderPath = parentFolderPath == null ? "":parentFolderPath; //$NON-NLS-1$
		
		return _PASAPIHandler.PAS_createPOUFolder(folderName, parentFolderPath);
	}
	
	/**
	 * Needs an active project; the listing comes entirely from the dynamic handler's map.
	 */
	public Map<String, Object> listAllPOUsInOpenProject(){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASDynamicAPIHandler.PAS_Dynamic_listAllPOUsInProject();
		
		return methodResult;
		
	}
	
	/**
	 * The active-project check must come first, because the permission check below reads the first
	 * entry of the project list. Both checks return their error map directly.
	 */
	public Map<String, Object> deletePOU(String pouName){
			
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> haveEditPermissions = hasCorrectEditPermissionsResult();
		
		if(haveEditPermissions != null) return haveEditPermissions;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		// The second argument is always true.
		methodResult = _PASAPIHandler.PAS_deletePOU(pouName, true);
		
		return methodResult;
		
	}
	
	/**
	 * The caller sends only the declarations, which are wrapped in a global section: "x : INT;" is
	 * sent as "VAR_GLOBAL\nx : INT;\nEND_VAR".
	 */
	public Map<String, Object> createGlobalVariables(String globalVar ){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_addGlobalVariableSection("VAR_GLOBAL\n"+globalVar+"\nEND_VAR");
		
		return methodResult;
		
	}
	
	/**
	 * Each element becomes a one-element list, matching the list form the handler expects.
	 */
	public Map<String, Object> createMapping(String firstElement, String secondElement){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();	
		
		List<String> firstMappingElement = new ArrayList<String>(); 
		firstMappingElement.add(firstElement);
		
		List<String> secondMappingElement = new ArrayList<String>();
		secondMappingElement.add(secondElement);
		
		methodResult = _PASAPIHandler.PAS_createMapping(firstMappingElement, secondMappingElement);
		
		return methodResult;
		
	}
	
	/**
	 * Needs an active project; every argument, including the priority string and cycleTime, is
	 * passed through unchecked.
	 */
	public Map<String, Object> createTask(String deviceName, boolean isFS, String taskName, String priority, int cycleTime, boolean exclusive){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASDynamicAPIHandler.PAS_Dynamic_createTask(deviceName, isFS, taskName, priority, cycleTime, exclusive);
		
		return methodResult;
	}
	
	/**
	 * Wraps the standard, safe and io elements into three one-element lists, in that order.
	 */
	public Map<String, Object> createAgreeMapping(String standardElement, String safeElement, String ioPoint) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();	
		
		List<String> firstMappingElement = new ArrayList<String>(); 
		firstMappingElement.add(standardElement);
		
		List<String> secondMappingElement = new ArrayList<String>();
		secondMappingElement.add(safeElement);
		
		List<String> thirdMappingElement = new ArrayList<String>();
		thirdMappingElement.add(ioPoint);
		
		methodResult = _PASAPIHandler.PAS_createAgreeMapping(firstMappingElement, secondMappingElement, thirdMappingElement);
		
		return methodResult;
		
	}
	
	/**
	 * Null device and task names become empty strings, but pouName is passed as given.
	 */
	public Map<String, Object> assignResource(String pouName, String deviceName, boolean isFS, String taskName){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		deviceName = deviceName == null ? "":deviceName; //$NON-NLS-1$
		taskName = taskName == null ? "":taskName; //$NON-NLS-1$
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_deploy(pouName, deviceName, isFS, taskName);
		
		return methodResult;
		
	}
	
	/**
	 * Gives callers a single guard value: a new error map they can return directly, or null
	 * meaning they may continue.
	 */
	private Map<String, Object> getActiveProjectResult(){
		
		//Returns an error result if there is no active project, otherwise null
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		if(PlatformLogicPlugin.getProjectManager().getActiveProject() == null) {
			
			//Return error message
			
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", Messages.PASAPI_StateMachine_NoProject);
			
			return methodResult;	
			
		}
		
		return null;
		
	}
	
	/**
	 * Uses the same convention: an error map when the permission is missing, otherwise null. The
	 * project is the first name in the manager's list, so the call depends on the single-project
	 * workspace and on an active project having been checked first.
	 */
	private Map<String, Object> hasCorrectEditPermissionsResult(){
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		String projectName = (String) PlatformLogicPlugin.getProjectManager().getPasProjectNames().get(0);
		IPasProject project =  PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);

		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
				
		// The authentication service evaluates the feature expression "EDIT_FS_ST_PROJECT" against
		// the project, with false as the third argument.
		boolean success = authenticationService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
		
		if (!success) {
		
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Cannot perform action as you do not have the correct permissions");
			
			return methodResult;
			
		}else {
			
			return null;
		
		}
			
	}
	
	/**
	 * Needs an active project and forwards the thirteen range values and the cycle time in the
	 * same order they arrive.
	 */
	public Map<String, Object> setModbusTCPServerTable(String deviceName, int startAddress0xRead,
			int datalength0xRead, int startAddress0xWrite, int datalength0xWrite, int startAddress1xRead,
			int datalength1xRead, int startAddress3xRead, int datalength3xRead, int startAddress4xRead,
			int datalength4xRead, int startAddress4xWrite, int datalength4xWrite, String cycleTimeValue) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_updateModbusServerRangeAll(deviceName, startAddress0xRead, datalength0xRead,
				startAddress0xWrite, datalength0xWrite, startAddress1xRead, datalength1xRead, startAddress3xRead,
				datalength3xRead, startAddress4xRead, datalength4xRead, startAddress4xWrite, datalength4xWrite, cycleTimeValue);
		
		return methodResult;
		
	}
	
	/**
	 * Forwards every connection parameter in its original order.
	 */
	public Map<String, Object> createModbusTCPServerConnection(String deviceName, String connectionName, int localPort, String remoteIP,
			int remotePort, int connectionCyclesTimeoutValue, int keepAliveTimeout, int keepAliveInterval) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_createModbusServerConnectionParameterized(deviceName, connectionName, localPort, remoteIP, remotePort, connectionCyclesTimeoutValue, keepAliveTimeout, keepAliveInterval);
		
		return methodResult;
		
	}
	
/**
 * The order changes on forwarding: the two keep-alive values move ahead of the cycle timeout, and
 * functionCode goes last. Keep both lists in step when editing.
 */
public Map<String, Object> createModbusTCPClientConnection(String deviceName, String connectionName, int localPort, String remoteIP, int remotePort, int unitID, 
			String functionCode,  int connectionCyclesTimeoutValue, String cycleTimeValue, int keepAliveTimeout, int keepAliveInterval) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_createModbusTCPClientConnectionParameterized(deviceName, connectionName, localPort, remoteIP, 
				remotePort, unitID, keepAliveTimeout, keepAliveInterval, connectionCyclesTimeoutValue, cycleTimeValue, functionCode);
		
		return methodResult;

	}
	
	/**
	 * "Receive" here maps to the handler's read settings.
	 */
	public Map<String, Object> setModbusTCPClientConnectionDataSettingsReceive(String deviceName, String connectionName, int startAddress, 
			int dataLength, boolean optimizeMultipleTelegramTransmission){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setModbusTCPClientConnectionDataSettingsRead(deviceName, connectionName, 
				startAddress, dataLength, optimizeMultipleTelegramTransmission);
		
		return methodResult;
					
	}
	
	/**
	 * "Send" here maps to the handler's write settings.
	 */
	public Map<String, Object> setModbusTCPClientConnectionDataSettingsSend(String deviceName, String connectionName, int startAddress, 
			int dataLength, boolean optimizeMultipleTelegramTransmission){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setModbusTCPClientConnectionDataSettingsWrite(deviceName, connectionName, 
				startAddress, dataLength, optimizeMultipleTelegramTransmission);
		
		return methodResult;
					
	}

	/**
	 * Sending and receiving map to the handler's bidirectional settings, with the send values
	 * first.
	 */
	public Map<String, Object> setModbusTCPClientConnectionDataSettingsSendReceive(String deviceName, String connectionName, int sendStartAddress, 
			int sendDataLength, int receiveStartAddress, int receiveDataLength){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setModbusTCPClientConnectionDataSettingsBidirectional(deviceName, connectionName,
				sendStartAddress, sendDataLength, receiveStartAddress, receiveDataLength);
		
		return methodResult;
					
	}
	
	/**
	 * transmissionType moves from seventh place to last when forwarded.
	 */
	public Map<String, Object> createRawUDPConnection(String deviceName, String connectionName, int localPort, String remoteIP, 
			int remotePort, boolean isEnableBroadcast, String transmissionType, int connectionCyclesTimeoutValue, String cycleTimeValue){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_createRawUDPConnectionParameterized(deviceName, connectionName, localPort,
				remoteIP, remotePort, isEnableBroadcast, connectionCyclesTimeoutValue, cycleTimeValue, transmissionType);
		
		return methodResult;
					
	}
	
	/**
	 * Group and source configure receiving; destination and multicastTTL configure sending.
	 */
	public Map<String, Object> setRawUDPConnectionMulticastSendReceive(String deviceName, String connectionName, boolean isMulticast,
			boolean allowLoopback, String group, String source, String destination, int multicastTTL){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setRawUDPConnectionMulticastBidirectional(deviceName, connectionName, isMulticast,
				allowLoopback, group, source, destination, multicastTTL);
		
		return methodResult;
					
	}
	
	/**
	 * Carries only the sending side of the multicast settings.
	 */
	public Map<String, Object> setRawUDPConnectionMulticastSend(String deviceName, String connectionName, boolean isMulticast,
			boolean allowLoopback, String destination, int multicastTTL){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setRawUDPConnectionMulticastSend(deviceName, connectionName, isMulticast,
				allowLoopback, destination, multicastTTL);
		
		return methodResult;
					
	}
	
	/**
	 * Carries only the receiving side of the multicast settings.
	 */
	public Map<String, Object> setRawUDPConnectionMulticastReceive(String deviceName, String connectionName, boolean isMulticast,
			boolean allowLoopback, String group, String source){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setRawUDPConnectionMulticastReceive(deviceName, connectionName, isMulticast,
				allowLoopback, group, source);
		
		return methodResult;
					
	}
	
	/**
	 * As with the UDP variant, transmissionType moves to last place for the handler.
	 */
	public Map<String, Object> createRawTCPConnection(String deviceName, String connectionName, int localPort, String remoteIP, 
			int remotePort, boolean isServer, String transmissionType, int connectionCyclesTimeoutValue, String cycleTimeValue){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_createRawTCPConnectionParameterized(deviceName, connectionName, localPort,
				remoteIP, remotePort, isServer, connectionCyclesTimeoutValue, cycleTimeValue, transmissionType);
		
		return methodResult;
					
	}
	
	/**
	 * Delegates with acceptShorterReceiveDataLength set to the class default, false.
	 */
	public Map<String, Object> setRawConnectionDataSettingsSendReceive(String deviceName, String connectionName,
			int sendDataLength, int receiveDataLength, boolean isEnableFIFO, boolean isSendOnlyIfModified) {
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult = setRawConnectionDataSettingsSendReceive(deviceName, connectionName, 
				sendDataLength, receiveDataLength, isEnableFIFO, isSendOnlyIfModified, DEFAULT_ACCEPT_SHORTER_RECEIVE_DATA_LENGTH);
		return methodResult;
	}

	/**
	 * Needs an active project and forwards all seven values unchanged.
	 */
	public Map<String, Object> setRawConnectionDataSettingsSendReceive(String deviceName, String connectionName,
			int sendDataLength, int receiveDataLength, boolean isEnableFIFO, boolean isSendOnlyIfModified,
			boolean acceptShorterReceiveDataLength) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult = _PASAPIHandler.PAS_setRawConnectionDataSettingsBidirectional(deviceName, connectionName,
				sendDataLength, receiveDataLength, isEnableFIFO, isSendOnlyIfModified, acceptShorterReceiveDataLength);
		return methodResult;
					
	}
	
	/**
	 * Delegates with the default of false for accepting a shorter receive length.
	 */
	public Map<String, Object> setRawConnectionDataSettingsReceive(String deviceName, String connectionName, 
			int dataLength, boolean isEnableFIFO) {
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult = setRawConnectionDataSettingsReceive(deviceName, connectionName,
				dataLength, isEnableFIFO, DEFAULT_ACCEPT_SHORTER_RECEIVE_DATA_LENGTH);
		return methodResult;
	}
	
	/**
	 * The active-project check runs here, so the shorter overload above is covered as well.
	 */
	public Map<String, Object> setRawConnectionDataSettingsReceive(String deviceName, String connectionName, 
			int dataLength, boolean isEnableFIFO, boolean acceptShorterReceiveDataLength) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setRawConnectionDataSettingsReceive(deviceName, connectionName,
				dataLength, isEnableFIFO, acceptShorterReceiveDataLength);
		
		return methodResult;
					
	}
	
	/**
	 * Needs an active project and forwards the send length and the send-only-if-modified flag.
	 */
	public Map<String, Object> setRawConnectionDataSettingsSend(String deviceName, String connectionName, 
			int dataLength, boolean isSendOnlyIfModified) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setRawConnectionDataSettingsSend(deviceName, connectionName,
				dataLength, isSendOnlyIfModified);
		
		return methodResult;
					
	}
	
	/**
	 * Needs an active project and forwards the SD card binding flag for the named device.
	 */
	public Map<String, Object> setBindDeviceProjectToSDCardEnabled(String deviceName, boolean isBindToSDCard) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setBindDeviceProjectToSDCardEnabled(deviceName, isBindToSDCard);
		
		return methodResult;
		
	}
	
	/**
	 * Needs an active project and forwards the device name and flag unchanged.
	 */
	public Map<String, Object> setSNpSchedulingModeOnDevice(String deviceName, boolean isReceiveLoad){
				
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setSNpSchedulingModeOnDevice(deviceName, isReceiveLoad);
		
		return methodResult;
		
	}
	
	/**
	 * The Integer is forwarded as received, including null.
	 */
	public Map<String, Object> setProjectCompatibilityVersion(Integer compatibilityVersion){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_setProjectCompatibilityVersion(compatibilityVersion);
		
		return methodResult;
		
	}
	
	/**
	 * The backup path is checked on this host before the handler runs, and a missing file gets a
	 * message that names the path.
	 */
	public Map<String, Object> restorePOU(String pouPath){
			
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;

		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		File f = new File(pouPath);
		
		if (f.exists() == false){
			
			methodResult.put("MethodResult",Boolean.FALSE);
			methodResult.put("MethodMessage", NLS.bind(Messages.PASAPI_invalidBackupPouPath, pouPath));
		
		} else {
			
			methodResult = _PASAPIHandler.PAS_restorePOU(pouPath);
		}		
		
		return methodResult;		
	}
	
	public Map<String, Object> createDerivedDataType(String ddtContent, String folder){
		
		//Returns an error result if no active project 
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		// The folder is passed as received, so a null folder reaches the handler.
		return _PASAPIHandler.PAS_createDataTypeDefinition(ddtContent, folder);
		
	}
	
	/**
	 * Same as the overload above, with a null folder.
	 */
	public Map<String, Object> createDerivedDataType(String ddtContent){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		return _PASAPIHandler.PAS_createDataTypeDefinition(ddtContent, null);
		
	}
	
	
	/**
	 * Maps the protection text to its numeric code: "write" gives 2 and "readwrite" gives 1. Any
	 * other value fails with a message listing both accepted strings.
	 */
	public Map<String, Object> setPOUProtection(String pouName, String protectionType){
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		if(!(protectionType.equals(PASAPI.STR_WRITE_PROTECT) || protectionType.equals(PASAPI.STR_READ_WRITE_PROTECT))) {
			
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", NLS.bind(Messages.PASAPI_POUProtectInvalidRdWrProtectionType,
					PASAPI.STR_WRITE_PROTECT, PASAPI.STR_READ_WRITE_PROTECT));
			
			return methodResult;
		
		}
		
		int iProtectionType;
		
		if(protectionType.equals(PASAPI.STR_WRITE_PROTECT)) {
			
			iProtectionType = PASAPI.WRITE_PROTECT;
			
		}else {
			
			iProtectionType = PASAPI.READ_WRITE_PROTECT;
			
		}
		
		methodResult = _PASAPIHandler.PAS_setPOUProtection(pouName, iProtectionType);
		
		return methodResult;
		
	}
	
	/**
	 * Runs without an active-project check, unlike the output variants, and passes the instance
	 * number through.
	 */
	public Map<String, Object> ethernetIPAddScannerInput(String deviceName, boolean enableStatusWord, String endiannessTypeName, int instanceNumber){
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_ethernetIPAddScannerInput(deviceName, enableStatusWord, endiannessTypeName, instanceNumber);
		
		return methodResult;
					
	}
	
	/**
	 * Same as above without an instance number; also runs without an active-project check.
	 */
	public Map<String, Object> ethernetIPAddScannerInput(String deviceName, boolean enableStatusWord, String endiannessTypeName){
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_ethernetIPAddScannerInput(deviceName, enableStatusWord, endiannessTypeName);
		
		return methodResult;
					
	}
	
	/**
	 * Needs an active project; this overload leaves out the instance number.
	 */
	public Map<String, Object> ethernetIPAddScannerOutput(String deviceName, String endianType){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_ethernetIPAddScannerOutput(deviceName, endianType);
		
		return methodResult;
					
	}
	
	/**
	 * Needs an active project and passes the instance number on to the handler.
	 */
	public Map<String, Object> ethernetIPAddScannerOutput(String deviceName, String endianType, int instanceNo){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_ethernetIPAddScannerOutput(deviceName, endianType, instanceNo);
		
		return methodResult;
					
	}
	
	/**
	 * Forwards with a null element count.
	 */
	public Map<String, Object> ethernetIPAddVirtualModulesToScannerOutput(String deviceName, int instanceNo, String moduleType, int moduleNo){
		return this.ethernetIPAddVirtualModulesToScannerOutput(deviceName, instanceNo, moduleType, moduleNo, null);
	}
	
	/**
	 * noOfElements may be null and is passed on as is. This is the one forwarded handler method
	 * here without the "PAS_" prefix.
	 */
	public Map<String, Object> ethernetIPAddVirtualModulesToScannerOutput(String deviceName, int instanceNo, String moduleType, 
			int moduleNo, Integer noOfElements){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.ethernetIPAddVirtualModulesToScannerOutput(deviceName, instanceNo, 
				moduleType, moduleNo, noOfElements);
					
		return methodResult;
	}
	
	/**
	 * Runs without an active-project check and forwards the element count.
	 */
	public Map<String, Object> ethernetIPAddVirtualModulesToScannerInput(String deviceName, int instanceNbr, String virtualModuleTypeName, 
			int modulesNumber, int numberOfElements){
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_ethernetIPAddVirtualModulesToScannerInput(deviceName, 
				instanceNbr, virtualModuleTypeName, modulesNumber, numberOfElements);
		
		return methodResult;
					
	}
	
	/**
	 * Same as above without an element count; runs without an active-project check.
	 */
	public Map<String, Object> ethernetIPAddVirtualModulesToScannerInput(String deviceName, int instanceNbr, String virtualModuleTypeName, 
			int modulesNumber){
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		methodResult = _PASAPIHandler.PAS_ethernetIPAddVirtualModulesToScannerInput(deviceName, instanceNbr, virtualModuleTypeName, modulesNumber);
		
		return methodResult;
					
	}
	
	/**
	 * Needs an active project and passes the cycle time on.
	 */
	public Map<String, Object> ethernetIPSetup(String deviceName, boolean defaultIdentityObjectInfo, String cycleTimeValue){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_ethernetIPSetup(deviceName, defaultIdentityObjectInfo, cycleTimeValue);
		
		return methodResult;
					
	}
	
	/**
	 * Same setup without a cycle time value.
	 */
	public Map<String, Object> ethernetIPSetup(String deviceName, boolean defaultIdentityObjectInfo){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_ethernetIPSetup(deviceName, defaultIdentityObjectInfo);
		
		return methodResult;
					
	}
	
	/**
	 * Needs an active project and forwards the endianness name and the cycle time.
	 */
	public Map<String, Object> profibusDPSlaveSetup(String deviceName, String endiannessTypeName, String cycleTimeValue){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSlaveSetup(deviceName, endiannessTypeName, cycleTimeValue);
		
		return methodResult;
					
	}
	
	/**
	 * Same setup without a cycle time value.
	 */
	public Map<String, Object> profibusDPSlaveSetup(String deviceName, String endiannessTypeName){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSlaveSetup(deviceName, endiannessTypeName);
		
		return methodResult;
					
	}
	
	/**
	 * The XML-RPC array is copied element by element, in order, into a plain Object array of the
	 * same size for the handler.
	 */
	public Map<String, Object> profibusDPSlaveActivateDiagnostics(String deviceName, boolean activateDiagnostics, 
			XmlRpcArray activateIndividualDiagnostics){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Object[] activateIndividualDiagnosticsObj = new Object[activateIndividualDiagnostics.size()]; 
		
		for(int i = 0; i < activateIndividualDiagnostics.size(); i++) {
			
			activateIndividualDiagnosticsObj[i] = activateIndividualDiagnostics.get(i);
			
		}
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSlaveActivateDiagnostics(
						deviceName, activateDiagnostics, activateIndividualDiagnosticsObj);
		
		return methodResult;
					
	}
	
	/**
	 * Sets only the overall diagnostics switch, with no per-diagnostic list.
	 */
	public Map<String, Object> profibusDPSlaveActivateDiagnostics(String deviceName, boolean activateDiagnostics){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSlaveActivateDiagnostics(deviceName, activateDiagnostics);
		
		return methodResult;
					
	}

	
	/**
	 * Needs an active project; the module count is forwarded as an Integer without an element
	 * count.
	 */
	public Map<String, Object> profibusDPSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSlaveAddOutputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules);
		
		return methodResult;
					
	}
	
	/**
	 * Same as above, adding an element count per module.
	 */
	public Map<String, Object> profibusDPSlaveAddOutputVirtualModules(
			String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSlaveAddOutputVirtualModules(
				deviceName, virtualModuleTypeName, numberOfModules, numberOfElements);
		
		return methodResult;
		
	}
	
	/**
	 * Needs an active project; no element count is passed.
	 */
	public Map<String, Object> profibusDPSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSlaveAddInputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules);
		
		return methodResult;
					
	}
	
	/**
	 * Same as above, adding an element count.
	 */
	public Map<String, Object> profibusDPSlaveAddInputVirtualModules(
			String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSlaveAddInputVirtualModules(
				deviceName, virtualModuleTypeName, numberOfModules, numberOfElements);
		
		return methodResult;
		
	}
	
	/**
	 * Needs an active project and sets up the device with the handler's own defaults.
	 */
	public Map<String, Object> profinetIODeviceSetup(String deviceName){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profinetIODeviceSetup(deviceName);
		
		return methodResult;
					
	}
	
	/**
	 * Same setup with an explicit cycle time value.
	 */
	public Map<String, Object> profinetIODeviceSetup(String deviceName, String cycleTimeValue){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profinetIODeviceSetup(deviceName, cycleTimeValue);
		
		return methodResult;
					
	}

	/**
	 * Sets only the overall diagnostics switch.
	 */
	public Map<String, Object> profinetIODeviceActivateDiagnostics(String deviceName, boolean activateDiagnostics){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profinetIODeviceActivateDiagnostics(deviceName, activateDiagnostics);
		
		return methodResult;
					
	}
	
	/**
	 * Copies the XML-RPC array in order into an Object array, as the PROFIBUS variant does.
	 */
	public Map<String, Object> profinetIODeviceActivateDiagnostics(String deviceName, boolean activateDiagnostics, 
			XmlRpcArray activateIndividualDiagnostics){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Object[] activateIndividualDiagnosticsObj = new Object[activateIndividualDiagnostics.size()]; 
		
		for(int i = 0; i < activateIndividualDiagnostics.size(); i++) {
			
			activateIndividualDiagnosticsObj[i] = activateIndividualDiagnostics.get(i);
			
		}
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profinetIODeviceActivateDiagnostics(
						deviceName, activateDiagnostics, activateIndividualDiagnosticsObj);
		
		return methodResult;
					
	}
	
	/**
	 * Forwards the module type, module count and element count.
	 */
	public Map<String, Object> profinetIODeviceAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, 
			Integer numberOfModules, Integer numberOfElements){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profinetIODeviceAddOutputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules, numberOfElements);
		
		return methodResult;
					
	}
	
	/**
	 * Same as above without an element count.
	 */
	public Map<String, Object> profinetIODeviceAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, 
			Integer numberOfModules){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profinetIODeviceAddOutputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules);
		
		return methodResult;
					
	}
	
	/**
	 * Forwards the module type, module count and element count for inputs.
	 */
	public Map<String, Object> profinetIODeviceAddInputVirtualModules(String deviceName, String virtualModuleTypeName, 
			Integer numberOfModules, Integer numberOfElements){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profinetIODeviceAddInputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules, numberOfElements);
		
		return methodResult;
					
	}
	
	/**
	 * Same as above without an element count.
	 */
	public Map<String, Object> profinetIODeviceAddInputVirtualModules(String deviceName, String virtualModuleTypeName, 
			Integer numberOfModules){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profinetIODeviceAddInputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules);
		
		return methodResult;
					
	}
	
	/**
	 * Needs an active project and passes the cycle time value on.
	 */
	public Map<String, Object> profibusDPSafeSlaveSetup(String deviceName, String endiannessTypeName, String cycleTimeValue){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSafeSlaveSetup(deviceName, endiannessTypeName, cycleTimeValue);
		
		return methodResult;
					
	}
	
	/**
	 * Same setup without a cycle time value.
	 */
	public Map<String, Object> profibusDPSafeSlaveSetup(String deviceName, String endiannessTypeName){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSafeSlaveSetup(deviceName, endiannessTypeName);
		
		return methodResult;
					
	}
	
	/**
	 * The individual diagnostics are copied in order into an Object array before forwarding.
	 */
	public Map<String, Object> profibusDPSafeSlaveActivateDiagnostics(String deviceName, boolean activateDiagnostics, 
			XmlRpcArray activateIndividualDiagnostics){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Object[] activateIndividualDiagnosticsObj = new Object[activateIndividualDiagnostics.size()]; 
		
		for(int i = 0; i < activateIndividualDiagnostics.size(); i++) {
			
			activateIndividualDiagnosticsObj[i] = activateIndividualDiagnostics.get(i);
			
		}
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSafeSlaveActivateDiagnostics(deviceName, activateDiagnostics, activateIndividualDiagnosticsObj);
		
		return methodResult;
					
	}
	
	/**
	 * Sets only the overall diagnostics switch.
	 */
	public Map<String, Object> profibusDPSafeSlaveActivateDiagnostics(String deviceName, boolean activateDiagnostics){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSafeSlaveActivateDiagnostics(deviceName, activateDiagnostics);
		
		return methodResult;
					
	}
	
	/**
	 * Forwards the module type and count, without an element count.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, 
			Integer numberOfModules){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSafeSlaveAddInputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules);
		
		return methodResult;
					
	}
	
	/**
	 * Same as above, adding an element count.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddInputVirtualModules(String deviceName, String virtualModuleTypeName, 
			Integer numberOfModules, Integer numberOfElements){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSafeSlaveAddInputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules, numberOfElements);
		
		return methodResult;
					
	}
	
	/**
	 * Forwards the module type and count, without an element count.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddOutputVirtualModules(String deviceName, String virtualModuleTypeName, Integer numberOfModules){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_profibusDPSafeSlaveAddOutputVirtualModules(deviceName, virtualModuleTypeName, numberOfModules);
		
		return methodResult;
					
	}
	
	/**
	 * Same as above, adding an element count.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddOutputVirtualModules(
			String deviceName, String virtualModuleTypeName, Integer numberOfModules, Integer numberOfElements) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSafeSlaveAddOutputVirtualModules(
				deviceName, virtualModuleTypeName, numberOfModules, numberOfElements);
		
		return methodResult;
		
	}
	
	/**
	 * The destination address is forwarded as received, including null.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddF_IWA4_OWA4Module(String deviceName, Integer fDestinationAddress) {
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSafeSlaveAddF_IWA4_OWA4Module(deviceName, fDestinationAddress);
		
		return methodResult;
		
	}
	
	/**
	 * Each submodule entry is cast to String while copying, so a non-string element throws
	 * ClassCastException before the handler runs.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule(
			String deviceName, Integer fDestinationAddress, XmlRpcArray subModules){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		String[] subModulesObjs = new String[subModules.size()]; 
		
		for(int i = 0; i < subModules.size(); i++) {
			
			subModulesObjs[i] = (String)subModules.get(i);
			
		}
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSafeSlaveAddF_32IX_32IX_32OX_32OX(deviceName, fDestinationAddress, subModulesObjs);
		
		return methodResult;
		
	}
	
	/**
	 * Same module without a submodule list.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule(String deviceName, Integer fDestinationAddress){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSafeSlaveAddF_32IX_32IX_32OX_32OX(deviceName, fDestinationAddress);
		
		return methodResult;
		
	}
	
	/**
	 * Same String copy as the 32IX_32IX variant, so every element must be a string.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module(String deviceName, Integer fDestinationAddress, XmlRpcArray subModules){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		String[] subModulesObjs = new String[subModules.size()]; 
		
		for(int i = 0; i < subModules.size(); i++) {
			
			subModulesObjs[i] = (String)subModules.get(i);
			
		}
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2(deviceName, fDestinationAddress, subModulesObjs);
		
		return methodResult;
		
	}
	
	/**
	 * Same module without a submodule list.
	 */
	public Map<String, Object> profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module(String deviceName, Integer fDestinationAddress){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult = _PASAPIHandler.PAS_profibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2(deviceName, fDestinationAddress);
		
		return methodResult;
		
	}
	
	public Map<String, Object> setSNTPServer(String sntpServer){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		// This overload always sends true for both flags; the overload below lets the caller
		// choose.
		boolean doNotConfigurePCsAsClients = true;
		boolean doNotConfigurePMIsAsClients = true;
		
		Map<String, Object> methodResult = 
				_PASAPIHandler.PAS_setSNTPDevice(sntpServer, doNotConfigurePCsAsClients, doNotConfigurePMIsAsClients);
		
		return methodResult;
					
	}
	
	/**
	 * Needs an active project and forwards both flags as given.
	 */
	public Map<String, Object> setSNTPServer(String sntpServer, boolean doNotConfigurePCsAsClients, boolean doNotConfigurePMIsAsClients){
		
		Map<String, Object> chckProjResult = getActiveProjectResult();
		
		if(chckProjResult != null) return chckProjResult;
		
		Map<String, Object> methodResult =
				_PASAPIHandler.PAS_setSNTPDevice(sntpServer, doNotConfigurePCsAsClients, doNotConfigurePMIsAsClients);
		
		return methodResult;
					
	}	
	
}
