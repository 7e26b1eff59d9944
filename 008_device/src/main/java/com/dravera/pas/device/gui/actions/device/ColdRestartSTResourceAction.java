package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.PlcServicesController;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * represents the main program control menu action to perform a CPU cold restart
 *
 */
public class ColdRestartSTResourceAction implements IActionDelegate {
	
	/**
	 * Set on each structured selection, even when the action ends up disabled; a non-structured
	 * selection keeps the previous list.
	 */
	private List<Device> _selectedDevices;

	/**
	 * Runs the associated action 
	 */
	public void run(IAction action) {
		// Not null-guarded, unlike the warm restart ST action.
		PlcServicesController.instance().coldRestartST(_selectedDevices);
	}

	/**
	 * handles the structured selection of cold restart action
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// Elements are type-checked in the loop before being cast to Device, so other element
			// types disable the action.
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
