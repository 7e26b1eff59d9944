package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * represents the main program control menu action set the clock.
 *
 */
public class SetDeviceClockAction implements IEditorActionDelegate {
	/**
	 * Holds the single selected Device or null; it is cleared on every selection change.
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
		mySelectedDevice = null;
		if (selection instanceof IStructuredSelection) {
			// Kept even when it holds several elements, because isEnabled reads it directly.
			structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() == 1
					&& structuredSelection.getFirstElement() instanceof Device) {
				mySelectedDevice = (Device) structuredSelection
						.getFirstElement();
			}
		}
		// Evaluated after every selection change, including non-structured ones, so the enabled
		// state is always refreshed.
		action.setEnabled(isEnabled());
	}

	/**
	 * returns whether the popup menu is enabled
	 * 
	 * @return boolean currently always false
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
