/*
 * Enables the start action only when every selected element is a device whose project is active.
 * selectionChanged stores the accepted device list, and run passes that list to the PLC services
 * controller's start method.
 */
package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.PlcServicesController;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

public class StartPLCOnDeviceAction implements IActionDelegate {
	private List<Device> selectedDevices;

	private IStructuredSelection structuredSelection;

	@Override
	public void run(IAction action) {
		if (selectedDevices != null) {
		    PlcServicesController.instance().start(selectedDevices);
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Cleared first, so run has nothing to start when a selection is rejected or is not
		// structured.
		selectedDevices = null;
		if (selection instanceof IStructuredSelection) {
			structuredSelection = (IStructuredSelection) selection;
			for (Object selectedItem : structuredSelection.toArray()) {
				if (!(selectedItem instanceof Device)) {
					action.setEnabled(false);
					return;
				}
				Device selectedItemDevice = (Device) selectedItem;
				if (!selectedItemDevice.getProject().isActive()) {
					action.setEnabled(false);
					return;
				}

			}
			// An empty structured selection passes the loop, so it gives an empty list and an
			// enabled action.
			selectedDevices = structuredSelection.toList();
			action.setEnabled(true);
		}
	}
}
