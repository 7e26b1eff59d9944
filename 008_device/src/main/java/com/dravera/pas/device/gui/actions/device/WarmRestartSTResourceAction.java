package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.PlcServicesController;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * represents the main program control menu action to perform a CPU warm restart
 *
 */
public class WarmRestartSTResourceAction implements IActionDelegate {

	/**
	 * Null until the first structured selection; afterwards it keeps the last one, even when that
	 * disabled the action.
	 */
	private List<Device> _selectedDevices;

	/**
	 * Runs the given action.
	 */
	public void run(IAction action) {
		// Guards against running before any structured selection has arrived.
		if(_selectedDevices != null){
			PlcServicesController.instance().warmRestartST(_selectedDevices);
		}
	}

	/**
	 * Handles the structured selection of warm restart action.
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// Elements are type-checked in the loop before being cast to Device.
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
