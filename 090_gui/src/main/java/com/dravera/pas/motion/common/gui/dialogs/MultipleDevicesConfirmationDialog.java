/*
 * Fills the confirmation table for devices: the name column shows the device name, and the
 * location column shows the name of the project that MotionProjectManager returns for that device.
 * Objects of any other type give null for both cells.
 */
package com.dravera.pas.motion.common.gui.dialogs;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.Collection;

import org.eclipse.swt.widgets.Shell;

public class MultipleDevicesConfirmationDialog extends AMultipleItemConfirmationDialog
{
	public MultipleDevicesConfirmationDialog(Shell shell, String shellTitle, String message, Collection<MotionDevice> objectsToDeleteList)
	{
		super(shell, shellTitle, message, objectsToDeleteList);
	}

	@Override
	protected String getObjectName(Object obj)
	{
		String name = null;
		if(obj instanceof MotionDevice)
		{
			name = ((MotionDevice) obj).getName();
		}
		return name;
	}

	@Override
	protected String getObjectLocation(Object obj)
	{
		String location = null;
		if(obj instanceof MotionDevice)
		{
			MotionDevice device = (MotionDevice) obj;
			MotionProjectManager.getInstance();
			MotionProject motionProject = MotionProjectManager.getMotionProject(device);
			// The location column shows the owning project's name, not a path on disk.
			location = motionProject.getName();
		}
		return location;
	}

}
