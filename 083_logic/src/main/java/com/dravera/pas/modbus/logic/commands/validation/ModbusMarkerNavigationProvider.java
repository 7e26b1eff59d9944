package com.dravera.pas.modbus.logic.commands.validation;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Model class for Marker Navigation Provider.
 */
public class ModbusMarkerNavigationProvider {
	
	/**
	 * Constant for marking problems in PAS Modbus.
	 */
	public static final String MODBUS_PROBLEM_VIEW_MARKER = "MODBUS_PROBLEM_VIEW_MARKER"; //$NON-NLS-1$

	/**
	 * removes marker from modbus configuration.
	 * 
	 * @param modbusConfig
	 */
	public static void removeModbusMarker(ModbusConfiguration modbusConfig) {
		/*
		 * First get the IFile from the modbus configuration
		 */
		IFile file = getIFile(modbusConfig);
		// If the configuration has no resource, getIFile returns null and this call throws a
		// NullPointerException, which the CoreException handler does not catch.
		try {
			/*
			 * Delete the file marker now
			 */
			file.deleteMarkers("com.dravera.pas.device.logic.deviceProblemMarker", true, IFile.DEPTH_ONE); //$NON-NLS-1$
		} catch (CoreException e) {
			// A failed delete is only logged, so callers cannot tell whether the old markers are
			// still present.
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * adds problem marker to modbus configuration.
	 * 
	 * @param modbusConfig
	 * @param severity
	 * @param message
	 * @param markerID
	 * @param connectionId
	 * @param locationName
	 * @param errorOrigin
	 * @param suppressedWarning
	 */
	public static void addModbusMarker(ModbusConfiguration modbusConfig, int severity, String message, String markerID,
			String connectionId, String locationName, int errorOrigin, String suppressedWarning) {
		// Only CoreException is caught, so a null message, a missing project or a missing device
		// escapes as a runtime exception and no marker is created.
		try {
			// Newlines are flattened to spaces so that the marker message shows on a single line.
			message = message.replace('\n', ' ');

			IFile file = getIFile(modbusConfig);
			Map<String, Object> map = new HashMap<>();
			// Severity is expected to be one of the IMarker.SEVERITY_* values; it is stored boxed
			// because marker attributes accept only Integer, String or Boolean values.
			map.put(IMarker.SEVERITY, Integer.valueOf(severity));
			map.put(IMarker.MESSAGE, message);
			// The line number is set to an empty string because these problems belong to a
			// configuration model element, not to a text line.
			map.put(IMarker.LINE_NUMBER, ""); //$NON-NLS-1$

			/*
			 * Set-up platform specific attributes for marker.
			 */
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfig);
			String projectName = project.getName();

			// These four attributes let the platform place the marker under this project and
			// filter it into the MODBUS domain, so removing any of them changes where the marker
			// appears.
			map.put("markerForProject", projectName); //$NON-NLS-1$
			map.put("markerBuildGeneratedKey", "markerBuildGeneratedValue"); //$NON-NLS-1$ //$NON-NLS-2$
			map.put("markerInDomain", MarkerAttributes.MODBUS_MARKER_ID); //$NON-NLS-1$
			map.put("markerFilter", MarkerAttributes.MODBUS_MARKER_ID); //$NON-NLS-1$

			// The error type attributes are set only when a warning key is given, so markers
			// without one carry no errorType at all.
			if (null != suppressedWarning) {
				map.put("errorType", suppressedWarning); //$NON-NLS-1$
				map.put("errorTypeDesc", suppressedWarning); //$NON-NLS-1$
			}

			/*
			 * Set-up device specific attributes for marker.
			 */
			map.put("sourceId", markerID); //$NON-NLS-1$
			// The location and connection id are stored even when null, and setAttributes then
			// leaves those attributes unset.
			map.put("location", locationName); //$NON-NLS-1$
			map.put(MarkerAttributes.SOURCE_DEVICE, ModbusUtils.getDeviceName(modbusConfig));
			map.put(MarkerAttributes.CONNECTION_ID, connectionId);
			Device device = ModbusUtils.getDevice(modbusConfig);
			map.put("platformCategory", "DeviceMarker"); //$NON-NLS-1$ //$NON-NLS-2$
			map.put(MarkerAttributes.EDITOR_CLASS_NAME,
					"com.dravera.pas.modbus.ui.editors.ModbusFormEditor"); //$NON-NLS-1$
			// The issue origin is autoboxed to an Integer, which lets markers on links be picked
			// up by their origin.
			map.put(MarkerAttributes.ISSUE_ORIGIN, errorOrigin);

			// The marker path is the device domain address plus the platform separator plus the
			// device name, for example a domain address "D" and a device "PNOZ" give "D/PNOZ" on
			// Unix; a null device throws here.
			String domainPathStr = DeviceMarkerManager.getDeviceDomainAddress(projectName)
					+ File.separatorChar + device.getName();
			map.put("org.eclipse.ui.views.markers.path", domainPathStr); //$NON-NLS-1$
			
			// The leading percent sign makes Platform.getResourceString look the key up in the
			// bundle's localization, so the category name shown is localized.
			String capabilityname = Platform.getResourceString(
					ModbusEditPlugin.getPlugin().getBundle(),
					"%_UI_ModbusConfiguration_type"); //$NON-NLS-1$
			map.put("org.eclipse.ui.views.markers.name", capabilityname); //$NON-NLS-1$
			// This uses the generic device problem marker type, which is the type
			// removeModbusMarker deletes; markers from the two type-specific methods below are not
			// removed by it.
			IMarker marker = file.createMarker("com.dravera.pas.device.logic.deviceProblemMarker"); //$NON-NLS-1$
			marker.setAttributes(map);

		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * adds problem marker to modbus configuration when server cycle time is invalid
	 * 
	 * @param modbusConfig
	 * @param severity
	 * @param message
	 * @param markerID
	 * @param connectionId
	 * @param locationName
	 * @param errorOrigin
	 * @param suppressedWarning
	 */
	public static void addModbusServerCycleTimeMarker(ModbusConfiguration modbusConfig, int severity, String message, String markerID,
			String connectionId, String locationName, int errorOrigin, String suppressedWarning) {
		try {
			message = message.replace('\n', ' ');
			
			// The attribute map is created before the marker, so an exception while building it
			// leaves no half-filled marker behind.
			IFile file = getIFile(modbusConfig);
			Map<String, Object> map = createMarkerMap(modbusConfig, severity, message, markerID, connectionId,
					locationName, errorOrigin, suppressedWarning, file);

			// Using its own marker type keeps these markers out of the reach of
			// removeModbusMarker.
			IMarker marker = file.createMarker(MarkerAttributes.MODBUS_MARKER_SERVER_CYCLE_TIME_ERROR);
			marker.setAttributes(map);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Builds the same attribute set that addModbusMarker builds inline, so a change to one should
	 * be mirrored in the other.
	 */
	private static Map<String, Object> createMarkerMap(ModbusConfiguration modbusConfig, int severity, String message,
			String markerID, String connectionId, String locationName, int errorOrigin, String suppressedWarning,
			IFile file) {
		Map<String, Object> map = new HashMap<>();
		// Severity is autoboxed to an Integer here, which gives the same stored value as
		// Integer.valueOf.
		map.put(IMarker.SEVERITY, severity);
		map.put(IMarker.MESSAGE, message);
		map.put(IMarker.LINE_NUMBER, ""); //$NON-NLS-1$

		/*
		 * Set-up platform specific map for marker.
		 */
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfig);
		String projectName = project.getName();

		map.put("markerForProject", projectName); //$NON-NLS-1$
		map.put("markerBuildGeneratedKey", "markerBuildGeneratedValue"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("markerInDomain", MarkerAttributes.MODBUS_MARKER_ID); //$NON-NLS-1$
		map.put("markerFilter", MarkerAttributes.MODBUS_MARKER_ID); //$NON-NLS-1$

		if (null != suppressedWarning) {
			map.put("errorType", suppressedWarning); //$NON-NLS-1$
			map.put("errorTypeDesc", suppressedWarning); //$NON-NLS-1$
		}

		/*
		 * Set-up device specific map for marker.
		 */
		map.put("sourceId", markerID); //$NON-NLS-1$
		map.put("location", locationName); //$NON-NLS-1$
		map.put(MarkerAttributes.SOURCE_DEVICE, ModbusUtils.getDeviceName(modbusConfig));
		map.put(MarkerAttributes.CONNECTION_ID, connectionId);
		Device device = ModbusUtils.getDevice(modbusConfig);
		map.put("platformCategory", "DeviceMarker"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put(MarkerAttributes.EDITOR_CLASS_NAME,
				"com.dravera.pas.modbus.ui.editors.ModbusFormEditor"); //$NON-NLS-1$
		map.put(MarkerAttributes.ISSUE_ORIGIN, errorOrigin);

		String domainPathStr = DeviceMarkerManager.getDeviceDomainAddress(projectName)
				+ File.separatorChar + device.getName();
		map.put("org.eclipse.ui.views.markers.path", domainPathStr); //$NON-NLS-1$
		
		String capabilityname = Platform.getResourceString(
				ModbusEditPlugin.getPlugin().getBundle(),
				"%_UI_ModbusConfiguration_type"); //$NON-NLS-1$
		map.put("org.eclipse.ui.views.markers.name", capabilityname); //$NON-NLS-1$
		return map;
	}

	/**
	 * adds problem marker to modbus configuration when maximum number of connection excceded
	 * 
	 * @param modbusConfig
	 * @param severity
	 * @param message
	 * @param markerID
	 */
	public static void addModbusConnectionsMaxedOutMarker(ModbusConfiguration modbusConfig, int severity, String message, String markerID) {
		try {
			message = message.replace('\n', ' ');
			
			IFile file = getIFile(modbusConfig);
			Map<String, Object> map = new HashMap<>();
			map.put(IMarker.SEVERITY, severity);
			map.put(IMarker.MESSAGE, message);
			map.put(IMarker.LINE_NUMBER, ""); //$NON-NLS-1$

			/*
			 * Set-up platform specific map for marker.
			 */
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfig);
			String projectName = project.getName();

			map.put("markerForProject", projectName); //$NON-NLS-1$
			map.put("markerBuildGeneratedKey", "markerBuildGeneratedValue"); //$NON-NLS-1$ //$NON-NLS-2$
			map.put("markerInDomain", MarkerAttributes.MODBUS_MARKER_ID); //$NON-NLS-1$
			map.put("markerFilter", MarkerAttributes.MODBUS_MARKER_ID); //$NON-NLS-1$

			/*
			 * Set-up device specific map for marker.
			 */
			map.put("sourceId", markerID); //$NON-NLS-1$
			// The location is left empty because this problem applies to the whole configuration,
			// not to one connection; no connection id or issue origin is set.
			map.put("location", ""); //$NON-NLS-1$ //$NON-NLS-2$
			map.put(MarkerAttributes.SOURCE_DEVICE, ModbusUtils.getDeviceName(modbusConfig));
			Device device = ModbusUtils.getDevice(modbusConfig);
			map.put("platformCategory", "DeviceMarker"); //$NON-NLS-1$ //$NON-NLS-2$
			map.put(MarkerAttributes.EDITOR_CLASS_NAME,
					"com.dravera.pas.modbus.ui.editors.ModbusFormEditor"); //$NON-NLS-1$
			
			String domainPathStr = DeviceMarkerManager.getDeviceDomainAddress(projectName)
					+ File.separatorChar + device.getName();
			map.put("org.eclipse.ui.views.markers.path", domainPathStr); //$NON-NLS-1$
			
			String capabilityname = Platform.getResourceString(
					ModbusEditPlugin.getPlugin().getBundle(),
					"%_UI_ModbusConfiguration_type"); //$NON-NLS-1$
			map.put("org.eclipse.ui.views.markers.name", capabilityname); //$NON-NLS-1$
			
			// These markers use their own type, so they must be cleared separately from the
			// generic device problem markers.
			IMarker marker = file.createMarker(MarkerAttributes.MODBUS_MAX_CONNS_EXCEEDED_ERROR);
			marker.setAttributes(map);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Returns null when the configuration is not attached to a resource, and may also return null
	 * when the resource has no workspace file.
	 */
	public static IFile getIFile(ModbusConfiguration modbusConfig) {
		IFile file = null;
		if (null != modbusConfig.eResource())
			file = WorkspaceSynchronizer.getFile(modbusConfig
					.eResource());
		return file;
	}

}
