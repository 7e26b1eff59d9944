/*
 * Base for Common Navigator action providers tied to an EMF editing domain, which each subclass
 * must supply. init stores the viewer's selection provider, and the create methods hand back
 * actions for that selection. The copy, paste, delete and rename variants return whatever the
 * matching field holds, so they yield null unless the field was assigned first. The context menu
 * and action bar hooks contribute nothing here.
 */
package com.dravera.pas.platform.gui.providers;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;

public abstract class AbstractActionProvider extends CommonActionProvider {

	protected IAction copyAction;

	protected IAction pasteAction;

	protected IAction deleteAction;

	protected IAction renameAction;

	protected IAction propertyAction;

	protected ISelectionProvider selectionProvider;

	public abstract AdapterFactoryEditingDomain getAdapterFactoryEditingDomain();

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		ICommonViewerSite viewSite = aSite.getViewSite();
		selectionProvider = viewSite.getSelectionProvider();
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
	}

	@Override
	public void fillActionBars(IActionBars actionBars) {
	}

	protected IAction createCopyAction(ISelectionProvider selectionProvider) {
		return copyAction;
	}

	protected IAction createPasteAction(ISelectionProvider selectionProvider) {
		return pasteAction;
	}

	protected IAction createDeleteAction(ISelectionProvider selectionProvider) {
		return deleteAction;
	}

	protected IAction createRenameAction(ISelectionProvider selectionProvider) {
		return renameAction;
	}

	protected IAction createPropertiesAction(ISelectionProvider selectionProvider) {
		// Display.getCurrent() is null off the UI thread, so this must run on it; the shell active
		// at this moment is the one the dialog will use.
		IShellProvider shellProvider = new SameShellProvider(Display.getCurrent().getActiveShell());
		// This local shadows the propertyAction field, which this method leaves unchanged.
		PropertyDialogAction propertyAction = new PropertyDialogAction(shellProvider, selectionProvider);
		propertyAction.setActionDefinitionId("org.eclipse.ui.file.properties");
		propertyAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
				.getImageDescriptor("IMG_OBJS_INFO_TSK"));
		return propertyAction;
	}
}
