package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.PlcServicesController;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * Menu delegate that cold-restarts the FS resource of every selected device once all of their
 * projects are active.
 */
public class ColdRestartFSResourceAction implements IActionDelegate {
	
	private List<Device> _selectedDevices;

	/**
	 * Runs the associated action 
	 */
	public void run(IAction action) {
		// The list is passed without a null check, so it is null if no structured selection has
		// been seen yet.
		PlcServicesController.instance().coldRestartFS(_selectedDevices);
	}

	/**
	 * handles the structured selection of cold restart action
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// The list is taken from the selection unchecked, and any non-device element disables
			// the action. An empty selection enables the action.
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
