/*
 * Handles device configuration operations for the Ethernet/IP (Ethip) configuration that hangs off
 * a device's parent-side reference. provides() picks the operations this provider takes on. A
 * delete is taken when its child side is an EthipConfiguration. A create is taken only for a
 * device that supports Ethernet/IP and has no Ethip configuration yet. Any other device config
 * operation is taken only when one already exists. Creation builds and initializes the
 * configuration, links both sides of the reference, then serializes its resource. Deletion tidies
 * the interface model, closes the editor on the UI thread, deletes the resources, and finally
 * disconnects the configuration inside an EMF operation.
 */
package com.dravera.pas.ethip.gui.provider;

import com.dravera.pas.ethip.gui.editor.EthipDeviceVersionChangeValidator;

import java.util.Map;

import java.util.Optional;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.gui.editor.EthipEditorUtils;
import com.dravera.pas.ethip.gui.utils.EthipResourceUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class EthipDeviceConfigProvider extends AbstractProvider implements
		IDeviceConfigProvider {
	
	/**
	 * Provider logger
	 * @return the logger
	 */
	public static Logger getLogger() {
		// The logger is looked up again on every call rather than held in a field.
		return PlatformCorePlugin.getLogger(EthipDeviceConfigProvider.class);
	}

	/**
	 * The type checks run in this order, delete then create then the general case, so a create
	 * operation is answered by its own branch and never reaches the general branch below.
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof DeleteConfigOperation) {
			DeleteConfigOperation deviceOperation = (DeleteConfigOperation) operation;
			// A null child side makes the Eclipse Assert throw instead of returning false.
			Assert.isNotNull(deviceOperation.getChildSide());
			
			//false if we do not support the device 
			return EthipPackage.eINSTANCE.getEthipConfiguration()
			.isInstance(deviceOperation.getChildSide());
		}
		//Add support and check for device support only when creating new entry 
		if (operation instanceof CreateDeviceConfigOperation) {
			CreateDeviceConfigOperation configOperation = (CreateDeviceConfigOperation) operation;
			ParentSideOfReference psor = configOperation.getParentSide();
			Assert.isNotNull(psor);
			// Precondition: the parent side must be contained in a Device, because the cast on the
			// next line relies on it.
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
			Device device = (Device)psor.eContainer();
			// Both conditions must hold. A supported device that already has an Ethip
			// configuration gets false, so a second configuration is never created.
			if (EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())){
				if (!containsEthipConfiguration(device.getDeviceConfigContainer())){
					return true;
				}
			}
			return false;
		}
		//Add support only when we have actually contributed
		if (operation instanceof AbstractDeviceConfigOperation) {
			AbstractDeviceConfigOperation abstractDeviceConfigOperation = (AbstractDeviceConfigOperation) operation;
			ParentSideOfReference psor = abstractDeviceConfigOperation.getParentSide();
			Assert.isNotNull(psor);
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
			Device device = (Device)psor.eContainer();
			// For other configuration operations the answer depends only on whether an Ethip
			// configuration is already linked.
			return containsEthipConfiguration(device.getDeviceConfigContainer());
		}
		
		// Operation types not matched above are never provided.
		return false;
	}
	
	/**
	 * Scans the container's child links and stops at the first EthipConfiguration. An empty
	 * container yields false.
	 */
	private boolean containsEthipConfiguration(DeviceConfigContainer deviceConfigContainer) {
		for (ChildSideOfReference config: deviceConfigContainer.getChildrenLink()) {
			if (config instanceof EthipConfiguration){
				return true;
			}
		
		}
		return false;
	}

	/**
	 * Add needed Ethip entries
	 * @param pasProject
	 * @param psor
	 * @return boolean
	 */
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
		// Both sides of the reference are set explicitly, the child in the parent's list and the
		// parent on the child, before the resource is serialized. The method always returns true.
		EthipConfiguration ethipConfig = EthipFactory.eINSTANCE.createEthipConfiguration();
		initializeModel(ethipConfig);
		psor.getChildrenLink().add(ethipConfig);
		ethipConfig.setParentLink(psor);
		//add resource !after! child to application resource
		EthipResourceUtils.createAndSerialiseSemanticResource(pasProject, ethipConfig);
		return true;
	}
	
	/**
	 * Gives the configuration its id, marks it as product default and sets its object type
	 * @param ethipConfig
	 */
	private void initializeModel(EthipConfiguration ethipConfig) {
		// Each new configuration gets a fresh UUID. That id is later the key under which its
		// interfaces and connections are looked up and removed in tidyUpInterfaceModel.
		ethipConfig.setId(EcoreUtil.generateUUID());
		ethipConfig.setProductDefault(true);
		ethipConfig.setObjectType("EthipConfiguration");
		
	}

	/**
	 * delete Ethip entries
	 */
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
		// When no Ethip child exists, null is passed on and the overload below only traces and
		// returns true.
		ChildSideOfReference childSideOfReference = getEthipDomainEntry(psor) ;
		return deleteAndRemovePermanently(pasProject, childSideOfReference) ;
	}

	// removes the interfaces and connections of the configuration from the interface model
	private void tidyUpInterfaceModel(IPasProject pasProject, final EthipConfiguration ethipConfig) {
		IAMServicesController iamServicesController = IAMServicesControllerImpl
				.getInstance(pasProject);

		// Interfaces are queried by aspect number 13 and the configuration id. The same pair is
		// used again in the final sync.
		List<IMInterface> allIMInterfaces = iamServicesController
				.getInterfacesByAspectIDandEditorID(
						13, ethipConfig.getId());
		// Connections are gathered from the registered interfaces first, so the lookup still finds
		// them before the interface removal below runs.
		List<IACConnection> connsForDeletion = new ArrayList<IACConnection>();
		/**
		 * Get the corresponding IAC-Connections for the IM-Interfaces
		 */
		for (IMInterface imInterface : allIMInterfaces){
			connsForDeletion.addAll(iamServicesController.getConnections(imInterface));
		}
		// Removal uses the interfaces derived from the configuration itself, not the list queried
		// above.
		iamServicesController.removeInterfaceBatchWithExecute(
				EthipIMUtils.getIMInterfacesUnflattened(ethipConfig), ethipConfig.getId());
		iamServicesController.removeConnectionsWithExecute(connsForDeletion);
		
		// Syncing with an empty connection list for the same aspect and id finishes the cleanup
		// for this configuration.
		iamServicesController.sync(Collections.<IACConnection>emptyList(),
				13, ethipConfig.getId());
	}
	
	/**
	 * Collects the connections attached to the Ethip configuration of the device
	 */
	public List<IACConnection> validatePrePasDeviceDelete(ParentSideOfReference psor) {
		// Returns an empty list, after logging an error, when the parent has no Ethip child.
		// Otherwise it returns the connections of every interface known to the configuration,
		// passed through the helper's filter.
		List<IACConnection> iacs = new ArrayList<IACConnection>();
		ChildSideOfReference childSideOfReference = getEthipDomainEntry(psor);
		if (childSideOfReference == null) {
			PlatformCorePlugin.getLogger(this.getClass()).error("We did not contribute... return empty.");
			return iacs;
		}
		Assert.isTrue(EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(childSideOfReference));
		EthipConfiguration ethipConfiguration = (EthipConfiguration) childSideOfReference;
		
		// Here the controller is obtained from the configuration object rather than from a
		// project.
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(ethipConfiguration);
		List<IMInterface> allCurrentlyKnownInterfaces = EthipIMUtils.getAllIMInterfaces(ethipConfiguration);
		for (IMInterface imInterface : allCurrentlyKnownInterfaces){
			iacs.addAll(controller.getConnections(imInterface));
		}
		return IAMServicesControllerHelper.filterConnections(iacs);
	}

		/**
		 * Ignores the project and the request metadata and always returns TRUE. The parent side
		 * must be contained in a Device for the cast to succeed.
		 */
		@Override
	public Boolean validatePasDevice(IPasProject pasProject, ParentSideOfReference psor,
			Optional<Map<String, Boolean>> requestMetadata) {
		// The validation only refreshes the unsupported marker of the configuration's file.
		new EthipDeviceVersionChangeValidator().validate((Device) psor.eContainer());
		return Boolean.TRUE;
	}

