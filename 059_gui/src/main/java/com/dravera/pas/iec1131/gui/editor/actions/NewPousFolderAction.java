/*
 * Eclipse view action that opens the new-POU-folder dialog for the element selected in a view.
 * selectionChanged stores the selection and enables the action only when the first element is a
 * POUContainer or Project in the active project and the "new" feature expression holds. run reads
 * that stored selection, so selectionChanged must have been called first. Both accepted parent
 * types open the dialog the same way.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.dialogs.NewPousFolderDialog;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class NewPousFolderAction extends Action implements IViewActionDelegate
{

	/**
	 * Written by selectionChanged and read by run; it stays null until the first selection change.
	 */
	private ISelection selection;
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (null == logger)
		{
			logger = PlatformCorePlugin.getLogger(NewPousFolderAction.class);
		}
		return logger;
	}

	public NewPousFolderAction()
	{
		super();
	}

	public void init(IViewPart view)
	{
		// DO NOTHING
	}

	public void run(IAction action)
	{
		getLogger().log(UserActions.USER_ACTION, "Creating new folder of POUs");
		// The assert is checked only when assertions are enabled; otherwise a non-structured
		// selection fails at the cast below with a ClassCastException.
		assert (selection instanceof IStructuredSelection);
		IStructuredSelection sselection = (IStructuredSelection) selection;
		Object obj = sselection.getFirstElement();
		// Any other first element, including null from an empty selection, leaves run doing
		// nothing beyond the log line.
		if (obj instanceof POUContainer)
		{
			POUContainer pous = (POUContainer) obj;
			NewPousFolderDialog dialog = new NewPousFolderDialog(
					Display.getCurrent().getActiveShell(), pous);

			// create() builds the shell and title area, so setTitle can be applied before open().
			dialog.create();
			dialog
					.setTitle(PASMessages.NewPousFolderDialog_LABEL_CreateNew);
			dialog.open();
		}
		else if (obj instanceof Project)
		{
			Project project = (Project) obj;
			NewPousFolderDialog dialog = new NewPousFolderDialog(
					Display.getCurrent().getActiveShell(), project);

			dialog.create();
			dialog
					.setTitle(PASMessages.NewPousFolderDialog_LABEL_CreateNew);
			dialog.open();
		}
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
		this.selection = selection;
		Object obj = ((IStructuredSelection) selection).getFirstElement();
		if (obj instanceof PObject)
		{

			// The enabled state is this flag ANDed with active-project membership, evaluated on
			// each selection change.
			boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("new");

			// A PObject of any other type, or a non-PObject, leaves the action's enabled state as
			// the previous selection set it.
			if (obj instanceof POUContainer)
			{
				POUContainer impl = (POUContainer) obj;
				action.setEnabled(PermissionsUtils.isInActiveProject(impl)
						&& isEnable);
			}
			else if (obj instanceof Project)
			{
				Project impl = (Project) obj;
				action.setEnabled(PermissionsUtils.isInActiveProject(impl)
						&& isEnable);
			}
		}
	}

}
