/*
 * Opens the wizard that creates a new diagnostic item for the page shown in the diagram editor.
 * run offers to save a dirty editor, then resolves the page, its project and the link of a single
 * selected object. It builds a BasicDetailsPage and a CreateDiagnosticWizard, and both receive the
 * link of the page's CB type or page definition. isEnabled requires a page editor with a page, the
 * project edit feature and a selected interface or editor. The IEditorActionDelegate methods have
 * empty bodies, so only run() does work.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.CreateDiagnosticWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.BasicDetailsPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PMultiLinkUtils;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * Action to create a Diagnostic.
 *
 *
 */
public class CreateDiagnosticAction extends AbstractDiagnosticEditorAction
implements IEditorActionDelegate {

	public CreateDiagnosticAction() {
		super(Messages.getString("addNewDiagnostic_MENU_LABEL")); //$NON-NLS-1$
	}

	@Override
    public void run() {
		// true is passed as newDiag because this action creates a new diagnostic.
		if (!ensureEditorSaved(true)) {
			return;
		}
        PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
        Page page = (Page) ((Diagram) pep.getModel()).getElement();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page.getProject());

		// Get the link of the single selected object, if any, to connect with the Diagnostic Item
		List list = PMultiDiagContributionItems.getSelectedEditParts();
		Link selectedInterface = null;
		Link link = null;
		// The log line and the link lookup happen only when exactly one part is selected;
		// otherwise selectedInterface stays null.
		if (list.size() == 1) {
			Object selectedObject = list.get(0);
			PlatformCorePlugin.getUserActionsLogger().log(
					Level.toLevel("USER_ACTION"), "Creating new basic diagnostic Item on " + selectedObject); //$NON-NLS-1$ //$NON-NLS-2$
			selectedInterface = PMultiLinkUtils.getLinkForSelectedObject(selectedObject);
		}

		// A page with a CB type uses that type's link, and any other page uses its page
		// definition's link. The same link is the first argument of BasicDetailsPage and the
		// second argument of the wizard.
		if (page.getCbType() != null) {
			link = page.getCbType().getLink();
		} else {
			link = page.getPageDefinition().getLink();
		}
		// The one-argument openDialogWithWizard passes -1 as the width, so the dialog keeps its
		// default size.
		openDialogWithWizard(new CreateDiagnosticWizard(new BasicDetailsPage(link, selectedInterface, pasProject), link));
	}

	/**
	 * Will return true when diagnostic functionality is activated for this project
	 *
	 * @return boolean true when diagnostic functionality is activated for this project and the Interface/ProgramVariable selected in top POU editor to create Diagnsostic Item
	 */
	@Override
    public boolean isEnabled() {
        PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
        // Each null check falls through to return false, so a missing editor or page never reaches
        // the feature check.
        if (pep != null) {
            Page page = (Page) ((Diagram) pep.getModel()).getElement();
            if (page != null) {
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page.getProject());
        		IAuthenticationService authenticationService =
        				(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
        		// The feature expression is evaluated on the project here, whereas the
        		// add-existing action evaluates it on the diagnostic aspect.
        		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject,
        				"EDIT_FS_ST_PROJECT", //$NON-NLS-1$
        				false);
        		if (isEnable && PMultiDiagContributionItems.checkSelectedIsInterfaceOrEditor()) {
        			return true;
        		}
            }
        }
        return false;
	}

	@Override
    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

	@Override
    public void run(IAction action) {
	}

	@Override
    public void selectionChanged(IAction action, ISelection selection) {
	}

}
