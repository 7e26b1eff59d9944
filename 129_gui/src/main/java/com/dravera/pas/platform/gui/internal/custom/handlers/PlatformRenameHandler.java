package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.ProjectRenameDialog;
import com.dravera.pas.platform.gui.internal.dialogs.RenameDialog;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.gui.validation.IPreRenameValidation;
import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class PlatformRenameHandler extends AbstractHandler {

	private static Logger logger = null;

	/**
	 * The logger for this class
	 * 
	 * @return {@link Logger}
	 */
	public static Logger getLogger() {
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(PlatformRenameHandler.class);
		}
		return logger;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();	
		
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Renaming "+selection);

		// The selection is logged before this check, so an empty or null selection is still
		// recorded as a user action.
		if (selection == null || selection.size() == 0) {
			getLogger().warn("no object selected");
			return null;
		}

		PObject selectedPObject  = null;
		IPasProject pasProject = null;
		String oldName = null;
		String newName = null;
		ProjectRenameDialog projectRenameDialog = null;

		// When renaming a whole PAS project
		if (PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement())) {
			// Cast to whole project
			pasProject = (IPasProject) selection.getFirstElement();
			// Check all modified are saved
			ApplicationWorkbenchAdvisorHelper application = new ApplicationWorkbenchAdvisorHelper();
			// All modified resources must be saved before the project folder is renamed; if saving
			// is refused or fails, the rename is abandoned.
			if(application.saveUsingICM(PlatformUI.getWorkbench(), false,3) == false){
				return null;
			}
			oldName = pasProject.getName();
			projectRenameDialog =  new ProjectRenameDialog(
					Display.getCurrent().getActiveShell(), pasProject);
			projectRenameDialog.create();
			projectRenameDialog.setTitle(pasProject.getName());
			// Open the dialog
			// in case user cancels don't go further and don't make tasks
			if (projectRenameDialog.open() != Window.OK) {
				return null;
			}else{
				newName = projectRenameDialog.getNewName();
			}
		} else if (FrameworkPackage.eINSTANCE.getPObject().isInstance(selection.getFirstElement())) { // rename an object within the project
			selectedPObject = (PObject) selection.getFirstElement();
			oldName = selectedPObject.getName();
			// The parent is taken from the EMF container first and falls back to getParent() only
			// for objects that are not contained.
			Object parent = selectedPObject.eContainer();

			if (parent == null) {
				parent = selectedPObject.getParent();
			}

			// The rename dialog is only shown when the object has a PObject parent
			if (parent != null && parent instanceof PObject) {

				// Objects without a PObject parent skip the dialog and the validations but still
				// fall through to the post-rename steps below.
				PObject parentObject =  (PObject) parent;

				if (!EditorLinkUtil.forUnSavedChangesWarn(
						PASMessages.DefaultDialogHeader_TITLE,
						PASMessages.GeneralUnSavedChangesDialog)) {
					return null;
				}
				//  Perform the validations before renaming
				if (!validatePreRename(selectedPObject)) {
					return null;
				}
				RenameDialog dialog = createPObjectRenameDiaglog(parentObject, selectedPObject);
				dialog.create();	
				dialog.setTitle(selectedPObject.getName());
				// Open the dialog
				// in case user cancels don't go further and don't make tasks
				if (dialog.open() != Window.OK) {
					return null;
				}
			}
		} else {
			return null;
		}
		// user really wants to rename the object
		BusyIndicator.showBusy();
		if(pasProject != null){
			try{
				List<PBaseObject> projectsList = new ArrayList<PBaseObject>();
				projectsList.add(pasProject.getModel());
				
				//Close the opened editors of the project to be renamed
			    PlatformDeleteHandler.closeEditors(projectsList);
				
				// The project must be unlocked while it is renamed on disk and in its model, and
				// locked again before it is made active.
				pasProject.unLock();
				PlatformLogicPlugin.getProjectManager().renamePasProject(pasProject, oldName, newName);
				// projectRenameDialog is non-null here, because pasProject is only set in the
				// branch that creates the dialog.
				projectRenameDialog.renameProjectModel(pasProject,newName);
				pasProject.lock();
				PlatformLogicPlugin.getProjectManager().setProjectActive(pasProject);

				// reset project name filter
				PlatformProblemView.getReferenceToProblemsView().getMenuOptionFilter().setProjectNameToFilterOn(pasProject.getName());
				// update all markers of current active project
				MarkerManagerUtil.updateActiveMarkerAttribute(pasProject, newName);
				validatePostProjectRename(pasProject, oldName);
			}catch (RuntimeException e) {
	            ExceptionLogger.logException(e);
	            getLogger().error("cannot rename project",e);
				BusyIndicator.showFree();
				String message = NLS.bind(PASMessages.RenameErrorDialog_LABEL_UnableToRename, new String[]{oldName,e.getMessage()});
				MessageDialog.openError(Display.getDefault().getActiveShell(), PASMessages.RenameErrorDialog_TITLE, message);
				return null;
			}

		}else{
			// Post-rename validation for a single object runs outside any try block, so an
			// exception from a provider propagates out of execute.
			validatePostRename(selectedPObject);
			//update marker for selected object
			MarkerManagerUtil.updateMarkers(selectedPObject);
		}
		
		// make sure the ProblemView is refreshed
		PlatformProblemView.getReferenceToProblemsView().refreshViewer();
		
		// Empty selection
		StructuredSelection nullSelection = new StructuredSelection();

		StructuredSelection initialSelection = null;
		if(pasProject != null){
			// Reselect the Object that was currently there now with a new name
			initialSelection = new StructuredSelection(pasProject);
		}else{
			// Reselect the Object that was currently there now with a new name
			initialSelection = new StructuredSelection(selectedPObject);
		}

		// first send an empty selection and after that the original selection
		ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
		ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);
		// give the focus to the tree
		ProjectViewManager.getCommonViewer().getTree().setFocus();

		// Only a project rename changes the name shown in the window title.
		if (pasProject != null) {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getShell().setText(ISSPConstants.PAS_APP_TITLE + " - " + pasProject.getName());
		}
		// make sure the Tree is updated
		ProjectViewManager.getCommonViewer().refresh();
		BusyIndicator.showFree();
		
		return null;
	}

	/**
	 * @param parentObject
	 * @param selectedPObject
	 * @return the dialog used to rename the selected object
	 */
	protected RenameDialog createPObjectRenameDiaglog(PObject parentObject,
			PObject selectedPObject) {
		return new RenameDialog(Display.getCurrent().getActiveShell(), parentObject,
				selectedPObject, PlatformLogicPlugin.getProjectManager().getActiveProject());
	}

	/**
	 * Runs all validation providers contributed for ValidationPostRenameProvider after a project rename
	 * @param project
	 * @param oldName
	 */
	private static void validatePostProjectRename(IPasProject project, String oldName){
		IConfigurationElement[] implementorsValidatePostRename = getConfigurationElements(
				IExtensionIDs.VALIDATION_POST_RENAME_PROVIDER);
		// A null array means no extension registry exists; in that case no provider is run.
		if(implementorsValidatePostRename != null){
			for (int i = 0; i < implementorsValidatePostRename.length; i++) {
				IPostRenameValidation postRenameValidationProvider = (IPostRenameValidation) getExtensionImplementation(
						implementorsValidatePostRename[i], "validatePostRenameProviderClass");
				// getExtensionImplementation returns null when the class attribute is missing or
				// creation fails; such a provider is skipped.
				if (postRenameValidationProvider != null) {
					postRenameValidationProvider.validatePostProjectRename(project, oldName);
				}
			}	
		}	
	}

	/**
	 * Runs all validation providers contributed for ValidationPreRenameProvider
	 * @param renamedObject
	 * @return false if one of the providers rejects the rename
	 */
	private static boolean validatePreRename(PBaseObject renamedObject){
		IConfigurationElement[] implementorsValidatePreRename = getConfigurationElements(
				IExtensionIDs.VALIDATION_PRE_RENAME_PROVIDER);
		if(implementorsValidatePreRename != null){
			for (int i = 0; i < implementorsValidatePreRename.length; i++) {
				IPreRenameValidation preRenameValidationProvider = (IPreRenameValidation) getExtensionImplementation(
						implementorsValidatePreRename[i], "validatePreRenameProviderClass");
				if(preRenameValidationProvider != null && !preRenameValidationProvider.validatePreRename(renamedObject)){
					return false;
				}
			}	
		}	
		return true;
	}

	/**
	 * Runs all validation providers contributed for ValidationPostRenameProvider
	 * @param renamedObject
	 */
	private static void validatePostRename(PBaseObject renamedObject){
		IConfigurationElement[] implementorsValidatePostRename = getConfigurationElements(
				IExtensionIDs.VALIDATION_POST_RENAME_PROVIDER);
		if(implementorsValidatePostRename != null){
			for (int i = 0; i < implementorsValidatePostRename.length; i++) {
				IPostRenameValidation postRenameValidationProvider = (IPostRenameValidation) getExtensionImplementation(
						implementorsValidatePostRename[i], "validatePostRenameProviderClass");
				if (postRenameValidationProvider != null) {
					postRenameValidationProvider.validatePostRename(renamedObject);
				}
			}	
		}	
	}

	/**
	 * Creates the executable extension named by the given attribute
	 * @param element
	 * @param className name of the attribute holding the class
	 * @return the created instance or null
	 */
	private static Object getExtensionImplementation(
			IConfigurationElement element, String className) {
		// Returns null both when the attribute is absent and when instantiation throws a
		// CoreException; the error is logged, not rethrown.
		Object renameValidationProvider = null;
		if (element.getAttribute(className) != null) {
			try {
				renameValidationProvider = element.createExecutableExtension(className);
				return renameValidationProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException((Exception)e);
				getLogger().error("Failed to get Rename Validation Provider by using Extension Point.", e);
				return null;
			}
		}else{
			return null;
		}
	}

	/**
	 * This method will return a list of extention points implemented for extentionId
	 * @param extentionId
	 * @return the configuration elements, or null if there is no registry
	 */
	private static IConfigurationElement[] getConfigurationElements(String extentionId) {
		IConfigurationElement[] implementors;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return null;
		// getExtensionPoint returns null for an unknown id, and dereferencing it on the next line
		// would throw.
		IExtensionPoint extensionPoint = registry.getExtensionPoint(extentionId);
		implementors = extensionPoint.getConfigurationElements();

		return implementors;
	}
}
