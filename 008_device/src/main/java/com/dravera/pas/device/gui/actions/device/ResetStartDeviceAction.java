package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * represents the main program control menu action to perform a reset start 
 *
 */
public class ResetStartDeviceAction implements IEditorActionDelegate {
	/**
	 * Set only when exactly one Device is selected, otherwise null; run does not read it.
	 */
	private Device mySelectedDevice;

	private IStructuredSelection structuredSelection;

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

	@Override
	public void run(IAction action) {
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Reset first so that a later non-Device or multi-element selection leaves no stale
		// device.
		mySelectedDevice = null;
		if (selection instanceof IStructuredSelection) {
			structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() == 1
					&& structuredSelection.getFirstElement() instanceof Device) {
				mySelectedDevice = (Device) structuredSelection
						.getFirstElement();
			}
		}
		action.setEnabled(isEnabled());
	}

	/**
	 * Returns false on both branches, so the action stays disabled. A non-structured first
	 * selection leaves structuredSelection null, which is treated as not enabled.
	 */
	private boolean isEnabled() {
		// include code here to enabled the action
		if (structuredSelection != null
				&& structuredSelection.getFirstElement() instanceof Device) {
			return false;
		}
		return false;
	}
}
