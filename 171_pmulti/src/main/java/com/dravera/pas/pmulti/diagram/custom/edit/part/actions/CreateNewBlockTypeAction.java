/*
 * Enables a project-explorer action only when the first selected element is a multi program or its
 * component block types container, that container's project is active and the user is authorised.
 * Running the action first requires the project to use the R2 library. It then shows the component
 * creation wizard, asking for confirmation first on team projects while the workbench runs.
 * Afterwards it opens the diagram page of the type named in the wizard and refreshes the project
 * view. selectionChanged stores the element in _selectedObj, which run reads and may replace with
 * the program's container.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateComponentWizard;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class CreateNewBlockTypeAction implements IActionDelegate {
	
	/** Selected object from the Project explorer */
	private Object _selectedObj = null;
	/**
	 * Created on the first getLogger call and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CreateNewBlockTypeAction.class);
		}
		return logger;
	}

	@Override
	public void run(IAction action) {
		
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a new Component block");
		// A selection outside an R2-library project gets a notice and no wizard; selections that
		// are not PBaseObject skip this check entirely.
		if (_selectedObj instanceof PBaseObject && !LibraryUpdateUtils.withinProjectWithR2Library((PBaseObject) _selectedObj)) {
			PmultiGUIUtil.notifyRequiresR2Library((PBaseObject) _selectedObj);
			return;
		}
		CreateComponentWizard dialog = new CreateComponentWizard();
		PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(),dialog);
		// create() builds the shell without showing it, so the team warning below can still cancel
		// with close() and the width can be adjusted before open().
		dlg.create();
		
		// The warning popup will be shown only if the below condition is true
		if (PlatformUI.isWorkbenchRunning())
		{
			IPasTeamService pasProjectService = 
					(IPasTeamService) PASServicePlugin.getPASService(IPasTeamService.class);
			
			// The project lookup casts the selection to EObject.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) _selectedObj);
			if(pasProjectService.isTeamProject(pasProject.getEclipseProject().getProject())){
				boolean proceed = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				PASMessages.NoMultiAndTeam_TITLE, PASmultiMessages.NoMultiAndTeamWarning_MESSAGE);
		
				// When the user declines the question, the wizard is closed without ever being
				// shown and nothing else runs.
				if (proceed == false) 
				{
					dlg.close();
					return;
				}
			}
		}
		
		
		// Caps the width at 500 and keeps the height; a 640x420 shell becomes 500x420, and a
		// 450-wide shell stays 450.
		dlg.getShell().setSize(Math.min(500, dialog.getShell().getSize().x), dialog.getShell().getSize().y);
		// open() blocks until the wizard closes, and the steps below run whatever button closed
		// it.
		dlg.open();
		if (_selectedObj instanceof PasMultiProgram) {
			// Overwrites the field with the container, so the branch below handles both kinds of
			// selection alike.
			_selectedObj = ((PasMultiProgram) _selectedObj).getComponentBlockTypesContainer();
		} 
		if (_selectedObj instanceof ComponentBlockTypesContainer) {
			
			//Handle result.
			ComponentBlockTypesContainer ep = (ComponentBlockTypesContainer)_selectedObj;
			Project project = ep.getProject();

			//Open pmultiDiagram of the new page
			String typeName = dialog.getTypeName();
			PageDefinition pagedef = null;
			
			// The page is looked up by the name typed in the wizard; its definition is used only
			// when the page's component block type name matches ignoring case, otherwise null goes
			// to openDiagram.
			Page page = TypesController.getInstance(project).getPageOfType(typeName);
			if (page != null) {
				if (page.getCbType() != null && typeName.equalsIgnoreCase(page.getCbType().getName())) {
					pagedef = page.getPageDefinition();

				}
				IEditorPart editor = new OpenPageDiagram().openDiagram(pagedef);
				editor.setFocus();
				// Once the editor has focus, the page's edit part, if one is found, is given the
				// page definition's link.
				PageEditPart pep = PmultiGUIUtil.getPepForPage(page);
				if (pep != null) {
					pep.setTypeOrInstanceReferred(page.getPageDefinition().getLink());
				}
			}
			
		}

		//Refresh the project view.
		ProjectViewManager.getCommonViewer().refresh();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Any other kind of selection leaves both _selectedObj and the enabled state unchanged.
		if (selection instanceof IStructuredSelection) {
			_selectedObj = ((IStructuredSelection) selection).getFirstElement();
			if (isActiveProject(_selectedObj) && MultiUtils.isUserAuthorised()) {
				action.setEnabled(true);
			}
			else {
				action.setEnabled(false);
			}
		}
	}
	

	/**
	 * 
	 * @return <code>true</code> if the selected object belongs to an active project.
	 */
	private boolean isActiveProject(Object selectedObj) {
		// Same program-to-container step as run, applied to the parameter only, so the field keeps
		// the original selection.
		if (selectedObj instanceof PasMultiProgram) {
			selectedObj = ((PasMultiProgram) selectedObj).getComponentBlockTypesContainer();
		}
		if (selectedObj instanceof ComponentBlockTypesContainer) {
			ComponentBlockTypesContainer ep = (ComponentBlockTypesContainer) selectedObj;
			Project project = ep.getProject();
			// A container without a project, or any other selected type, yields false.
			if (project != null) {
				return project.isActive();
			}
		}
		return false;
	}



	
}
