/*
 * Implements the rename service as a no-op: every request gets GMF's shared IdentityCommand, an
 * operation that changes nothing, and refreshGUI does nothing.
 */
package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.gmf.runtime.common.core.command.IdentityCommand;

public class IPasDeviceRenameServiceAdapter implements IPasDeviceRenameService {

	public IUndoableOperation getRenameOperation(
			IPasProject iPasProject, IPasDevice object, String oldDeviceName,
			boolean doRename) {
		return IdentityCommand.INSTANCE;
	}

	public void refreshGUI(IPasDevice pasDevice) {
		
	}

}
