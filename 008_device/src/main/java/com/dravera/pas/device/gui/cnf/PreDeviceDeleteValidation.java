/*
 * Before devices are deleted, this code checks whether the deletion would break OPC, SNTP or
 * download-backup settings. If it would, a veto dialog lets the user accept or cancel.
 * showDomainDeleteDialog picks the devices out of the selection and works out which project
 * devices remain, matching by id. It passes both lists to getVetoMessages. The result is NOT_SHOWN
 * when nothing is a device or no message arises; otherwise the dialog answer decides between OK
 * and CANCEL.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.gui.dialog.VetoMessageDialog;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class PreDeviceDeleteValidation implements IPreDeleteValidation {

	@Override
	public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted) {

		// Objects that are not Device instances are ignored.
		List<Device> deviceToBeDeletedList = new ArrayList<Device>();

		for (PBaseObject pBaseObject : objectsTobeDeleted) {
			if (DevicePackage.eINSTANCE.getDevice().isInstance(pBaseObject)) {
				deviceToBeDeletedList.add((Device) pBaseObject);
			}
		}

		if (deviceToBeDeletedList.isEmpty()) {
			return DomainDialogResult.NOT_SHOWN;
		}

		// The project is taken from the first device in the list
		Device one = deviceToBeDeletedList.get(0);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(one);

		List<Device> allDevices = DeviceModelUtils.getDevicesFromProject((pasProject.getModel()));
		List<Device> remaingDevicesList = new ArrayList<Device>();

		// Remaining devices are the project's devices whose id matches none of the selected ones.
		// For example, with project devices A, B and C and B selected, the remaining devices are A
		// and C.
		for (ChildSideOfReference childSideOfReference : allDevices) {
			Device d = (Device) childSideOfReference;
			boolean found = false;
			for (Device device : deviceToBeDeletedList) {
				if (d.getId().compareTo(device.getId()) == 0) {
					found = true;
					break;
				}
			}
			if (!found) {
				remaingDevicesList.add(d);
			}
		}

		List<String> vetoMessageList = getVetoMessages(deviceToBeDeletedList, remaingDevicesList);

		if (vetoMessageList.isEmpty()) {
			return DomainDialogResult.NOT_SHOWN;
		}

		// Display.getCurrent() supplies the parent shell, so this must run on the UI thread.
		VetoMessageDialog dialog = new VetoMessageDialog(Display.getCurrent().getActiveShell(), vetoMessageList);

		if (dialog.openAndConfirmVetoAcceptance()) {
			return DomainDialogResult.OK;
		}
		return DomainDialogResult.CANCEL;
	}

	/**
	 * This method validates whether deleting the devices is possible or not. If deletion is not possible returns the corresponding message
	 */
	private List<String> getVetoMessages(List<Device> deviceTobeDeleted, List<Device> remaingDevicesList) {

		List<String> messageList = new ArrayList<String>();
		// OPC and SNTP checks run only when some device remains, so deleting every device never
		// yields these messages.
		if (!remaingDevicesList.isEmpty()) {
			for (Device device : deviceTobeDeleted) {
				// Any OPC server type other than NONE produces a message.
				if (device.getOpcServerType() != OPCServerType.NONE) {
					String message = NLS.bind(Messages.DELETE_DEVICE_WITH_OPC, device.getName());
					messageList.add(message);
				}

				// Needs this device's SNTP server flag equal to 1 and at least one remaining
				// device with its SNTP client flag equal to 1. The helper's answer is the same for
				// every device in the loop.
				if (device.getSntpConfiguration().getSntpServerEnabled() == 1 && hasAtleastOneSntpClientInRemaingDevices(remaingDevicesList)) {
					String message = NLS.bind(Messages.DELETE_DEVICE_WITH_SNTP, device.getName());
					messageList.add(message);
				}
			}
		}

		// Check if device to be deleted is either referenced as device for 'download source' or as 'source for backup'
		if (PASDownloadSourceUtils.isApplyDownloadBackup(PlatformLogicPlugin.getProjectManager().getCurrentPasProject())) {
			for (Device device : deviceTobeDeleted) {
				if (device.getName().equalsIgnoreCase(PlatformLogicPlugin.getProjectManager().getPasProject(device).getDownloadSourceDevice())) {
					String message = NLS.bind(Messages.DeviceDelete_DeviceUsedInDownloadBackup, new String[] {device.getName()});
					messageList.add(message);
				}
			}
		}

		return messageList;
	}

	/**
	 * Scans in order and stops at the first device whose SNTP client flag is 1; an empty list
	 * gives false.
	 */
	private boolean hasAtleastOneSntpClientInRemaingDevices(List<Device> remaingDevicesList) {
		int i = 0;
		boolean found = false;
		Device device;
		while (i < remaingDevicesList.size() && !found) {
			device = remaingDevicesList.get(i);
			found = device.getSntpConfiguration().getSntpClientEnabled() == 1;
			i++;
		}
		return found;
	}
}
