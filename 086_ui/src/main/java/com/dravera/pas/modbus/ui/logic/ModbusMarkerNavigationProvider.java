/*
 * Creates problem markers for Modbus configurations and supplies the Problems view columns for
 * such markers. addModbusMarker finds the workspace file behind a configuration, fills one
 * attribute map and attaches it to a new problem marker on that file. The column methods read only
 * marker attributes, so they keep no state. isMarkerOurType decides which markers this provider
 * handles.
 */
package com.dravera.pas.modbus.ui.logic;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.column.providers.IProblemViewColumnProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * The Class ModbusMarkerNavigationProvider.
 */
public class ModbusMarkerNavigationProvider implements IProblemViewColumnProvider {

	/** The Constant MODBUS_PROBLEM_VIEW_MARKER. */
	final public static String MODBUS_PROBLEM_VIEW_MARKER = "MODBUS_PROBLEM_VIEW_MARKER";

	/** The Constant MODBUS_PROBLEM_VIEW_PATH. */
	final public static String MODBUS_PROBLEM_VIEW_PATH = "MODBUS_PROBLEM_VIEW_PATH";

	/** The Constant MODBUS_PROBLEM_VIEW_RESOURCE. */
	final public static String MODBUS_PROBLEM_VIEW_RESOURCE = "MODBUS_PROBLEM_VIEW_RESOURCE";

	/**
	 * @param modbusConfig The modbus configuration.
	 * @return the workspace file of the configuration's resource, or null if it has no resource
	 */
	public static IFile getIFile(ModbusConfiguration modbusConfig) {
		// A configuration outside any resource gives null; otherwise the synchronizer maps the EMF
		// resource to its workspace file.
		return modbusConfig.eResource() != null ? WorkspaceSynchronizer.getFile(modbusConfig.eResource()) : null;
	}

	/**
	 * Adds the modbus marker.
	 * 
	 * @param modbusConfig The modbus configuration.
	 */
	public static void addModbusMarker(final ModbusConfiguration modbusConfig, final int severity, String message,
			String sourceDeviceId, String connectionId, String connectionName, int origin) {
		try {
			// Newlines become spaces so the message stays on one row, e.g. "a\nb" becomes "a b"; a
			// null message would throw a NullPointerException, which is not caught here.
			message = message.replace('\n', ' ');

			// The configuration must sit in a resource backed by a workspace file, since the
			// marker is created on this file.
			IFile file = getIFile(modbusConfig);
			// create a map of attributes for the marker
			Map<String, Object> map = new HashMap<String, Object>();

			map.put("severity", severity);
			map.put("message", message);
			map.put("lineNumber", "");
			// An active project must be open, because its name is read through the chained calls.
			map.put("markerForProject", PlatformLogicPlugin.getProjectManager().getActivePasProject().getName());
			map.put("markerBuildGeneratedKey", "markerBuildGeneratedValue");
			map.put("markerInDomain", "MODBUS");
			map.put("markerFilter", "MODBUS");
			map.put("sourceId", sourceDeviceId);
			map.put("location", connectionName);
			// The device name is resolved from the configuration now and stored as text, so the
			// marker does not hold a model reference.
			map.put("SOURCE_DEVICE", ModbusUtils.getDeviceName(modbusConfig));
			map.put("CONNECTION_ID", connectionId);
			map.put("platformCategory", "GeneralMarker");
			map.put("EDITOR_CLASS_NAME", "com.dravera.pas.modbus.ui.editors.ModbusFormEditor");

			map.put("ISSUE_ORIGIN", origin);
			map.put("DO_NOT_DELETE_MARKER", true);
			// The marker is created first and then gets all attributes in one setAttributes call.
			final IMarker marker = file.createMarker(IMarker.PROBLEM);
			marker.setAttributes(map);

		} catch (CoreException e) {
			// A CoreException from createMarker or setAttributes is only logged; if setAttributes
			// fails, the marker stays on the file without these attributes.
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getDefaultResourceColumnValue() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getDefaultFolderColumnValue() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getDefaultFieldLineNumberValue(IMarker marker) {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getFolderColumnValue(IMarker marker) throws Exception {
		// Markers without this attribute show an empty folder cell.
		return marker.getAttribute(MODBUS_PROBLEM_VIEW_PATH, "");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getResourceColumnValue(IMarker marker) throws Exception {
		// Markers without this attribute show an empty resource cell.
		return marker.getAttribute(MODBUS_PROBLEM_VIEW_RESOURCE, "");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getFieldLineNumberValue(IMarker marker) throws Exception {
		// The line-number column is always blank for these markers.
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isMarkerOurType(IMarker marker) {
		try {
			// getAttribute returns null when the attribute is absent, and equals on the constant
			// then yields false without a null check.
			final Object attribute = marker.getAttribute("markerInDomain");
			if (!MODBUS_PROBLEM_VIEW_MARKER.equals(attribute)) {
				return false;
			}
			return true;
		} catch (CoreException e) {
			// getAttribute throws CoreException when the marker no longer exists; such markers are
			// treated as not ours.
			ExceptionLogger.handledException("Not our marker... ignore it", e);
		}
		return false;
	}

}
