/*
 * Base delegate that opens editors for model objects selected in a view, either from a menu action
 * (run) or from a double-click (open). Both paths send POUs to the overridable run(POU), which
 * does nothing here, and send instance-tree nodes to ReferenceTreeActions.goTo. selectionChanged
 * must store a selection before run(IAction) can use it. Subclasses restrict which objects open by
 * overriding run(POU) and open.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.treehierarchy.actions.ReferenceTreeActions;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public abstract class OpenEditorAction implements IViewActionDelegate, IDoubleClickOpenEditor {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(OpenEditorAction.class);
		}

		return logger;
	}

	private IViewPart view;

	private ISelection selection;

	/**
	 * <p>
	 * Creates a new instance of the {@link OpenEditorAction}.
	 * </p>
	 * 
	 */
	public OpenEditorAction() {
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
		this.view = view;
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
		// Every selected element is handled in turn, so a multi-selection can open several
		// editors. Elements that are neither POUs nor instance-tree nodes are skipped.
		StructuredSelection sSelection = (StructuredSelection) selection;
		Object obj = null;
		Object[] selections = sSelection.toArray();
		for (int i = 0; i < selections.length; i++) {
			obj = selections[i];
			if (obj instanceof POU) {
				POU _pou = (POU) obj;
				run(_pou);
			} else if (obj instanceof IPlatformInstanceTreeNode) {
				ReferenceTreeActions itActions = new ReferenceTreeActions();
				itActions.goTo((IPlatformInstanceTreeNode) obj);
			}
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
		this.selection = selection;
	}

	/**
	 * Hook for subclasses; the base version ignores the POU, so a POU reaching it opens nothing.
	 */
	protected void run(POU pou) {
	}

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
	}

	public boolean open(Object classObject) {
		// Unsupported objects return false with no side effects.
		if (!(classObject instanceof POU || classObject instanceof IPlatformInstanceTreeNode))
			return false;

		if (classObject instanceof IPlatformInstanceTreeNode) {
			ReferenceTreeActions itActions = new ReferenceTreeActions();
			return itActions.goTo((IPlatformInstanceTreeNode) classObject);
		} else {
			POU pou = (POU) classObject;
			run(pou);
			// Reports true even when the subclass's run(POU) decided not to open an editor.
			return true;
		}
	}

	public boolean isHandled(Object classObject) {
		// Always false in this base class; subclasses may override it to claim objects.
		return false;
	}
}
