package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.dialogs.NewDataTypesDialog;
import com.dravera.pas.iec1131.gui.editor.dialogs.NewPOUDialog;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Level;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.internal.ViewPluginAction;

/**
 * An action that opens a dialog to create a new POU or a new data type in the
 * selected container, or in the active project's default container.
 */
public class NewEditorAction extends AbstractHandler implements IViewActionDelegate,
		IWorkbenchWindowActionDelegate, IEditorActionDelegate {

	private IWorkbenchWindow window;
	private Shell _shell;

	/**
	 * <p>
	 * Creates a new instance of the {@link NewEditorAction}.
	 * </p>
	 * 
	 */
	public NewEditorAction() {
		super();
	}

	/**
	 * <p>
	 * See method overrides in {@link IWorkbenchWindowActionDelegate}.
	 * </p>
	 * 
	 * @param window
	 * @see IWorkbenchWindowActionDelegate
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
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

	public void dispose() {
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
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Creating a new POU");

		// Resolved from the selection when there is one, else falls back to the active project's
		// POU container, so a dialog can open even with nothing selected.
		IEC1131Container pouContainer = null;
		// Only a view contribution carries its own selection; other non-null actions skip straight
		// to the project default.
		if (action instanceof ViewPluginAction) {
			ViewPluginAction view = (ViewPluginAction) action;
			if (view.getSelection() instanceof TreeSelection) {

				TreeSelection treeSel = (TreeSelection) view.getSelection();
				if (treeSel.getFirstElement() instanceof IEC1131Container) {
					pouContainer = (IEC1131Container) treeSel.getFirstElement();
				}
			}

		} else if (action == null) {
			// A null action means a programmatic call, so the selection is read from the project
			// view's common viewer instead.
			if (ProjectViewManager.getCommonViewer().getSelection() != null) {
				TreeSelection treeSel = (TreeSelection) ProjectViewManager.getCommonViewer().getSelection();
				if (treeSel.getFirstElement() instanceof IEC1131Container) {
					IEC1131Container container = (IEC1131Container) treeSel.getFirstElement();
					// A container from a project that is not the active one is ignored, so new
					// nodes only land in the active project.
					if (container.getProject().equals(PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel())) {
						pouContainer = container;
					}
				}
			}
		}

		// The default container is always a POUContainer, even when the selection was a type
		// folder.
		if (pouContainer == null) {
			// No selection , we add by default to the project
			Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();
			pouContainer = (IEC1131Container) p.getChild(POUContainer.class);
		}

		createNewNode(pouContainer);
	}

	/**
	 * <p>
	 * Runs the action for the given command, creating a new type or a new POU
	 * depending on the command id.
	 * </p>
	 * 
	 * @param command
	 */
	public void run(Command command) {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Creating a new POU");

		IEC1131Container pous = null;
		IEC1131Container container = null;
		Class<? extends IEC1131Container> folder = null;
		Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();

		// A container selected in another project is dropped and the project's default folder is
		// used instead.
		if (ProjectViewManager.getCommonViewer().getSelection() != null) {
			TreeSelection treeSel = (TreeSelection) ProjectViewManager.getCommonViewer().getSelection();
			if (treeSel != null && treeSel.getFirstElement() instanceof IEC1131Container) {
				IEC1131Container localContainer = (IEC1131Container) treeSel.getFirstElement();
				if (localContainer.getProject().equals(p))
					container = localContainer;
			}
		}

		// Command ids are compared case-insensitively; an id matching neither leaves folder null.
		if (command.getId().equalsIgnoreCase("com.dravera.pas.iec1131.gui.newType")) {
			folder = TypeContainer.class;
			// A selected container is only kept if it matches the command's kind, so a POU folder
			// never receives a new type.
			if (container instanceof TypeContainer) {
				pous = container;
			}
		} else if (command.getId().equalsIgnoreCase("com.dravera.pas.iec1131.gui.newPOU")) {
			folder = POUContainer.class;
			if (container instanceof POUContainer) {
				pous = container;
			}
		}

		// Falls back to the project's top-level folder of the kind the command asks for.
		if (pous == null) {
			pous = (IEC1131Container) p.getChild(folder);
		}
		createNewNode(pous);
	}

	/**
	 * Opens the dialog that matches the container kind; any other container, or null, opens
	 * nothing.
	 */
	private void createNewNode(IEC1131Container pous) {
		if (pous instanceof POUContainer) {
			POUContainer container = (POUContainer) pous;
			// The shell passed here is the field, which is never assigned in this class, unlike
			// the type branch that uses the active shell.
			NewPOUDialog dialog = new NewPOUDialog(_shell, ResourceMessages.NEWPOUDialog_TITLE_LABEL,
					container);
			dialog.open();
		} else if (pous instanceof TypeContainer) {
			NewDataTypesDialog dialog = new NewDataTypesDialog(Display.getCurrent().getActiveShell(), pous);
			// The dialog is created before opening, so its controls exist when it is shown.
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
		// The workbench hands view and editor delegates structured selections; anything else fails
		// here.
		Assert.isTrue(selection instanceof IStructuredSelection);
		validateAction(action, (IStructuredSelection) selection);
	}

	private void validateAction(IAction action, IStructuredSelection sselection) {

		Object obj = sselection.getFirstElement();
		// Only a container that is also a PObject can be checked for permissions; for other
		// selections the enabled state is left unchanged.
		if (obj instanceof PObject && obj instanceof IEC1131Container) {

			IEC1131Container impl = (IEC1131Container) obj;

			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);

			boolean isEnable = authenticationService.evaluateFeatureExpression(impl,
					"EDIT_FS_ST_PROJECT", false);

			// Enabled only when the container is in the active project and the feature expression
			// allows editing.
			action.setEnabled(PermissionsUtils.isInActiveProject(impl) && isEnable);
		}
	}

	/**
	 * <p>
	 * See method overrides in {@link IEditorActionDelegate}.
	 * </p>
	 * 
	 * @param action
	 * @param targetEditor
	 * @see IEditorActionDelegate
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

	/**
	 * @return the _shell
	 */
	public Shell get_shell() {
		return _shell;
	}

	/**
	 * @return the window
	 */
	public IWorkbenchWindow getWindow() {
		return window;
	}

	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The command decides whether a type or a POU is created; the result is always OK.
		run(event.getCommand());
		return Status.OK_STATUS;
	}
}
