/*
 * Quick fix that removes the modules of a device's Profinet configuration. run reads the project
 * and device names stored on the marker and looks up the device and its ProfinetConfiguration. It
 * then opens that configuration's editor and, only if an editor comes back, deletes all of the
 * configuration's modules. Failures are logged rather than rethrown, so the fix ends without an
 * error dialog.
 */
package com.dravera.pas.profinet.ui.marker;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.ui.action.OpenProfinetEditorAction;
import com.dravera.pas.profinet.ui.resources.Messages;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.PartInitException;

/**
 * Marker resolution to solve the ProfinetMutual eXclusive errors.
 * 
 */
public class ProfinetMutExMarkerResolution implements IMarkerResolution {

	/**
	 * The logger
	 * 
	 * @return the logger of this class
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfinetMutExMarkerResolution.class);
	}

	public String getLabel() {
		return Messages.Profinet_ProblemMaker_MutualExlusiveResolution;
	}

	public void run(IMarker marker) {
		try {

			// The project and device names are read from the markerForProject and DEVICE_NAME
			// attributes. These are the keys written when unsupported-Profinet markers are
			// created.
			String prjName = marker.getAttribute(
					"markerForProject")
					.toString();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getProjectByName(prjName);

			String devName = marker.getAttribute(
					"DEVICE_NAME").toString();
			Device device = DeviceServiceUtils.getDevice(pasProject, devName);

			final String logMsg = String
					.format("User has clicked on delete virtual modules for Profinet configuration "
							+ "of device '%s' - to fix mutual exclusivity.", device
							.getName());
			// The action is recorded on the user-actions logger before anything is changed.
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), logMsg);

			ProfinetConfiguration profinetConfig = (ProfinetConfiguration) DeviceServiceUtils
					.getConfigurationOnDevice(device,
							ProfinetConfiguration.class);

			// Deletion depends on the editor opening. If opening fails, openTheEditorFor returns
			// null, only a warning is logged, and the configuration is left untouched.
			IEditorPart editor = openTheEditorFor(profinetConfig);

			if(editor != null){
				// delete all modules of the configuration
				ProfinetEditUtil.deleteModule(profinetConfig,profinetConfig.getModules());

			}else{
				getLogger().warn("Could not open the editor for profinet.. skip and do nothing as this is not critical functionality.");
			}
		} catch (final CoreException e) {
			// A CoreException here comes from reading the marker attributes. It is logged as a
			// handled exception, and nothing has been deleted by that point.
			ExceptionLogger.handledException("Non critical failure to quickfix mutual exclusivity.", e);
		}
	}

	/**
	 * Turns a PartInitException into a null result after logging it, so run can branch on null
	 * instead of catching the exception itself.
	 */
	private IEditorPart openTheEditorFor(ProfinetConfiguration profinetConfig) {
		try {
			return OpenProfinetEditorAction.openProfinetPageEditor(profinetConfig);
		} catch (PartInitException e) {
			ExceptionLogger.handledException("Failed to open!", e);
		}
		return null;
	}
}
