/*
 * Declares how a PAS device rename is obtained as an undoable operation for a project, and how the
 * GUI is refreshed for a device.
 */
package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.operations.IUndoableOperation;

public interface IPasDeviceRenameService {
	IUndoableOperation getRenameOperation(final IPasProject iPasProject, final IPasDevice object, final String oldDeviceName, final boolean doRename);
	void refreshGUI(final IPasDevice pasDevice);
}
