/*
 * Creates a POU container folder in the active project from the FolderName and Parent request
 * parameters and returns the outcome as a MethodResult/MethodMessage map. startCommand starts at
 * the project's POU container and, if a parent was given, descends to it by path. It then runs its
 * checks in order: the parent is found, the name is unique under that parent, and
 * A61131NameValidation accepts the name. Only after all three pass does it create the folder. The
 * first failing step sets the error text, which skips every later step, and a null error at the
 * end means success.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/** 
 * Implementation of the createPOUfolder command.
 * 
 */


public class PAS_createPOUFolder extends BasePASAPICommand {
	
	/**
	 * Declares the command's namespace.
	 * 
	 * @return name of command
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createPOUfolder"; //$NON-NLS-1$
	}
	
	
	
	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}
	
	
	/**
	 * Starts execution of the command.
	 * 
	 * Return value is a hash-map:
	 * <ul>
	 * <li> "MethodResult" (Boolean) command successful (true) or not (false) </li>
	 * <li> "MethodMessage" (String) an error message </li>
	 * </ul>
	 *  */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_createPOUfolder :: startCommand () method." ); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		
		String folderName = (String) getParamData().get("FolderName"); //$NON-NLS-1$
		String parentFolderName = (String) getParamData().get("Parent"); //$NON-NLS-1$
		
		// A blank or whitespace-only Parent is treated like an absent one, so the folder goes
		// directly under the POU container; e.g. Parent "  " becomes null.
		if (parentFolderName != null && parentFolderName.trim().length() == 0){
			parentFolderName = null;
		}
		
		if (folderName != null) {
			folderName.trim().length();
		}

		String error = null;		
		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		//get container 
		IEC1131Container parentFolder = ProjectNavigation.getPOUContainer(project);
		
		if (parentFolderName != null) {
			// Parent is resolved as a path relative to the POU container; a null lookup becomes
			// the cannot-find-folder message and no folder is created.
			parentFolder = ProjectNavigation.getFolderByPath(parentFolder, parentFolderName);
			if (parentFolder == null) {
				error = NLS.bind(ResourceMessages.PASAPI_CannotFindFolder, parentFolderName);
			}
		} 
		
		//Check for uniqueness
		if (error == null) {
			// Uniqueness is checked among objects of the folder type under the chosen parent,
			// using the folder class's simple name as the type key.
			if (!NamingObjectsValidator.isNameUnique(folderName, POUContainerFolder.class.getSimpleName(), parentFolder)) {
				error = NLS.bind(ResourceMessages.PASAPI_FolderAlreadyExists,folderName);
			} else {
				A61131NameValidation validation = new A61131NameValidation();
				boolean isValid = validation.isFolderValid(folderName, parentFolder);
				if (!isValid) {
					error = validation.getErrorText();
				} else{

					

					try{

						POUController.createPOUContainerFolder(folderName, parentFolder, ""); //$NON-NLS-1$
					}
					catch (PASException e){
						// A PASException from creation is replaced by a fixed message naming the
						// folder; the exception's own text is not returned.
						error = NLS.bind("Cannot create the folder {0}", folderName); //$NON-NLS-1$
					}
				}
			}
		}
		// Success is derived only from error being null, and MethodMessage is an empty string
		// rather than null on success.
		methodResult.put("MethodResult", error == null); //$NON-NLS-1$
		methodResult.put("MethodMessage", error == null ? "" : error); //$NON-NLS-1$ //$NON-NLS-2$

		
		return methodResult;
	}
	

	/**
	 * Inspect is not supported by this command and returns null.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}
	

	/**
	 * Stop is not supported by this command and returns null.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
}
