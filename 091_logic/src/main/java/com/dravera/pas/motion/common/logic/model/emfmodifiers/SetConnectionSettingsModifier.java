/*
 * Replaces a motion device's complete connection settings in one modification step. The work is
 * delegated to the connection settings helper, and the device itself is reported as the changed
 * object, since the update is not limited to its connection properties.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.connections.ConnectionSettingsHelper;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Sets the full connect settings for the device
 * 
 */
public class SetConnectionSettingsModifier extends AEMFModifier
{

	private MotionDevice device;
	private ConnectionSettings settings;

	public SetConnectionSettingsModifier(MotionDevice device, ConnectionSettings settings)
	{
		this.device = device;
		this.settings = settings;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		// The whole update is delegated to the helper, and its third argument is always false
		// here. This method adds nothing but the fixed OK status, so a failure inside the helper
		// surfaces only as an exception.
		ConnectionSettingsHelper.updateConnectionSettings(this.device, this.settings, false);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{
		return Messages.Undoable_Create_Serial_Settings;
	}

	@Override
	public EObject getModifiableObject()
	{
		return this.device;
	}

}
