/*
 * Opens the wizard that removes diagnostic connections from the page shown in the diagram editor.
 * The class extends Action directly rather than the shared base, so run repeats the save prompt
 * with its own message. It then reads the page from the active page edit part and passes the
 * page's interface type to RemoveConnectionWizard. isEnabled allows the action only when the edit
 * feature is granted, diagnosticsExistForPageOnly holds and no block edit part is selected. The
 * IEditorActionDelegate methods are empty, which leaves all work to run().
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.RemoveConnectionWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Action to Delete Diagnostic.
 *
 *
 */
public class DeleteDiagnosticAction extends Action implements IEditorActionDelegate {

	public DeleteDiagnosticAction() {
		super(Messages.getString("RemoveDiagnosticConnections_MENU_LABEL")); //$NON-NLS-1$
	}

    @Override
    public boolean isEnabled() {
        PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
        if (pep != null) {
            Page page = (Page) ((Diagram) pep.getModel()).getElement();
            if (page != null) {
                final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page.getProject());
                IAuthenticationService authenticationService =
                        (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
                boolean isFeatureAllowed = authenticationService.evaluateFeatureExpression(pasProject,
                        "EDIT_FS_ST_PROJECT", //$NON-NLS-1$
                        false);
                // The && chain short-circuits, so the two selection checks are skipped once the
                // feature is denied.
                if (isFeatureAllowed && PMultiDiagContributionItems.diagnosticsExistForPageOnly()
                        && !PMultiDiagContributionItems.isAbstractBlockEditPartSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

	/**
	 * Created lazily on the first getLogger call and tied to this class.
	 */
	private static Logger logger = null;

	/**
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeleteDiagnosticAction.class);
		}
		return logger;
	}

	@Override
    public void run() {
		// The active editor comes from the workbench window rather than from setActiveEditor,
		// whose body is empty.
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (editor.isDirty()) {
			// Save the changes first
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			EditorViewActivityMessageBox messageBox = new EditorViewActivityMessageBox(shell,
					Messages.getString("DiagnosticDialogDelete_saveEditor"), //$NON-NLS-1$
					PASMessages.EditorViewActivityMessageBox_Save);
			messageBox.open();
			// Any return code other than 0 ends the action without saving; code 0 saves the editor
			// and continues.
			if (messageBox.getReturnCode() != 0) {
				return;
			}
			else {
				messageBox.saveEditor();
			}
		}

        PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
        // run expects a page editor to be active, which isEnabled checks; pep is used here without
        // a null check.
        Page page = (Page) ((Diagram) pep.getModel()).getElement();

		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Removing diagnostic on " //$NON-NLS-1$ //$NON-NLS-2$
				+ page);
		// The wizard receives null when the page is null, because getIMInterface returns null in
		// that case.
		RemoveConnectionWizard removeDialog = new RemoveConnectionWizard(getIMInterface(page));
		PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(), removeDialog);
		dlg.open();
	}

	/**
	 * Returns the IMInterface object of the given page
	 * @param page whose interface is returned
	 * @return the page definition type for a top page, otherwise the CB type; null if page is null
	 */
	private IMInterface getIMInterface(Page page) {
		// o stays null for a null page, so the cast below returns null.
		Object o = null;
		if (page != null) {
			if (page.isTopPage()) {
				o = page.getPageDefinition().getPageDefinitionType();
			}
			else {
				o = page.getCbType();
			}
		}
		// The cast needs the page definition type or the CB type to implement IMInterface;
		// otherwise a ClassCastException is thrown.
		return (IMInterface) o;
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
