/*
 * Pastes a copied Ethip configuration under a device and decides which paste operations it
 * handles. provides accepts a PasteDeviceOperation only when the parent side's container is a
 * Device that supports EtherNet/IP and the child is an EthipConfiguration. pasteChildIntoParent
 * then links the copy to its parent inside one undoable EMF operation. It gives the copy's valid
 * bits, modules and interface-model variables new identifiers and saves the copy into its own
 * semantic resource.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.gui.utils.EthipResourceUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This class is used to handle the copy and paste of the EthipConfig
 * 
 */
public class EthipConfigCopyAndPasteHandler extends AbstractProvider implements IDeviceCopyAndPasteProvider {

	/**
	 * Callers must pass a parent side whose container is both an IMExecution and a Device, and a
	 * child side that is an EthipConfiguration, or the asserts fail.
	 */
	public Boolean pasteChildIntoParent(final ParentSideOfReference psor, final ChildSideOfReference csor, final ParentSideOfReference overwrittenPsor) {
		Assert.isTrue(InterfaceModelPackage.eINSTANCE.getIMExecution().isInstance(psor.eContainer()));
		Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
		Assert.isTrue(EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(csor));
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(psor);
		// All edits run on the project's transactional editing domain, as a single undoable
		// operation.
		IUndoableOperation emfOperation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
				final EthipConfiguration ethipConfig = (EthipConfiguration) csor;
				// Both sides of the reference are set, so the parent lists the copy and the copy
				// names its parent.
				psor.getChildrenLink().add(csor);
				csor.setParentLink(psor);

				EList<StInputAssembly> stInputAssems = ethipConfig.getStInputAssemblyList();
				for (StInputAssembly stInputAssem : stInputAssems) {
					EthipIMVariableExtension validbit = stInputAssem.getValidbit();
					// Each valid bit gets a new UUID and drops its link to the interface that
					// contained it in the source.
					validbit.setId(EcoreUtil.generateUUID());
					validbit.setContainingICMInterface(null);
				}

				// createSLID is given this same map for every module, in the input loop and the
				// output loop alike.
				Map<String, Object> umap = new HashMap<String, Object>();
				for (StInputAssembly stInputAssem : stInputAssems) {
					for (EthipModule module : stInputAssem.getInputModuleList()) {
						module.setSlid(DeviceCommonDomainUtils.createSLID(umap));
					}
				}

				EList<StOutputAssembly> stOutputAssems = ethipConfig.getStOutputAssemblyList();
				for (StOutputAssembly stOutputAssem : stOutputAssems) {
					for (EthipModule module : stOutputAssem.getOutputModuleList()) {
						module.setSlid(DeviceCommonDomainUtils.createSLID(umap));
					}
				}

				List<IMInterface> interfaces = EthipIMUtils.getAllIMInterfaces(ethipConfig);
				for (IMInterface i : interfaces) {
					if (InterfaceModelPackage.eINSTANCE.getIMVariable().isInstance(i)) {
						IMVariable ethipIMVariable = (IMVariable) i;
						ethipIMVariable.setContainingICMInterface(null);
						ethipIMVariable.setId(EcoreUtil.generateUUID());
						// Extension variables such as valid bits keep their execution reference;
						// every other variable now points at the execution that owns the paste
						// target.
						if (!EthipPackage.eINSTANCE.getEthipIMVariableExtension().isInstance(ethipIMVariable)) {
							ethipIMVariable.setReferencedExec((IMExecution) psor.eContainer());
						}
					}
				}

				// Serialising and saving come after all identifiers have been rewritten, so the
				// stored resource holds the new values.
				EthipResourceUtils.createAndSerialiseSemanticResource(pasProject, ethipConfig);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
				return Status.OK_STATUS;
			}
		};
		try {
			// Runs without progress reporting or adaptable info; a failure is only logged, and the
			// method still returns true.
			emfOperation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return true;
	}

	/**
	 * Example: a configuration named Dev1 yields Dev1, then .Ethip., the module name, a dot and
	 * the last modification date as text; a null name becomes the text null through
	 * String.valueOf.
	 */
	public static String getUniqueEthipIoName(final EthipIMVariable object, EthipConfiguration ethipConfig) {
		final String deviceName = ethipConfig.getName();
		final String moduleName = "";
		final String ioPointName = ethipConfig.getLastModificationDate().toString();
		return new StringBuilder(String.valueOf(deviceName)).append(".Ethip.").append(moduleName).append(".").append(ioPointName).toString(); //$NON-NLS-1$
	}

	public boolean provides(final IOperation operation) {
		if (operation instanceof PasteDeviceOperation) {
			PasteDeviceOperation pasteOperation = (PasteDeviceOperation) operation;
			ParentSideOfReference psor = pasteOperation.getPastedParentSide();
			boolean supportsParent= false;
			// The check uses the device's order number and release cycle number; a null parent
			// side or a non-Device container leaves supportsParent false.
			if (psor != null && psor.eContainer() instanceof Device)
				supportsParent = EthipDDFUtils.deviceSupportsEthernetIP(((Device) psor.eContainer()).getOrderNo(), ((Device) psor.eContainer()).getReleaseCycleNumber());
			boolean supportsChild = EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(pasteOperation.getChildSide());
			if (supportsParent && supportsChild)
				return true;
			return false;
		}
		return false;
	}
}
