package com.dravera.pas.device.logic.command;

import com.dravera.pas.device.logic.internal.RenameDeviceCommand;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;

/**
 * Groups the model rename and every contributed rename operation into one transactional command,
 * so they execute and undo together.
 */
public class PASRenameDeviceCommand extends CompositeTransactionalCommand {

	/**
	 * Rename a single Device and add the rename operations contributed by
	 * all registered device rename services.
	 * 
	 * @param device
	 *            Orchestrated Device
	 * @param newName
	 *            New name of the device
	 * @param isRename
	 *            passed on to the rename services
	 */
	public PASRenameDeviceCommand(Device device, String newName,
			boolean isRename) {
		super(PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain(), "compound command.");

		// The model rename is added first, so contributed operations run after the device already
		// carries the new name.
		add(new RenameDeviceCommand(device, newName));

		// invoke extensions provided by GUI which support
		// device rename

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(device);

		// Handlers come from the deviceRenameService extension point; with none registered, only
		// the model rename runs.
		List<IPasDeviceRenameService> renameHandlers = new ExtensionHelper(
				"com.dravera.pas.platform.gui.deviceRenameService")
				.getList();

		for (IPasDeviceRenameService handler : renameHandlers) {

			IUndoableOperation operation = handler.getRenameOperation(pasProject, device, newName, isRename);
			// Operations are added as returned; a handler returning null is not filtered here.
			add(operation);
		}
	}
}
