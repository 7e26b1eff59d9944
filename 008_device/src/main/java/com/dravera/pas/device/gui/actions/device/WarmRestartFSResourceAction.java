package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.PlcServicesController;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * Warm-restarts the FS resource of every selected device; enabled only if all of their projects
 * are active.
 */
public class WarmRestartFSResourceAction implements IActionDelegate {
	
	private List<Device> _selectedDevices;

	public void run(IAction action) {
		// No null check; this runs before any structured selection with a null list.
		PlcServicesController.instance().warmRestartFS(_selectedDevices);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// The list is kept even when the action is disabled, and any non-device element
			// disables the action.
			_selectedDevices = structuredSelection.toList();
			for(Object currElement : structuredSelection.toList()){
				if(!(currElement instanceof Device) || !((Device) currElement).getProject().isActive()){
					action.setEnabled(false);
					return;
				}
			}
			// if the projects of all selected devices are active, the action is enabled
			action.setEnabled(true);
		}
	}
}
