/*
 * Offers one quick fix for Profinet markers. The fix finds the device named on the marker and
 * fetches that device's Profinet configuration. It then runs the workbench command
 * DeleteProfinetConfigurationQuickFixCommand, passing the configuration as the default variable of
 * an evaluation context. Errors from the command are logged, and errors from reading the marker
 * print a stack trace.
 */
package com.dravera.pas.profinet.ui.marker;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.ui.resources.Messages;

import java.util.Arrays;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class ProfinetUnsupportedQuickFix extends UserAccessMarkerResolution {
	
	/**
	 * The logger
	 * 
	 * @return the logger of this class
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfinetUnsupportedQuickFix.class);
	}

	/**
	 * Each call builds a fresh anonymous resolution. The fix works on the marker later passed to
	 * its run method, not on the one given here.
	 */
	@Override
	public IMarkerResolution[] getResolutions(IMarker marker) {
		return new IMarkerResolution[] { 
		new IMarkerResolution() {

			public String getLabel() {
				return Messages.Profinet_ProblemMaker_Remove;
			}

			public void run(IMarker marker) {
				try {

					// The project and then the device are resolved by name from the
					// markerForProject and DEVICE_NAME attributes, which
					// createUnsupportedProfinetMarker stores on the marker.
					String prjName = marker.getAttribute("markerForProject")
							.toString();
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
							.getProjectByName(prjName);
					
					String devName = marker.getAttribute(
							"DEVICE_NAME").toString();
					Device device = DeviceServiceUtils.getDevice(pasProject, devName);
					ProfinetConfiguration profinetConfig = (ProfinetConfiguration) DeviceServiceUtils
							.getConfigurationOnDevice(device,
									ProfinetConfiguration.class);
					
					// The delete command is looked up by id through the workbench command service,
					// so the work is done by whatever handler is registered for that id.
					ICommandService cmdService = (ICommandService) PlatformUI
							.getWorkbench().getService(ICommandService.class);

					Command cmd = cmdService.getCommand("com.dravera.pas.profinet.ui.DeleteProfinetConfigurationQuickFixCommand");

					// The context has no parent. Its default variable is a one-element list
					// holding the configuration.
					EvaluationContext evaluationContext = new EvaluationContext(
							null, Arrays.asList(profinetConfig)) {

						@Override
						public Object getVariable(String variableName) {
							return super.getVariable(variableName);
						}
					};

					// The event carries an empty parameter map and names the anonymous resolution
					// as its trigger.
					ExecutionEvent e = new ExecutionEvent(cmd, new HashMap<Object, Object>(), this,
							evaluationContext);					
					try {						
						// executeWithChecks throws when the command is undefined, disabled or has
						// no handler. Those exceptions, and any thrown by the handler, are caught
						// here and logged with their message only.
						cmd.executeWithChecks(e);
					} catch (Exception ex) {
						getLogger().error("Failed to delete Profinet configuration : "+ex.getMessage());
					}
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}
		};
	}
	
	

}