/**
	 * 
	 * Update the Interface Model when synching the device configuration 
	 * with the platform.
	 * @param pasProject
	 * @param parentLink
	 * @return
	 */
	public boolean synchPasDevice(IPasProject pasProject,
			ParentSideOfReference parentLink) {
		// Only the first Ethip child is refreshed and saved before returning true. If there is
		// none, nothing is saved and the result is false.
		EList<ChildSideOfReference> children = parentLink.getChildrenLink();
		for (ChildSideOfReference childSide : children) {
			if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(childSide)) {
				EthipConfiguration ethipConfiguration = (EthipConfiguration) childSide;
				EthipIMUtils.setIMName_EnrichValidbits(ethipConfiguration);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfiguration);
				return true;
			}
		}
		
		return false;
		
	}
	

	/**
	 * private function getEthipDomainEntry
	 * search for EthipConfiguration and returns 
	 * the entry if it exists null otherwise
	 * @param psor
	 * @return
	 */
	private ChildSideOfReference getEthipDomainEntry(ParentSideOfReference psor){
		// Uses the EClass check rather than instanceof, and returns the first match. Every lookup
		// of the Ethip child in this class goes through here.
		for (ChildSideOfReference ethipConfig: psor.getChildrenLink()) {
			if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(ethipConfig))
				return ethipConfig;
		}
		return null;
	}

	/**
	 * Internal helper class for removal.
	 */
	private final class DisconnectFromDeviceEMFCommand extends
			PASAbstractEMFOperation {
		/**
		 * The child and parent captured at construction are the two ends that doExecute unlinks.
		 */
		private final ChildSideOfReference childSideOfReference;
		private final ParentSideOfReference psor;

		/**
		 * @param domain
		 * @param string
		 * @param childSide
		 * @param psor
		 */
		private DisconnectFromDeviceEMFCommand(TransactionalEditingDomain domain,
				String string, ChildSideOfReference childSide,
				ParentSideOfReference psor) {
			super(domain, string);
			this.childSideOfReference = childSide;
			this.psor = psor;
		}

		/**
		 * @see com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation#doExecute(org.eclipse.core.runtime.IProgressMonitor,
		 *      org.eclipse.core.runtime.IAdaptable)
		 */
		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			// Unlinks both directions, mirroring the two links set in createAndAddChild.
			psor.getChildrenLink().remove(childSideOfReference);
			childSideOfReference.setParentLink(null);
			return Status.OK_STATUS;
		}
		
	}

	/**
	 * Only the Ethernet ST protocol can be reported as used, and only when the parent's Ethip
	 * configuration has assemblies. Every other protocol gives FALSE.
	 */
	public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor,
			IDDFService.SupportedExternalProtocols protocol) {
		if (protocol == IDDFService.SupportedExternalProtocols.ETHERNET_ST_PROTOCOL){
			EthipConfiguration configuration = (EthipConfiguration) getEthipDomainEntry(psor);
			return EthipModelUtils.hasAssemblies(configuration);
		}
		return Boolean.FALSE;
	}

	/**
	 * @see com.dravera.pas.device.logic.operation.IDeviceConfigProvider#deleteAndRemovePermanently(com.dravera.pas.platform.logic.resources.IPasProject,
	 *      com.dravera.pas.platform.model.ChildSideOfReference)
	 */
	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject,
			final ChildSideOfReference csor) {
		 ChildSideOfReference	childSideOfReference = (ChildSideOfReference) csor;
		// A null or non-Ethip child is treated as not contributed, and the method still returns
		// true.
		if (childSideOfReference != null && childSideOfReference instanceof EthipConfiguration){
			final EthipConfiguration ethipConfig = (EthipConfiguration) childSideOfReference;
			
			tidyUpInterfaceModel(pasProject, ethipConfig);
			// The editor is closed only when a workbench exists. syncExec blocks until the UI
			// thread has closed it, so resource deletion starts only after the editor is gone.
			if (PlatformUI.isWorkbenchRunning()){				
				Display.getDefault().syncExec(new Runnable() {
					
					@Override
					public void run() {
						EthipEditorUtils.closeEditor(ethipConfig);
					}
				});
			}
			// The resources are found through the parent link's folder, so they are deleted before
			// the disconnect below clears that link.
			EthipResourceUtils.deleteEthipConfigResources(pasProject, ethipConfig);
			// The operation gets an empty label, and its parent end is read from the child's own
			// parent link.
			final IUndoableOperation disconnect = new DisconnectFromDeviceEMFCommand(
					pasProject.getTransactionalEditingDomain(), "", ethipConfig //$NON-NLS-1$
							, csor.getParentLink());
			// executed synchronously
			try {
				// Runs with no progress monitor and no adaptable. A non-OK status fails the
				// Assert, while an ExecutionException is only logged. In both cases the parent
				// link may remain set.
				IStatus result = disconnect.execute(null, null);
				Assert.isTrue(result.isOK());
			} catch (ExecutionException e) {
				// An execution failure is only logged.
				ExceptionLogger.logException(e);
				
			}
			return true;
		}
		getLogger().trace("We did not contribute... return true.");

		return true;
	}
	
}
