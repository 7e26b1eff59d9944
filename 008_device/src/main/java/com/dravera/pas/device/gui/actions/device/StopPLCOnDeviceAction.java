/*
 * Enables the stop action only when every selected element is a device whose project is active.
 * selectionChanged stores the accepted device list, and run passes that list to the PLC services
 * controller's stop method.
 */
package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.PlcServicesController;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * represents the main program control menu action to stop the PLC on the selected devices 
 *
 */
public class StopPLCOnDeviceAction implements IActionDelegate {
	private List<Device> selectedDevices;

	private IStructuredSelection structuredSelection;


	@Override
	public void run(IAction action) {
		// The list is null when there has been no selection yet, when the last selection was not
		// structured, or when a check rejected it; the enabled state is not changed for a
		// non-structured selection.
		if (selectedDevices != null) {
			PlcServicesController.instance().stop(selectedDevices);
		}
	}

	/**
	 * Handles the structured selection of stop action
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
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
			// The list is stored only after all elements pass both checks, so run never receives
			// non-device elements.
			selectedDevices = structuredSelection.toList();
			action.setEnabled(true);
		}
	}
}
