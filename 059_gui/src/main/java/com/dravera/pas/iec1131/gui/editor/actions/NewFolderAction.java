/*
 * Opens a dialog that creates a folder under the container or project selected in a view, and
 * enables the action only when the user may edit that object. selectionChanged stores the
 * selection and sets the enabled state. run later reads the stored selection, so it relies on
 * selectionChanged having been called first. A type container gets the type-folder title; any
 * other container, or a project, gets the POU-folder title. Any other selection leaves the enabled
 * state as it was, and run then does nothing.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.dialogs.NewFolderDialog;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.impl.TypeContainerImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class NewFolderAction extends Action implements IViewActionDelegate {

	private ISelection selection;
	/**
	 * Created lazily by getLogger on its first call and reused afterwards.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NewFolderAction.class);
		}

		return logger;
	}

	/**
	 * <p>
	 * See method overrides in {@link IViewActionDelegate}.
	 * </p>
	 * 
	 * @param view
	 * @see IViewActionDelegate
	 */
	public void init(IViewPart view) {
	}

	/**
	 * <p>
	 * See method overrides in {@link IViewActionDelegate}.
	 * </p>
	 * 
	 * @param action
	 * @see IViewActionDelegate
	 */
	public void run(IAction action) {
		PlatformCorePlugin.getUserActionsLogger().log(
				UserActions.USER_ACTION, "Creating new folder of POUs");
		// The cast relies on selectionChanged having stored a structured selection. Only the first
		// element is used, so any further selected items are ignored.
		assert (selection instanceof IStructuredSelection);
		IStructuredSelection sselection = (IStructuredSelection) selection;
		Object obj = sselection.getFirstElement();
		if (obj instanceof IEC1131Container) {
			IEC1131Container pous = (IEC1131Container) obj;
			String title = PASMessages.NewPousFolderDialog_TITLE;

			// Only type containers switch to the type-folder title; every other container keeps
			// the POU-folder title.
			if (pous instanceof TypeContainerImpl) {
				title = PASMessages.NewTypeFolderDialog_TITLE;
			}

			NewFolderDialog dialog = new NewFolderDialog(
					Display.getCurrent().getActiveShell(), pous, title);
			dialog.create();
			dialog.open();
		} else if (obj instanceof Project) {
			Project project = (Project) obj;
			String title = PASMessages.NewPousFolderDialog_TITLE;

			// A project is passed to the dialog as the parent itself and always gets the
			// POU-folder title.
			NewFolderDialog dialog = new NewFolderDialog(
					Display.getCurrent().getActiveShell(), project, title);
			dialog.create();
			dialog.open();
		}
	}

	/**
	 * <p>
	 * See method overrides in {@link IViewActionDelegate}.
	 * </p>
	 * 
	 * @param action
	 * @param selection
	 * @see IViewActionDelegate
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Kept for run, which works from this field rather than from an argument.
		this.selection = selection;
		Object obj = ((IStructuredSelection) selection).getFirstElement();

		// Only platform model objects are checked; for anything else the action keeps its previous
		// enabled state.
		if (obj instanceof PObject) {

			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);

			// Enabling needs both this feature expression to pass for the selected object and the
			// object to belong to the active project.
			boolean isEnable = authenticationService.evaluateFeatureExpression(
					(PObject) obj, "EDIT_FS_ST_PROJECT", false);

			// A PObject that is neither a container nor a project leaves the enabled state
			// unchanged.
			if (obj instanceof IEC1131Container) {
				IEC1131Container impl = (IEC1131Container) obj;
				action.setEnabled(PermissionsUtils.isInActiveProject(impl) && isEnable);
			} else if (obj instanceof Project) {
				Project impl = (Project) obj;
				action.setEnabled(PermissionsUtils.isInActiveProject(impl) && isEnable);
			}
		}
	}
}
