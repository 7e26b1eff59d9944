/*
 * Adds a follow-up row for a newly created base extension module. It reads the module from the
 * create request and finds the module's row and hardware device. It then builds a new container
 * holding one remote extension module whose root is the base module, and inserts that container
 * into the device parts right after the base module's row. The command reads the request's new
 * element, so it has to run after the command that creates the base module; canExecute stays false
 * until that element is a base extension module. The new container is returned as the command
 * result.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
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
 * After a base extension module is created: a new module container (row) follows the one that
 * holds it, starting with the remote extension module whose root is the new base module.
 */
public class CreateRemoteExtensionModuleContainer extends AbstractTransactionalCommand {

	private final CreateElementRequest _request;

	public CreateRemoteExtensionModuleContainer(TransactionalEditingDomain domain, String label, List affectedFiles,
			CreateElementRequest request) {
		super(domain, label, affectedFiles);
		_request = request;
	}

	@Override
	public boolean canExecute() {
		return _request.getNewElement() instanceof BaseExtensionModule;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		BaseExtensionModule baseModule = (BaseExtensionModule) _request.getNewElement();
		ModuleContainer baseContainer = HwconfigModelUtils.getModuleContainer(baseModule);
		HardwareDevice device = HwconfigModelUtils.getHardwareDevice(baseModule);
		// An error result comes back instead of an exception, so a module that sits in no row or
		// device leaves the model untouched.
		if (device == null || baseContainer == null) {
			return CommandResult.newErrorCommandResult("The base extension module is in no hardware device"); //$NON-NLS-1$
		}
		ModuleContainer container = HwconfigFactory.eINSTANCE.createModuleContainer();
		container.setId(UUID.randomUUID().toString());
		RemoteExtensionModule remoteModule = HwconfigFactory.eINSTANCE.createRemoteExtensionModule();
		remoteModule.setId(UUID.randomUUID().toString());
		remoteModule.setRootModule(baseModule);
		// A copy, so later changes to one module's metadata do not reach the other; null metadata
		// stays null.
		remoteModule.setMetaData(baseModule.getMetaData() == null ? null
				: org.eclipse.emf.ecore.util.EcoreUtil.copy(baseModule.getMetaData()));
		container.getModules().add(remoteModule);
		// Inserts just after the base row: with parts [A, B, C] and the base module in B (index
		// 1), the new row lands at index 2, giving [A, B, new, C].
		device.getDeviceParts().add(device.getDeviceParts().indexOf(baseContainer) + 1, container);
		return CommandResult.newOKCommandResult(container);
	}
}
