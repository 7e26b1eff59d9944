/*
 * Specialises the device selection dialog for SD card binding: each box starts ticked when the
 * device is already bound to its SD card. On OK, both lists are written through
 * BindToSdCardSetterUtils.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.device.logic.utils.BindToSdCardSetterUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Binds a project's devices to their SD cards: the devices whose box is ticked restore their project from the SD
 * card only; OK stores the choice of every device of the project.
 */
public class BindProjectToDeviceSdCardDialog extends DeviceSelectionDialog {

	/**
	 * @param fromDownload
	 *            true when the download asks before it starts
	 */
	public BindProjectToDeviceSdCardDialog(Shell parentShell, String title, IPasProject pasProject, boolean fromDownload) {
		super(parentShell, title, Messages.BindToSdCardDialog_MESSAGE, pasProject);
	}

	@Override
	protected boolean isSelected(Device device) {
		return device.isBindToSdCard();
	}

	@Override
	protected void store(List<Device> selected, List<Device> notSelected) {
		// Both lists go out as fresh copies, ticked devices set to true and the rest to false, so
		// every device of the project is written, including ones whose state did not change.
		BindToSdCardSetterUtils.setBindToSdCard(getPasProject(), new ArrayList<Device>(selected), true);
		BindToSdCardSetterUtils.setBindToSdCard(getPasProject(), new ArrayList<Device>(notSelected), false);
	}
}
