/*
 * Answers whether a firmware update is running, and opens the firmware manager with the devices
 * from the most recent scan. The caller chooses whether that scan is the live network scan or the
 * project scan. The manager action is queued to run asynchronously on the SWT display thread.
 */
package com.dravera.pas.network.firmware;

import com.dravera.pas.network.firmware.action.LaunchFirwmareManagerAction;
import com.dravera.pas.network.firmware.service.FirmwareUpdateManager;
import com.dravera.pas.network.firmware.service.FirmwareUpdateState;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanProject;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;

public class FirmwareMangerContact implements IFirmwareManager
{

	@Override
	public boolean isUpdateFirmwareInProgress()
	{
		// Any update-manager state other than Idle counts as an update in progress.
		if (FirmwareUpdateManager.getInstance().state() == FirmwareUpdateState.Idle)
		{
			return false;
		}
		return true;
	}

	public void launchFirwmareManager(boolean scanNetworkSelected)
	{
		// Both branches below replace this empty list.
		ArrayList<NetworkOnlineDeviceEntry> _devicesFromLastScan = new ArrayList<NetworkOnlineDeviceEntry>();

		if (scanNetworkSelected)
		{
			_devicesFromLastScan = ScanNetwork.instance().getNetworkDevicesFromLastScan();

		}
		else
		{
			_devicesFromLastScan = (ArrayList<NetworkOnlineDeviceEntry>) ScanProject.instance().getNetworkDevicesFromLastScan();
		}

		// launch firmware manager.
		Display.getDefault().asyncExec(new LaunchFirwmareManagerAction(_devicesFromLastScan));

	}

}
