/*
 * Refreshes the unsupported-PROFINET error marker on a device's PROFINET semantic resource after a
 * version change. The message depends on whether the current release cycle supports PROFINET, or
 * only the latest one does. The device config provider also calls staticValidate directly, and it
 * returns true on every path, so callers learn nothing from the result.
 */
package com.dravera.pas.profinet.ui.provider;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.ui.logic.ProfinetMarkerNavigatorProvider;
import com.dravera.pas.profinet.ui.resources.Messages;
import com.dravera.pas.profinet.ui.utils.ProfinetResourceUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

public class ProfinetDeviceVersionChangeValidator implements IChangeDeviceVersionValidator {
	@Override
	public boolean validate(Device device) {
		return staticValidate(device);
	}

	public static boolean staticValidate(Device device) {
		// Nothing happens for a null device, for a device without a PROFINET configuration, or
		// when the semantic resource file is not in the workspace.
		if (device != null) {
			
			final IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
			final ProfinetConfiguration profinetConfig = ProfinetModelUtils.getProfinetConfiguration(device);
			if (profinetConfig != null) {
				final URI semanticResourceURI = ProfinetResourceUtils.getResourceUri(profinetConfig);
				// Existence is checked against the workspace root using the resource URI's
				// platform path, before the resource is loaded.
				boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
				if (semanticExists) {
					final Resource semanticResource = ProfinetResourceUtils.getSemanticResource(iPasProject, profinetConfig);
					final IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);

					// Each branch first removes existing unsupported markers from the file, and
					// the last two then add one error marker. Example: if the current release
					// cycle lacks PROFINET but the latest has it, PROFINET_NOT_SUPPORTED is used;
					// if neither has it, PROFINET_NOT_SUPPORTED_BY_DEVICE is used.
					if(ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(), device.getReleaseCycleNumber())) {
						ProfinetMarkerNavigatorProvider.removeUnsupportedProfinetMarkers(semanticResourceFile);
					} else if(ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(),
							ProfinetDDFUtils.getLatestReleaseCycleNumber(device.getOrderNo()))) {
						// Profinet is supported by a later version (e.g. last version)
						ProfinetMarkerNavigatorProvider.removeUnsupportedProfinetMarkers(semanticResourceFile);
						ProfinetMarkerNavigatorProvider.createUnsupportedProfinetMarker(iPasProject, device,
								IMarker.SEVERITY_ERROR, NLS.bind(
										Messages.PROFINET_NOT_SUPPORTED, device.getName()), -1,
								semanticResourceFile);
					} else {
						// Profinet is not supported, not even by the latest version
						ProfinetMarkerNavigatorProvider.removeUnsupportedProfinetMarkers(semanticResourceFile);
						ProfinetMarkerNavigatorProvider.createUnsupportedProfinetMarker(iPasProject, device,
								IMarker.SEVERITY_ERROR, NLS.bind(
										Messages.PROFINET_NOT_SUPPORTED_BY_DEVICE, device.getName()), -1,
								semanticResourceFile);
					}
				}
			}
		}

		return true;
	}
}
