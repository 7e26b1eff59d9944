package com.dravera.pas.modbus.ui.logic;

import com.dravera.pas.modbus.ui.actions.OpenModbusMarkerAction;
import com.dravera.pas.modbus.ui.actions.ResolveModbusMarkerAction;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
*Class for executing the actions for selected modbus marker in the problems view
*/
public class ModbusMarkerActionProvider implements IProblemViewActionProvider {

	@Override
	public boolean isMarkerOurType(IMarker marker) {
		try {
			// Only existing markers whose markerInDomain attribute is exactly MODBUS belong here;
			// a missing attribute does not match.
			if(marker.exists() && "MODBUS".equals(marker.getAttribute("markerInDomain"))){
				return true;
			} 
			return false;
		} catch (CoreException e) {
			ExceptionLogger.handledException("Marker does not belong to us, ignoring marker.", e);
			return false;
		}
	}

	
	@Override
	public boolean runDefaultOpenMarkerAction() {
		// Returning false means the platform calls runOpenMarkerAction here instead of its own
		// open action.
		return false; //If we return true, we need to call open marker action from platform
	}
	
	@Override
	public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider) {
		OpenModbusMarkerAction openMarkerAction = new OpenModbusMarkerAction(part,selectionProvider);
		openMarkerAction.run();
	}

	@Override
	public boolean runDefaultOpenProblemPropertiesAction() {
		// Returning false routes the properties request to runOpenProblemPropertiesAction.
		return false;
	}
	
	
	@Override
	public void runOpenProblemPropertiesAction(IWorkbenchPart workbenchPart, ISelectionProvider selectionProvider) {
		OpenProblemPropertiesAction problemPropertiesAction = new OpenProblemPropertiesAction(workbenchPart, selectionProvider);
		problemPropertiesAction.run();
	}

	@Override
	public boolean runDefaultRemoveMarkerAction() {
		// Returning true leaves removal to the platform, so runRemoveMarkerAction does nothing.
		return true; // If we return false, we need to call remove marker action of marker plugin
	}
	
	@Override
	public void runRemoveMarkerAction(IWorkbenchPart workbenchPart,	ISelectionProvider selectionProvider, String markerType) {
		return; //we don't need to handle anything, let platform's action be called
	}

	@Override
	public boolean runDefaultResolveMarkerAction() {
		// Returning false routes resolving to the Modbus resolve action below.
		return false;
	}

	public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider selectionProvider){
		ResolveModbusMarkerAction action = new ResolveModbusMarkerAction(markerView, selectionProvider);
		action.run();		
	}

	@Override
	public void runExpandMarkerAction(IMarker marker) {
	}
}
