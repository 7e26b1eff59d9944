/*
 * Handles Ethernet/IP work when a device is renamed. getRenameOperation returns an undoable EMF
 * operation only when the device carries an EthipConfiguration. That operation recomputes the IM
 * names and saves the configuration's resource. Otherwise it returns a no-op command. refreshGUI
 * then renames any open Ethip editor that shows the same configuration. It also rebuilds or clears
 * the "Ethernet/IP not supported" marker on the configuration's .ethip file, depending on whether
 * the device's order number and release cycle support Ethernet/IP.
 */
package com.dravera.pas.ethip.rename;

import com.dravera.pas.ethip.ui.logic.EthipMarkerNavigatorProvider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.gui.utils.EthipResourceUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.IdentityCommand;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class EthipRenameHandler implements IPasDeviceRenameService {

	@Override
	public IUndoableOperation getRenameOperation(IPasProject project, IPasDevice device,final String newName, boolean isRename){
		
		ISSPDeviceService service = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		
		final ISSPDevice isspDevice = service.adaptWithAssertion(device);
		
		// Null here means the device has no Ethernet/IP configuration, and the branch below then
		// yields a no-op command.
		final EthipConfiguration ethipConfig = (EthipConfiguration) isspDevice.getConfigurationOnDevice(EthipConfiguration.class);
		
		
		if(ethipConfig!=null){
			// The operation runs in the project's transactional editing domain, so the name update
			// happens inside a write transaction and can be undone through the operation history.
			return new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "update...") {
				/*
				 * @see org.eclipse.emf.workspace.AbstractEMFOperation#doExecute(org.eclipse.core.runtime.IProgressMonitor,
				 *      org.eclipse.core.runtime.IAdaptable)
				 */
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// Names are recomputed before the save so that the saved resource holds the
					// updated names.
					EthipIMUtils.setIMName_EnrichValidbits(ethipConfig);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
					return Status.OK_STATUS;
				}
			};
			
			
		}else{
			// Devices without an Ethernet/IP configuration still get a non-null operation, but it
			// changes nothing.
			return IdentityCommand.INSTANCE;
		}
			
		
		
	}

	@Override
	public void refreshGUI(IPasDevice device) {
		
		// The device must be a Device, because both the project lookup and the display name below
		// depend on that cast.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject((Device) device);
		
		ISSPDeviceService service = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		
		ISSPDevice isspDevice = service.adaptWithAssertion(device);
		
		EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(isspDevice);
		
		// With no configuration there is no editor to rename and no .ethip file to mark, so
		// nothing is done.
		if(ethipConfig==null){
			return;
		}
		
		// This needs an active workbench window and page; the lookup chain assumes both exist.
		IEditorReference[] editorReferences = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getEditorReferences();

		
		
		for (IEditorReference iEditorReference : editorReferences) {
			if (iEditorReference.getId().equals("com.dravera.pas.ethip.gui.editor.EthipEditorID")) //$NON-NLS-1$
			{
				// getEditor(true) restores an editor that has not been instantiated yet, so a
				// restored editor can also be renamed.
				EthipEditor ethipEditor = ((EthipEditor)iEditorReference.getEditor(true));
				EthipConfiguration editorsEthipConfiguration = ethipEditor.getEthipConfiguration();
				
				
				// Configuration IDs are matched without regard to case. Only the editor showing
				// this device's configuration takes the device's new display name.
				if(ethipConfig.getId().equalsIgnoreCase(editorsEthipConfiguration.getId())){
					
					ethipEditor.setEditorName(((Device)device).getDisplayName());

				}
			}
		}
		
		
		
		// if the device's ethernetip is not supported, we create a general marker
		if(!EthipDDFUtils.deviceSupportsEthernetIP(isspDevice.getOrderNo(), isspDevice.getReleaseCycleNumber())){
			
			IFile semResource = getSemanticResourceFromEthip(project,ethipConfig);
			
			// Old not-supported markers are removed in both branches, so an earlier marker is gone
			// once the device supports Ethernet/IP.
			// semResource is null when the .ethip file does not exist in the workspace.
			if (semResource != null) {
				EthipMarkerNavigatorProvider.removeUnsupportedEthipMarkers(semResource);

				// The message includes the device's display name. Because old markers are removed
				// first, each refresh leaves at most one such marker.
				EthipMarkerNavigatorProvider.createUnsupportedEthipMarker(project, (Device) device, 2,
						NLS.bind(Messages.EthipETHERNETIP_NOT_SUPPORTED,
								((Device) device).getDisplayName()), -1, semResource);
			}
			
			// The configuration's resource is saved only in the not-supported branch, and even
			// when no .ethip file was found.
			PlatformLogicPlugin.getProjectManager().saveResourceOf(EthipModelUtils.getEthipConfiguration(isspDevice));
			
		}else{
			
			IFile semResource = getSemanticResourceFromEthip(project,ethipConfig);
			
			if (semResource != null) {
				EthipMarkerNavigatorProvider.removeUnsupportedEthipMarkers(semResource);
			}
		}
		
		
		
	}
	
	
	/*
	 * Returns the workspace file of the configuration's semantic resource, or null if it does not exist.
	 */
	private IFile getSemanticResourceFromEthip(IPasProject project, EthipConfiguration ethipConfig){
		
		// The semantic file is the ".ethip" file in the folder of the configuration's parent link.
		URI semanticResourceURI = EthipResourceUtils.getResourceUri(ethipConfig);
	
		// The workspace is checked before the semantic resource is fetched, so a missing .ethip
		// file gives null rather than a lookup of a file that is not there.
		boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
		
		if(semanticExists){
			Resource semanticResource = EthipResourceUtils.getSemanticResource(project, ethipConfig);
			// WorkspaceSynchronizer maps the EMF resource back to the workspace IFile on which the
			// markers are placed.
			IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);
			return semanticResourceFile;
		}else{
			return null;
		}
		
		
	
	
	}

	
	
	
	

}
