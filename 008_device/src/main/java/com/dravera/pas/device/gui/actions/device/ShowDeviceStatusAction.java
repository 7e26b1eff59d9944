/*
 * Tracks the workbench selection for a device status action and sets the action's enabled state on
 * every selection change, while run does nothing. The enabled state comes from isEnabled, and each
 * of its branches returns false.
 */
package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

public class ShowDeviceStatusAction implements IEditorActionDelegate {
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
		// The device is cleared first, so a selection of two or more elements or a non-device
		// leaves it null. A non-structured selection keeps the previous structuredSelection.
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

	private boolean isEnabled() {
		// include code here to enabled the action
		if (structuredSelection != null
				&& structuredSelection.getFirstElement() instanceof Device) {
			return false;
		}
		return false;
	}
}
