/*
 * Opens a project compare editor for the single project selected in the Project View, using that
 * project as both sides so its checksum tree is shown. isEnabledStatic holds the enablement rule,
 * and both the handler's cached flag and the nested property tester use it. setEnabled refreshes
 * that flag, and execute acts only when the flag is true.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * A handler that opens a compare editor with a {@link ProjectCompareEditorInput} for the project
 * selected in the Project View, for comparing checksums.
 *
 */
public class ProjectChecksumTreeHandler extends AbstractHandler {

	protected static final String TESTER_PROPERTY_CHECKSUM_TREE = "checksumTree"; //$NON-NLS-1$
	private boolean enabled = false;

	/**
	 * Returns false when there is no navigator, when the selection isn't structured, or when it
	 * holds anything other than exactly one element. The one selected element is passed as both
	 * the left and right candidate to ProjectCompareAction.
	 */
	public static boolean isEnabledStatic() {
		CommonViewer projectNavigator = ProjectViewManager.getCommonViewer();
		if (projectNavigator != null) {
			ISelection selection = projectNavigator.getSelection();
			if(selection instanceof IStructuredSelection && ((IStructuredSelection) selection).size() == 1) {
				Object selectedObject = ((IStructuredSelection) selection).getFirstElement();
				if (new ProjectCompareAction().isEnabled(selectedObject, selectedObject)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		if(enabled) {
			// The selection is read again here instead of being stored. The cast relies on the
			// selection having passed isEnabledStatic when setEnabled last ran.
			Object selectedObject = ((IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection()).getFirstElement();
			new ProjectCompareAction().run(new CompareConfiguration(), selectedObject, selectedObject);
		}
		return null;
	}

	@Override
	public void setEnabled(Object evaluationContext) {
		enabled =  isEnabledStatic();
	}

	@Override
	public boolean isEnabled() { return enabled; }

	/**
	 *	A property tester for the enablement of the checksum tree in the Project view
	 */
	public static class Tester extends PropertyTester {

		@Override
		public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

			if(TESTER_PROPERTY_CHECKSUM_TREE.equals(property) && ProjectChecksumTreeHandler.isEnabledStatic())
				return true;

			return false;
		}
	}
}
