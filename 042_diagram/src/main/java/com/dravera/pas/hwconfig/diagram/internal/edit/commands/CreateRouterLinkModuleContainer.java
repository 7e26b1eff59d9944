/*
 * Inserts an empty module container after the row of a newly created module. It reads the created
 * module from the request, so it can only execute once the creation command has set the new
 * element. It then looks up the module's row and hardware device and gives the new row a random
 * UUID id. It places the row directly behind the module's row in the device parts and returns it
 * as the command result.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.List;
import java.util.UUID;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * After a router module is created: a new, empty module container (row) for the modules behind the router link follows the one
 * that holds it.
 */
public class CreateRouterLinkModuleContainer extends AbstractTransactionalCommand {

	private final CreateElementRequest _request;

	public CreateRouterLinkModuleContainer(TransactionalEditingDomain domain, String label, List affectedFiles,
			CreateElementRequest request) {
		super(domain, label, affectedFiles);
		_request = request;
	}

	@Override
	public boolean canExecute() {
		return _request.getNewElement() instanceof Module;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		Module module = (Module) _request.getNewElement();
		ModuleContainer moduleContainer = HwconfigModelUtils.getModuleContainer(module);
		HardwareDevice device = HwconfigModelUtils.getHardwareDevice(module);
		// Both lookups must succeed; otherwise an error result is returned and the device parts
		// are not changed.
		if (device == null || moduleContainer == null) {
			return CommandResult.newErrorCommandResult("The module is in no hardware device"); //$NON-NLS-1$
		}
		ModuleContainer container = HwconfigFactory.eINSTANCE.createModuleContainer();
		container.setId(UUID.randomUUID().toString());
		// With the module's row at index 3, the new row goes to index 4 and every later row moves
		// back by one.
		device.getDeviceParts().add(device.getDeviceParts().indexOf(moduleContainer) + 1, container);
		return CommandResult.newOKCommandResult(container);
	}
}
