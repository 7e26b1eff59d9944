/*
 * Plugs PROFINET into the device configuration service. provides decides which delete, create or
 * other config operations it handles. createAndAddChild builds, links and serialises a new
 * ProfinetConfiguration. The deleteAndRemovePermanently overloads close its editor, delete its
 * resources and unlink it from the device. Lookups go through the device's parent side of
 * reference, taking its first PROFINET child.
 */
package com.dravera.pas.profinet.ui.provider;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.model.useage.util.ProfinetEditLogicUtil;
import com.dravera.pas.profinet.ui.editor.ProfinetEditorUtils;
import com.dravera.pas.profinet.ui.utils.ProfinetResourceUtils;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ProfinetDeviceConfigProvider extends AbstractProvider implements IDeviceConfigProvider {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfinetDeviceConfigProvider.class);
	}

	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof DeleteConfigOperation) {
			DeleteConfigOperation deviceOperation = (DeleteConfigOperation) operation;
			return ProfinetPackage.eINSTANCE.getProfinetConfiguration()
					.isInstance(deviceOperation.getChildSide());
		} else if (operation instanceof CreateDeviceConfigOperation) {
			final CreateDeviceConfigOperation configOperation = (CreateDeviceConfigOperation) operation;
			final ParentSideOfReference psor = (ParentSideOfReference) configOperation.getParentSide();
			final Device device = (Device) psor.eContainer();
			// Creation is offered only for a device whose order number and release cycle support
			// PROFINET and that has no configuration yet, so a second one is not added.
			if (ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(), device.getReleaseCycleNumber())
					&& (containsProfinetConfiguration(device) == false)) {
			    return true;
			}
		} else if (operation instanceof AbstractDeviceConfigOperation) {
            final AbstractDeviceConfigOperation abstractDeviceConfigOperation = (AbstractDeviceConfigOperation) operation;
            final ParentSideOfReference psor = (ParentSideOfReference) abstractDeviceConfigOperation.getParentSide();
            final Device device = (Device) psor.eContainer();
            // Any other device config operation is handled exactly when the device already holds a
            // ProfinetConfiguration.
            return containsProfinetConfiguration(device);
        }

		return false;
	}

	private boolean containsProfinetConfiguration(Device device) {
		if (DeviceServiceUtils.getConfigurationOnDevice(device, ProfinetConfiguration.class) != null) {
			return true;
		}
		return false;
	}

	@Override
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
		final ProfinetConfiguration profinetConfig = ProfinetFactory.eINSTANCE.createProfinetConfiguration();
		// The configuration is initialised from its device before linking. The link is then set on
		// both sides: the configuration is added to the parent's children and given the parent as
		// its parent link.
		initializeModel(profinetConfig, (Device) psor.eContainer());
		psor.getChildrenLink().add(profinetConfig);
		profinetConfig.setParentLink(psor);

		// Serialisation comes after linking, so the resource is written for a configuration
		// already attached to the device. The method returns true whenever it completes.
		ProfinetResourceUtils.createAndSerialiseSemanticResource(pasProject, profinetConfig);

		return true;
	}

	private void initializeModel(final ProfinetConfiguration profinetConfig, final Device parentDevice) {
		ProfinetEditLogicUtil.initProfinetConfiguration(profinetConfig, parentDevice);
	}

	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
		// If the parent has no PROFINET child, the null entry falls into the other overload's
		// non-matching branch, which only logs and returns true.
		final ChildSideOfReference childSideOfReference = getProfinetDomainEntry(psor);
		return deleteAndRemovePermanently(pasProject, childSideOfReference);
	}

	@Override
	public Boolean validatePasDevice(final IPasProject pasProject, final ParentSideOfReference psor,
			final Optional<Map<String, Boolean>> requestMetadata) {
		// The validator's result is ignored; this hook reports TRUE in every case.
		ProfinetDeviceVersionChangeValidator.staticValidate((Device) (psor.eContainer()));
		return Boolean.TRUE;
	}

    @Override
    public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
        return true;
    }

	private ChildSideOfReference getProfinetDomainEntry(final ParentSideOfReference psor) {
		for(final ChildSideOfReference childSideOfReference : psor.getChildrenLink()) {
			if(ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(childSideOfReference)) {
				return childSideOfReference;
			}
		}
		return null;
	}

	/**
	 * Undoable EMF operation that detaches the configuration from its parent within the project's
	 * transactional editing domain.
	 */
	private final class DisconnectFromDeviceEMFCommand extends PASAbstractEMFOperation {

		private final ChildSideOfReference childSideOfReference;
		private final ParentSideOfReference psor;

		private DisconnectFromDeviceEMFCommand(TransactionalEditingDomain domain, String string, ChildSideOfReference csor, ParentSideOfReference psor) {
			super(domain, string);
			childSideOfReference = csor;
			this.psor = psor;
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			// Both ends are cleared, so neither the parent's children list nor the child's parent
			// link still refers to the other.
			psor.getChildrenLink().remove(childSideOfReference);
			childSideOfReference.setParentLink(null);
			return Status.OK_STATUS;
		}
	};

	@Override
	public Boolean isProtocolUsedViaConfiguration(final ParentSideOfReference psor,
			final IDDFService.SupportedExternalProtocols protocol) {

		// Only the PROFINET protocol is considered; every other protocol gives FALSE.
		if(protocol == IDDFService.SupportedExternalProtocols.PROFINET_PROTOCOL) {
			final ProfinetConfiguration configuration = (ProfinetConfiguration) this
					.getProfinetDomainEntry(psor);
			if (configuration == null) {
				return Boolean.FALSE;
			}
			final Device device = ProfinetModelUtils.getDevice(configuration);

			final boolean isSupported = ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(),
					device.getReleaseCycleNumber());

			final boolean isConfigured = ProfinetModelUtils.isProfinetConfigured(configuration);

			final boolean isNotDedidicated = ProfinetDDFUtils.getMutualExclusivityList(device.getOrderNo(),
					device.getReleaseCycleNumber()).length > 0;

			// All three must hold. For example, a supported, configured device whose DDF
			// exclusivity list is empty makes isNotDedidicated false, and so the result is false.
			return isSupported && isConfigured && isNotDedidicated;

		} else {
			return Boolean.FALSE;
		}
	}

	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {
		final ChildSideOfReference childSideOfReference = csor;
		// Anything other than a ProfinetConfiguration, including null, is left untouched and
		// reported as success.
		if(childSideOfReference != null && childSideOfReference instanceof ProfinetConfiguration) {
			final ProfinetConfiguration profinetConfig = (ProfinetConfiguration) childSideOfReference;

			// The editor is closed synchronously on the display thread, and only while a workbench
			// is running, so headless use skips this step. It happens before the resources are
			// deleted.
			if (PlatformUI.isWorkbenchRunning()) {
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						ProfinetEditorUtils.closeEditor(profinetConfig);
					}
				});
			}

			// Resources are deleted before the model link is cut. The disconnect uses the current
			// parent link of csor.
			ProfinetResourceUtils.deleteProfinetConfigResources(pasProject, profinetConfig);

			final IUndoableOperation disconnect = new DisconnectFromDeviceEMFCommand(pasProject
					.getTransactionalEditingDomain(), "", profinetConfig, csor.getParentLink());

			// An ExecutionException from the disconnect is logged rather than rethrown, and the
			// method still returns true.
			try {
				disconnect.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
			return true;
		}
		getLogger().trace("We did not contribute... return true.");
		return true;
	}
}
