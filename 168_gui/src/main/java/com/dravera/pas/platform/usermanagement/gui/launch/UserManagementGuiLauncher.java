/*
 * Opens the user management editor for a PAS project and can optionally move its selection to a
 * given group, user or password-policy field. The no-argument and one-argument overloads only fill
 * in the current project and a null selection, so all the work happens in the three-argument
 * method. That method switches a closed project to the active one, then opens the editor only if
 * the project is open and the USER_MANAGEMENT feature expression evaluates true. It hands any
 * selection to the internal editor after opening.
 */
package com.dravera.pas.platform.usermanagement.gui.launch;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.action.LaunchCustomerDefinedUserEditorAction;
import com.dravera.pas.platform.usermanagement.gui.usermanager.InternalUserDefinedEditor;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditor;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditorInput;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class UserManagementGuiLauncher {

	
	/**
	 * Starts from the project manager's current project, while the fallback in the three-argument
	 * overload uses the active project instead.
	 */
	public static void launchUserManagementEditor(){
		
		IPasProject currentPasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		launchUserManagementEditor(currentPasProject);
	}
	
	/**
	 * A null selection opens the editor without changing what is selected in it.
	 */
	public static void launchUserManagementEditor(IPasProject project){
		
		launchUserManagementEditor(project,null);
	}
	
	public static void launchUserManagementEditor(IPasProject project, UserManagementEditorSelection selection){

		IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
        // fall back to the active project if the given one is closed
        if(project != null && ! project.isOpen()){ 
            project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
         }
        // A null project, whether passed in or returned by the fallback, means nothing opens and
        // nothing is reported.
        if(project != null && project.isOpen())
        {
	        try
	        {
		        IAuthenticationService authenticationService;
				authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
			    // If the feature expression is false for this project, the method returns silently
			    // without opening anything.
			    boolean isEnable = authenticationService.evaluateFeatureExpression(project, "USER_MANAGEMENT", true);
			    
			    if(isEnable){
			    	
				    // Per the workbench page contract, an editor already open on an equal input is
				    // activated rather than created again; the cast relies on this editor id
				    // producing a UserManagementEditor.
				    UserManagementEditor part = (UserManagementEditor) page.openEditor(
	                        new UserManagementEditorInput(project),
	                        "com.dravera.pas.platform.gui.usermanagement.editor.usermanagementeditor");
	
	                    InternalUserDefinedEditor internalEditor = part.getInternalEditor();
	                
	                    // The selection can only be applied now, because the internal editor
	                    // exists once the part has been opened.
	                    if(selection != null){
	                    	
	                    	internalEditor.updateSelection(selection);
	                    }
			    }
	        }
	        catch (PartInitException e)
	        {
	            // An open failure goes both to ExceptionLogger and to the logger of
	            // LaunchCustomerDefinedUserEditorAction, and the user sees no dialog.
	            ExceptionLogger.logException((Exception) e);
	            PlatformCorePlugin.getLogger(LaunchCustomerDefinedUserEditorAction.class).error(e.getMessage(), e);
	        }
        }
		
	}
	
}
