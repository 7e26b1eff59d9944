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
			// Elements are assumed to be Device objects; the cast happens in the loop, so other
			// element types throw there rather than disabling the action.
			_selectedDevices = structuredSelection.toList();
			for(Device currDevice : _selectedDevices){
				if(!currDevice.getProject().isActive()){
					action.setEnabled(false);
					return;
				}
			}
			// if the projects of all selected devices are active, the action is enabled
			action.setEnabled(true);
		}
	}
}
