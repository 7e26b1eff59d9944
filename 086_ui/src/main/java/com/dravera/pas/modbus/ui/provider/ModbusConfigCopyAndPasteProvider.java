/*
 * Pastes a copied Modbus configuration under a device parent. provides accepts only paste
 * operations whose child side is a ModbusConfiguration. pasteChildIntoParent then runs one
 * composite operation. It resets each pasted connection and the server table, links the
 * configuration to its new parent, creates its semantic resource and saves it. Finally it
 * revalidates the configuration.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.command.ResetCompleteServerTablePasteCommand;
import com.dravera.pas.modbus.logic.command.ResetPastedConnectionCommand;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.CompositeEMFOperation;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Class providing copy and paste support to the modbus device.
 * 
 */
public class ModbusConfigCopyAndPasteProvider extends AbstractProvider implements IDeviceCopyAndPasteProvider {

	@Override
	public Boolean pasteChildIntoParent(final ParentSideOfReference pastedPsor, final ChildSideOfReference csor, ParentSideOfReference overwrittenPsor) {
		ModbusConfiguration modbusConfig = (ModbusConfiguration) csor;
		Device device = ModbusModelUtils.getDevice(modbusConfig);
		// The composite runs on the editing domain of the device that owns the configuration. Its
		// children run in the order they are added, so the save at the end sees the connections
		// and the server table already reset.
		CompositeEMFOperation compositeCommands = new CompositeEMFOperation(ModbusUtils.getTransactionalEditingDomain(device), "Modbus Composite Paste Command");		
		for (Connection connection : modbusConfig.getConnections()) {
			compositeCommands.add(new ResetPastedConnectionCommand(device, connection));
		}
		compositeCommands.add(new ResetCompleteServerTablePasteCommand(device, modbusConfig));
		compositeCommands.add(linkCreateResourcesAndPersist(pastedPsor, csor));
		try {
			// A failed run is only logged. Validation still runs and the method returns true
			// either way.
			compositeCommands.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		// Validation runs after the operation, so the markers reflect the reset and saved
		// configuration.
		ModbusGUIValidator.performBatchValidationViaSemantic(modbusConfig);
		return true;
	}
	
	private PASAbstractEMFOperation linkCreateResourcesAndPersist(final ParentSideOfReference psor, final ChildSideOfReference csor){
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") {			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				ModbusConfiguration modbusConfig = (ModbusConfiguration)csor;
				// Both sides of the reference are set, the parent's children list and the child's
				// parent link, so the configuration can be reached from either end.
				psor.getChildrenLink().add(csor);
				csor.setParentLink(psor);
				// The semantic resource is created for the project that owns the configuration
				// before the configuration itself is saved.
				ModbusUtils.createAndSerialiseSemanticResource(PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfig), modbusConfig);
				ModbusUtils.saveConfiguration(modbusConfig);				
				return Status.OK_STATUS;
			}
		};
		return operation;		
	}

	@Override
	public boolean provides(IOperation operation) {
		if(operation instanceof PasteDeviceOperation){
			PasteDeviceOperation pasteOperation = (PasteDeviceOperation) operation;
			// The test uses the EMF class, so an instance of ModbusConfiguration or any of its
			// subtypes matches. Other operations and other child types are declined.
			return ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(pasteOperation.getChildSide());
		}
		return false;
	}
}
