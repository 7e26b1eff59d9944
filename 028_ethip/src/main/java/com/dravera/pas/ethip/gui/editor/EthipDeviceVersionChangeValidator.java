package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.ui.logic.EthipMarkerNavigatorProvider;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.gui.utils.EthipResourceUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

/**
 * On a device version change, this refreshes the unsupported Ethernet/IP marker on the
 * configuration's file.
 */
public class EthipDeviceVersionChangeValidator implements IChangeDeviceVersionValidator{	

	private static final String ETHIP_UNSUPPORTED = "ETHIP_UNSUPPORTED";

	/**
	 * Checks for valid ethip support of the selected new device.
	 * @param device that is selected.
	 * @return Boolean to show the validation status. If <code>true</code>, then it is valid.
	 */
	public boolean validate(Device device){
		// A null device, or a device without an Ethip configuration, is left untouched.
		if(device!=null){
			// Get the pas project object
			IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
			// Get the ethip object (which is contained in the model)
			EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);
			if (ethipConfig!=null){
				// The semantic file is the ".ethip" file in the folder of the configuration's parent link.
				URI semanticResourceURI = EthipResourceUtils.getResourceUri(ethipConfig);
				// Markers are only touched when that file exists in the workspace.
				boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
				if(semanticExists){
					// Get the semantic resource
					Resource semanticResource = EthipResourceUtils.getSemanticResource(iPasProject, ethipConfig); 
					// Get the file of the semantic resource
					IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource); 
					// Check if the selected device has valid Ethip support or not.
					if (EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())){ 
					// If the device has valid ethip support
					// Method to remove ethip marker from the semantic resource file, if there exists an ethip marker
						EthipMarkerNavigatorProvider.removeUnsupportedEthipMarkers(semanticResourceFile);
					}
					else{
						// If the device is invalid or has invalid Ethip support	
						EthipMarkerNavigatorProvider.removeUnsupportedEthipMarkers(semanticResourceFile); 
						// Create the marker and save the resource
						EthipMarkerNavigatorProvider.createUnsupportedEthipMarker(iPasProject, device, 2,  NLS.bind(Messages.EthipETHERNETIP_NOT_SUPPORTED, device.getName()), -1, semanticResourceFile);
						// The save happens only in the unsupported case, after the marker has been
						// created.
						PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
					}	
				}
			}
		}
		// Always true: this check never rejects a device change; only the markers reflect support.
		return true;
	}
}
