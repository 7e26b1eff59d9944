/*
 * Creates, finds, deletes and validates the Modbus configuration that sits below a device's parent
 * side of reference, for the device configuration framework. provides() decides which
 * configuration operations this provider answers: deleting a Modbus configuration, adding one to a
 * Modbus-capable device that has none yet, and any other configuration operation on a device that
 * already has one. Deletion first closes the open editor on the UI thread. It then removes the
 * configuration's resources and unlinks it from its parent inside a transactional EMF operation.
 * The lookup helper takes the first Modbus configuration among the parent's children and returns
 * null when there is none.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.ModbusDeviceVersionChangeValidator;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.modbus.ui.util.ModbusUIUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Device config provider that creates the ModbusConfiguration of a Device
 * which supports Modbus. A Device gets a ModbusConfiguration only if it does
 * not contain one yet.
 *
 */
public class ModbusDeviceConfigProvider extends AbstractProvider implements IDeviceConfigProvider {

    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ModbusDeviceConfigProvider.class);
    }

    @Override
    public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
        // Builds a new configuration with a generated UUID as its id and fills its server table
        // from the parent device. It links the configuration to the parent side in both
        // directions, then creates its semantic resource and saves it. The parent of psor must be
        // an IPasDevice, or the cast below fails; the result is always true.
        ModbusConfiguration modbusConfiguration = ModbusFactory.eINSTANCE.createModbusConfiguration();
        modbusConfiguration.setId(EcoreUtil.generateUUID());

        ModbusUtils.configureServerTableForModbusConfiguration(modbusConfiguration, (IPasDevice) psor.getParent());

        psor.getChildrenLink().add(modbusConfiguration);
        modbusConfiguration.setParentLink(psor);

        ModbusUtils.createAndSerialiseSemanticResource(pasProject, modbusConfiguration);

        ModbusUtils.saveConfiguration(modbusConfiguration);
        return true;
    }

    @Override
    public boolean provides(IOperation operation) {
        // The rules are tried in this order, so an operation that matches an earlier instanceof
        // test is answered by that rule, even if it is also an AbstractDeviceConfigOperation.
        if (operation instanceof DeleteConfigOperation) {
            DeleteConfigOperation deviceOperation = (DeleteConfigOperation) operation;
            // Delete is answered only when the child being deleted is a Modbus configuration,
            // checked through its EMF class.
            return ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(deviceOperation.getChildSide());
        }
        if (operation instanceof CreateDeviceConfigOperation) {
            CreateDeviceConfigOperation configOperation = (CreateDeviceConfigOperation) operation;
            ParentSideOfReference psor = configOperation.getParentSide();
            // The parent side must be contained in a Device, otherwise this cast throws.
            Device device = (Device) psor.eContainer();
            if (ModbusUtils.deviceSupportsModbus(device)) {
                // A second configuration is never offered: a Modbus-capable device that already
                // holds one gives false.
                if (!containsModbusConfiguration(device.getDeviceConfigContainer())) {
                    return true;
                }
            }
            return false;
        }
        if (operation instanceof AbstractDeviceConfigOperation) {
            AbstractDeviceConfigOperation abstractDeviceConfigOperation = (AbstractDeviceConfigOperation) operation;
            ParentSideOfReference psor = abstractDeviceConfigOperation.getParentSide();
            Device device = (Device) psor.eContainer();
            // Any other configuration operation is answered only for devices that already have a
            // Modbus configuration.
            return containsModbusConfiguration(device.getDeviceConfigContainer());
        }

        return false;
    }

    /**
     * Scans the container's children and stops at the first ModbusConfiguration; an empty
     * container gives false.
     */
    private boolean containsModbusConfiguration(DeviceConfigContainer deviceConfigContainer) {
        Iterator iterator = deviceConfigContainer.getChildrenLink().iterator();
        while (iterator.hasNext()) {
            ChildSideOfReference config = (ChildSideOfReference) iterator.next();
            if (config instanceof ModbusConfiguration)
                return true;
        }
        return false;
    }

    /**
     * Undoable EMF operation that detaches one configuration from its parent side, run against the
     * project's transactional editing domain.
     */
    private final class DisconnectFromDeviceEMFCommand extends PASAbstractEMFOperation {

        private final ChildSideOfReference	childSideOfReference;
        private final ParentSideOfReference	psor;

        private DisconnectFromDeviceEMFCommand(TransactionalEditingDomain domain, String label, ChildSideOfReference childSideOfReference, ParentSideOfReference psor) {
            super(domain, label);
            this.childSideOfReference = childSideOfReference;
            this.psor = psor;
        }

        @Override
        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws org.eclipse.core.commands.ExecutionException {
            // Both sides are cleared: the child leaves the parent's children list and its own
            // parent link is reset to null.
            psor.getChildrenLink().remove(childSideOfReference);
            childSideOfReference.setParentLink(null);
            return Status.OK_STATUS;
        }
    }

    @Override
    public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {

        // Null or non-Modbus children are not handled here and count as success. This also covers
        // the parent-side overload when no Modbus child exists.
        if (csor == null || !(csor instanceof ModbusConfiguration)) {
            getLogger().trace("We did not contribute... return true.");
            return true;
        }
        final ModbusConfiguration modbusConfiguration = (ModbusConfiguration) csor;

        // The editor is closed first, on the UI thread. syncExec blocks until that is done, so the
        // resources are not deleted under an open editor. Without a running workbench there is no
        // editor to close.
        if (PlatformUI.isWorkbenchRunning()) {
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    ModbusUIUtils.closeEditor(modbusConfiguration);
                }
            });
        }
        ModbusUtils.deleteModbusConfigResources(pasProject, modbusConfiguration);

        // The parent link is read here, before the operation runs and clears it. A failing
        // execution is only logged, and the method still returns true.
        IUndoableOperation disconnect = new DisconnectFromDeviceEMFCommand(pasProject.getTransactionalEditingDomain(), "", modbusConfiguration, modbusConfiguration.getParentLink());
        try {
            disconnect.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
        return true;
    }

    @Override
    public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
        // Passes the first Modbus child to the child-side overload, or null when there is none, in
        // which case that overload returns true.
        ChildSideOfReference childSideOfReference = getModbusDomainEntry(psor);
        return deleteAndRemovePermanently(pasProject, childSideOfReference);
    }

    /**
     * Returns the first child whose EMF class is ModbusConfiguration, or null; any further Modbus
     * children are not looked at.
     */
    private ChildSideOfReference getModbusDomainEntry(ParentSideOfReference psor) {
        Iterator iterator = psor.getChildrenLink().iterator();
        while (iterator.hasNext()) {
            ChildSideOfReference childSideOfReference = (ChildSideOfReference) iterator.next();
            if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(childSideOfReference)) {
                return childSideOfReference;
            }
        }
        return null;
    }

    /**
     * There is nothing to synchronise for Modbus, so this always reports success.
     */
    @Override
    public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
        return true;
    }

	@Override
	public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, IDDFService.SupportedExternalProtocols protocol) {
		// Only the Modbus protocol is answered here. A configuration counts as using it only if it
		// has at least one connection and its server table has registers. A device without a
		// configuration gives false.
		if(protocol == IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL) {
			// The lookup returns only ModbusConfiguration instances or null, so this cast does not
			// fail.
			ModbusConfiguration configuration = (ModbusConfiguration) getModbusDomainEntry(psor);
			return (configuration != null && configuration.getConnections().size() != 0 && ModbusModelUtils.configurationContainsServerTableRegisters(configuration));

		}
		// This provider never reports protocols other than Modbus as used.
		return Boolean.FALSE;
	}

	@Override
	public Boolean validatePasDevice(IPasProject pasProject, ParentSideOfReference psor, Optional<Map<String, Boolean>> requestMetadata) {
		// Validation runs only when the device has a Modbus configuration: first the batch
		// validation of the configuration, then the version-change check on its device. The answer
		// is TRUE either way, so the return value carries no validation result.
		ModbusConfiguration mconfig = (ModbusConfiguration) getModbusDomainEntry(psor);

		if(mconfig != null) {
			ModbusGUIValidator.performBatchValidationViaSemantic(mconfig);
			ModbusDeviceVersionChangeValidator.staticValidate(ModbusModelUtils.getDevice(mconfig));
		}

		return Boolean.TRUE;
	}

}
