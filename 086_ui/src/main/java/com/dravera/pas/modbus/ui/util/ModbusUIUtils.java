package com.dravera.pas.modbus.ui.util;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.commands.validation.ModbusMarkerNavigationProvider;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.ModbusConnectionMasterDetailsPage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;

public class ModbusUIUtils {

	/**
	 * Returns the logger for this class.
	 * @return Logger.
	 */
	static private Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusUIUtils.class);
	}

	/**
	 * Closes the modbus editor showing the given configuration.
	 * @param modbusConfig Modbus configuration whose editor gets closed.
	 */
	public static void closeEditor(ModbusConfiguration modbusConfig) {
		// Needs an active workbench window and page, so it must run on the UI thread.
		IEditorReference editors[] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for (IEditorReference editorReference : editors) {
			if (editorReference.getId().equals(IModbusGUIConstants.MODBUS_EDITOR_ID)) {
				// Passing true restores the editor, since the configuration can only be read from
				// a live editor.
				ModbusFormEditor modbusFormEditor = (ModbusFormEditor)editorReference.getEditor(true);
				// IDs are compared ignoring case.
				if(modbusConfig.getId().equalsIgnoreCase(modbusFormEditor.getModbusConfiguration().getId())){
					// The second argument false closes without asking to save.
					editorReference.getPage().closeEditor(editorReference.getEditor(false), false);
				}
			}
		}
	}
	
	/**
	 * Checks whether it is allowed to add a new connection to the currently used device or not.
	 * Depending on the number of currently defined modbus connection and the defined
	 * maximum number of connections allowed it is checked and returned. 
	 * 
	 * @return true if it is allowed to add a new connection, otherwise false.
	 */
	public static boolean okToAddConnection(ModbusConfiguration modbusConfiguration) {
		// Strictly less than the maximum, so for a maximum of 4 the fifth connection is refused.
		if(modbusConfiguration.getConnections().size() < 
				ModbusUtils.getMaxNumberOfModbusConnectionsForDevice(modbusConfiguration)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks whether it is allowed to add the given number of connections to the currently used device or not.
	 * Depending on the number of currently defined modbus connection and the defined
	 * maximum number of connections allowed it is checked and returned. 
	 * 
	 * @return true if it is allowed to add the connections, otherwise false.
	 */
	public static boolean okToAddMultipleConnections(ModbusConfiguration modbusConfiguration, int nrOfPastedConnections) {
		// Less than or equal, since the total after pasting may reach the maximum; with 3
		// existing, 1 pasted and a maximum of 4 this passes.
		if((modbusConfiguration.getConnections().size() + nrOfPastedConnections) <= 
				ModbusUtils.getMaxNumberOfModbusConnectionsForDevice(modbusConfiguration)) {
			return true;
		}
		return false;
	}
	
	/**
	 * The configuration comes from the connection's parent when the form input is a Connection
	 * held by a ModbusConfiguration; otherwise it comes from the editor owning the master-details
	 * page.
	 */
	public static ModbusConfiguration getConfigurationFromFormInput(IManagedForm _mform){
		ModbusConfiguration modbusConfigurationForEditor = null;
		if (_mform.getInput() != null && _mform.getInput() instanceof Connection 
				&& ((Connection)_mform.getInput()).eContainer() != null && ((Connection)_mform.getInput()).eContainer() instanceof ModbusConfiguration)
		{
			Connection input = (Connection) _mform.getInput();
			modbusConfigurationForEditor = (ModbusConfiguration)input.getParent();
		} else {
			// Assumes the form container is a ModbusConnectionMasterDetailsPage inside a
			// ModbusFormEditor; anything else throws ClassCastException.
			FormEditor editor = ((ModbusConnectionMasterDetailsPage)_mform.getContainer()).getEditor();
			ModbusFormEditor mfe = (ModbusFormEditor)editor;
			modbusConfigurationForEditor = mfe.getModbusConfiguration();
		}
		
		// May still be null when the editor holds no configuration; callers must handle null.
		if (modbusConfigurationForEditor == null) {
			getLogger().warn("getModbusBaseCycleTimeForDevice, modbusConfigurationForEditor = null");
			return null;
		}
		return modbusConfigurationForEditor;
	}

	/**
	 * Checks whether the given cycle time lies within the device's connection
	 * cycle time range (device bounds divided by 1000).
	 * @param value Cycle time to check.
	 * @param modbusConfiguration Modbus configuration of the device.
	 * @return true if the value is within the range, otherwise false.
	 */
	public static boolean isWithinModbusConnectionCycleTimeRange(int value, ModbusConfiguration modbusConfiguration) {
		// Both device bounds go through integer division by 1000, so 2500 becomes 2 and 7999
		// becomes 7.
		int minValueForModbusCycleTimeForDevice = ModbusUtils.getMinimumModbusConnectionCycleTimeForDevice(modbusConfiguration) / 1000;
		int maxValueForModbusCycleTimeForDevice = ModbusUtils.getMaximumModbusConnectionCycleTimeForDevice(modbusConfiguration) / 1000;
		// The bounds are inclusive.
		if (value < minValueForModbusCycleTimeForDevice || value > maxValueForModbusCycleTimeForDevice) {
			return false;
		}
		return true;
	}
	
	/**
	 * Creates a problem marker for a Modbus configuration, if it is not supported by the current device.
	 * <p>
	 * Creates the marker with following attributes:
	 * <ul>
	 * <li>message => passed message</li>
	 * <li>severity => passed severity</li>
	 * <li>markerForProject => passed pasProjectName</li>
	 * <li>markerInDomain => MODBUS</li>
	 * <li>markerFilter => MODBUS</li>
	 * <li>MODBUS_UNSUPPORTED</li>
	 * <li>DEVICE_NAME</li>
	 * <li>platformCategory => DeviceMarker</li>
	 * <li>org.eclipse.ui.views.markers.name => capabilityname</li>
	 * <li>org.eclipse.ui.views.markers.path => filePath</li>
	 * <li>location => ""</li>
	 * </ul>
	 * </p>
	 * <p>
	 * Calls
	 * {@link ModbusMarkerNavigationProvider#removeModbusMarker(
	 * ModbusConfiguration)} before creating the new marker.
	 * </p>
	 * @param pasProjectName Passed activated projects name.
	 * @param device Device to be used. Its name gets added via marker
	 *  attribute <code>DEVICE_NAME</code >and is used for the marker
	 *   attribute <code>org.eclipse.ui.views.markers.path</code> via {@link 
	 *   DeviceMarkerManager#getDeviceDomainAddress(String)}.
	 * @param severity Marker severity passed.
	 * @param message Marker message passed.
	 * @param modbusResourceFile Passed resource file the marker is created on.
	 * @param mc Modbus configuration
	 */
	public static void createModbusUnsupportedMarker(String pasProjectName, Device device, 
			int severity, String message, IFile modbusResourceFile, ModbusConfiguration mc) {
		
		try {
			// Clears existing markers first so that only one unsupported marker is left.
			ModbusMarkerNavigationProvider.removeModbusMarker(mc);

			// Newlines are replaced with spaces so the message fits on one line.
			message = message.replace('\n', ' ');
			IFile file = modbusResourceFile;
			Map<String, Object> map = new HashMap<String, Object>();
	        map.put(IMarker.MESSAGE, message);
	        map.put(IMarker.SEVERITY, severity);
			
			map.put("markerForProject", pasProjectName);
			map.put("markerInDomain", "MODBUS");
			map.put("markerFilter", "MODBUS");
			// Presence of this attribute is what removeUnsupportedModbusMarkers looks for.
			map.put("MODBUS_UNSUPPORTED", "MODBUS_UNSUPPORTED");
			map.put("DEVICE_NAME", device.getName());
			map.put("platformCategory", "DeviceMarker");
			
			String capabilityname = Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), "%_UI_ModbusConfiguration_type");
			// Path built from the project's device domain address, a separator and the device
			// name.
			String filePath = DeviceMarkerManager.getDeviceDomainAddress(pasProjectName) + File.separatorChar + device.getName();
			
			map.put("org.eclipse.ui.views.markers.name", capabilityname);
			map.put("org.eclipse.ui.views.markers.path", filePath);
			map.put("location", "");
			IMarker marker = file.createMarker("com.dravera.pas.modbus.ui.ModbusRemoveMarker");
	        marker.setAttributes(map);
	    
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * Searches all Modbus markers for the attribute
	 * <code>MODBUS_UNSUPPORTED</code> to be present.
	 * <p>
	 * Removes them via deletion.
	 * </p>
	 * @param semanticResourceFile Passed platform IFile. Markers get
	 * searched and deleted on it.
	 */
	public static void removeUnsupportedModbusMarkers(IFile semanticResourceFile) {
		try {
			ArrayList<IMarker> markersToClear = new ArrayList<IMarker>();
			// Only markers of this type are searched, and subtypes are left out.
			IMarker[] markers = semanticResourceFile.findMarkers(
				"com.dravera.pas.modbus.ui.ModbusRemoveMarker", false, IResource.DEPTH_ONE);
			for (IMarker marker : markers) {
				// Markers of the same type without MODBUS_UNSUPPORTED stay in place.
				if (marker.getAttribute("MODBUS_UNSUPPORTED") != null) {
					markersToClear.add(marker);
				}
			}
			Object[] markerarray = markersToClear.toArray();
			// Matches are collected first and deleted afterwards, so the search result is never
			// changed during the loop.
			for (int i = markerarray.length - 1; i >= 0; --i) {
				((IMarker)markerarray[i]).delete();
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
